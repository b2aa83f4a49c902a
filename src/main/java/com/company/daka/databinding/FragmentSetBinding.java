/*
 * Binds fragment_set's LinearLayout root to a Button, an ATNativeView and two TextViews stored in
 * final fields. The two inflate overloads lead to bind, which resolves the four children in
 * declaration order. bind then constructs the binding, or throws with the name of the first absent
 * ID.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.company.daka.R;

public final class FragmentSetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHeshui;

    @NonNull
    public final ATNativeView nativeAdView;

    @NonNull
    public final TextView tvYinsi;

    @NonNull
    public final TextView tvYonghu;

    private FragmentSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnHeshui,
            @NonNull ATNativeView nativeAdView, @NonNull TextView tvYinsi,
            @NonNull TextView tvYonghu) {
        this.rootView = rootView;
        this.btnHeshui = btnHeshui;
        this.nativeAdView = nativeAdView;
        this.tvYinsi = tvYinsi;
        this.tvYonghu = tvYonghu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the fragment_set root, which is what bind casts. With
        // true, it would hand back parent.
        View root = inflater.inflate(R.layout.fragment_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSetBinding bind(@NonNull View rootView) {
        // bind works on any view whose tree holds these four IDs, such as one inflated by other
        // code, provided the root is a LinearLayout.
        int id;
        missingId: {
            id = R.id.btn_heshui;
            Button btnHeshui = rootView.findViewById(id);
            if (btnHeshui == null) {
                break missingId;
            }

            // Shares the ID name native_ad_view with FragmentArticleBinding, but the search is
            // limited to this tree.
            id = R.id.native_ad_view;
            ATNativeView nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.tv_yinsi;
            TextView tvYinsi = rootView.findViewById(id);
            if (tvYinsi == null) {
                break missingId;
            }

            id = R.id.tv_yonghu;
            TextView tvYonghu = rootView.findViewById(id);
            if (tvYonghu == null) {
                break missingId;
            }

            return new FragmentSetBinding((LinearLayout) rootView, btnHeshui, nativeAdView,
                    tvYinsi, tvYonghu);
        }
        // Example: if only tv_yonghu is missing, btn_heshui, native_ad_view and tv_yinsi are found
        // first, and the message ends with id/tv_yonghu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
