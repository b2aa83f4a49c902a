/*
 * View binding for the yundong_daka layout. bind looks up the single required ImageView and wraps
 * it together with the root, which must be a LinearLayout. If the view is absent, bind throws a
 * NullPointerException that names the missing ID.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

/**
 * Typed reference to the view of yundong_daka that YunDongDakaActivity reads.
 */
public final class YundongDakaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDakaGoback;

    private YundongDakaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDakaGoback) {
        this.rootView = rootView;
        this.ivDakaGoback = ivDakaGoback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static YundongDakaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static YundongDakaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds the view by hand, so the returned root is
        // always this layout's own root. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.yundong_daka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static YundongDakaBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so the code after the block can name the missing view in
        // the exception.
        missingId: {
            id = R.id.iv_daka_goback;
            ImageView ivDakaGoback = rootView.findViewById(id);
            if (ivDakaGoback == null) {
                break missingId;
            }

            return new YundongDakaBinding((LinearLayout) rootView, ivDakaGoback);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
