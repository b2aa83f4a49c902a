/*
 * Binds the fragment_article layout, a RelativeLayout root holding an ImageView, an ATNativeView
 * and a RecyclerView, to final fields. inflate produces the tree, and bind resolves the three
 * children by ID, throwing if any is absent. A fragment can then use the fields without null
 * checks.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeView;
import com.company.daka.R;

public final class FragmentArticleBinding implements ViewBinding {
    /**
     * A RelativeLayout here, unlike the LinearLayout roots of most bindings in this package, so
     * getRoot's return type differs.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivWenzhangtitle;

    @NonNull
    public final ATNativeView nativeAdView;

    @NonNull
    public final RecyclerView recyclerArticleList;

    private FragmentArticleBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivWenzhangtitle, @NonNull ATNativeView nativeAdView,
            @NonNull RecyclerView recyclerArticleList) {
        this.rootView = rootView;
        this.ivWenzhangtitle = ivWenzhangtitle;
        this.nativeAdView = nativeAdView;
        this.recyclerArticleList = recyclerArticleList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout's own root, which bind then casts to
        // RelativeLayout. With true, the inflater would return parent instead.
        View root = inflater.inflate(R.layout.fragment_article, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentArticleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_wenzhangtitle;
            ImageView ivWenzhangtitle = rootView.findViewById(id);
            if (ivWenzhangtitle == null) {
                break missingId;
            }

            // Same ID name, native_ad_view, as in FragmentSetBinding. Each binding searches only
            // its own tree, so the two layouts do not interfere.
            id = R.id.native_ad_view;
            ATNativeView nativeAdView = rootView.findViewById(id);
            if (nativeAdView == null) {
                break missingId;
            }

            id = R.id.recyclerArticleList;
            RecyclerView recyclerArticleList = rootView.findViewById(id);
            if (recyclerArticleList == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout. A tree whose root is another type fails
            // with ClassCastException even when all three children exist.
            return new FragmentArticleBinding((RelativeLayout) rootView, ivWenzhangtitle,
                    nativeAdView, recyclerArticleList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
