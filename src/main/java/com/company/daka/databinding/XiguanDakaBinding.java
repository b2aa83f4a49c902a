/*
 * View binding for the xiguan_daka layout. inflate builds the view tree and passes its root to
 * bind, which looks up five required views by ID and wraps them together with the root. The root
 * must be a LinearLayout. The fields are final and are set once, in the private constructor.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;
import com.company.daka.cutom.CircleProgressView;
import com.company.daka.cutom.UnlockStepView;

/**
 * Typed references to the views of xiguan_daka that XiguanDakaActivity reads.
 */
public final class XiguanDakaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDaka;

    @NonNull
    public final CircleProgressView circleProgressView;

    @NonNull
    public final ImageView ivDakaGoback;

    @NonNull
    public final TextView tvProgresstitleContent;

    @NonNull
    public final UnlockStepView unlockStepView;

    private XiguanDakaBinding(@NonNull LinearLayout rootView, @NonNull Button btnDaka,
            @NonNull CircleProgressView circleProgressView, @NonNull ImageView ivDakaGoback,
            @NonNull TextView tvProgresstitleContent, @NonNull UnlockStepView unlockStepView) {
        this.rootView = rootView;
        this.btnDaka = btnDaka;
        this.circleProgressView = circleProgressView;
        this.ivDakaGoback = ivDakaGoback;
        this.tvProgresstitleContent = tvProgresstitleContent;
        this.unlockStepView = unlockStepView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XiguanDakaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XiguanDakaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, and the view is added by hand
        // below. That way the root of this layout is returned, never the parent. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.xiguan_daka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XiguanDakaBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before it runs. Breaking out of the labelled block
        // therefore leaves id naming the view that was missing: if circleProgressView is absent,
        // id holds R.id.circleProgressView and the exception names it.
        missingId: {
            id = R.id.btnDaka;
            Button btnDaka = rootView.findViewById(id);
            if (btnDaka == null) {
                break missingId;
            }

            id = R.id.circleProgressView;
            CircleProgressView circleProgressView = rootView.findViewById(id);
            if (circleProgressView == null) {
                break missingId;
            }

            id = R.id.iv_daka_goback;
            ImageView ivDakaGoback = rootView.findViewById(id);
            if (ivDakaGoback == null) {
                break missingId;
            }

            id = R.id.tv_progresstitle_content;
            TextView tvProgresstitleContent = rootView.findViewById(id);
            if (tvProgresstitleContent == null) {
                break missingId;
            }

            id = R.id.unlockStepView;
            UnlockStepView unlockStepView = rootView.findViewById(id);
            if (unlockStepView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. Any other root type throws
            // ClassCastException here.
            return new XiguanDakaBinding((LinearLayout) rootView, btnDaka, circleProgressView,
                    ivDakaGoback, tvProgresstitleContent, unlockStepView);
        }
        // Converts the numeric ID into its resource name, so the exception message names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
