/*
 * Maps the drink_water layout onto eight typed fields under a LinearLayout root, mixing platform
 * widgets with the custom CircleProgressView and UnlockStepView classes. inflate creates the tree
 * and passes its root to bind. bind walks the eight IDs in a fixed order and either builds the
 * binding or throws, naming the first absent ID. Callers reach the root through getRoot and the
 * children through the public fields.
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

public final class DrinkWaterBinding implements ViewBinding {
    /**
     * Root returned by getRoot. bind stores the same object it was given, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDaka;

    @NonNull
    public final CircleProgressView circleProgressView;

    @NonNull
    public final ImageView ivDakaGoback;

    @NonNull
    public final TextView tvCurrentStep;

    @NonNull
    public final TextView tvProgresstitle;

    @NonNull
    public final TextView tvProgresstitleContent;

    @NonNull
    public final TextView tvTimerange;

    @NonNull
    public final UnlockStepView unlockStepView;

    private DrinkWaterBinding(@NonNull LinearLayout rootView, @NonNull Button btnDaka,
            @NonNull CircleProgressView circleProgressView, @NonNull ImageView ivDakaGoback,
            @NonNull TextView tvCurrentStep, @NonNull TextView tvProgresstitle,
            @NonNull TextView tvProgresstitleContent, @NonNull TextView tvTimerange,
            @NonNull UnlockStepView unlockStepView) {
        this.rootView = rootView;
        this.btnDaka = btnDaka;
        this.circleProgressView = circleProgressView;
        this.ivDakaGoback = ivDakaGoback;
        this.tvCurrentStep = tvCurrentStep;
        this.tvProgresstitle = tvProgresstitle;
        this.tvProgresstitleContent = tvProgresstitleContent;
        this.tvTimerange = tvTimerange;
        this.unlockStepView = unlockStepView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a container: the root's layout params come only from the
     * layout file, and nothing is attached.
     */
    @NonNull
    public static DrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false here so that the inflater returns the layout root rather than parent; bind
        // depends on receiving that root.
        View root = inflater.inflate(R.layout.drink_water, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrinkWaterBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so it always matches the view being searched. The throw
        // after the block reads it.
        int id;
        missingId: {
            id = R.id.btnDaka;
            Button btnDaka = rootView.findViewById(id);
            if (btnDaka == null) {
                break missingId;
            }

            id = R.id.circleProgressView;
            // findViewById infers its return type from the target variable. A view with this ID
            // that is not a CircleProgressView therefore raises ClassCastException here instead of
            // producing null.
            CircleProgressView circleProgressView = rootView.findViewById(id);
            if (circleProgressView == null) {
                break missingId;
            }

            id = R.id.iv_daka_goback;
            ImageView ivDakaGoback = rootView.findViewById(id);
            if (ivDakaGoback == null) {
                break missingId;
            }

            id = R.id.tv_currentStep;
            TextView tvCurrentStep = rootView.findViewById(id);
            if (tvCurrentStep == null) {
                break missingId;
            }

            id = R.id.tv_progresstitle;
            TextView tvProgresstitle = rootView.findViewById(id);
            if (tvProgresstitle == null) {
                break missingId;
            }

            id = R.id.tv_progresstitle_content;
            TextView tvProgresstitleContent = rootView.findViewById(id);
            if (tvProgresstitleContent == null) {
                break missingId;
            }

            id = R.id.tv_timerange;
            TextView tvTimerange = rootView.findViewById(id);
            if (tvTimerange == null) {
                break missingId;
            }

            id = R.id.unlockStepView;
            UnlockStepView unlockStepView = rootView.findViewById(id);
            if (unlockStepView == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null, which is what lets every
            // field be marked NonNull.
            return new DrinkWaterBinding((LinearLayout) rootView, btnDaka, circleProgressView,
                    ivDakaGoback, tvCurrentStep, tvProgresstitle, tvProgresstitleContent,
                    tvTimerange, unlockStepView);
        }
        // getResourceName expands the stored ID into its full resource name. For example, a
        // missing tv_timerange yields a message ending in id/tv_timerange.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
