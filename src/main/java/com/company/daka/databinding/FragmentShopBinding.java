/*
 * Gives typed access to the fragment_shop layout, whose root is a ScrollView, through fourteen
 * final fields: eight ImageViews, one LinearLayout and five TextViews. inflate creates the tree,
 * and bind looks up all fourteen IDs one after another, in the same order as the constructor's
 * parameters. The first absent ID stops binding with an exception, so a returned binding always
 * has every field set.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class FragmentShopBinding implements ViewBinding {
    /**
     * A ScrollView root, so getRoot returns ScrollView and bind casts the given view to
     * ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivBanner;

    @NonNull
    public final ImageView ivH1;

    @NonNull
    public final ImageView ivH2;

    @NonNull
    public final ImageView ivH3;

    @NonNull
    public final ImageView ivH4;

    @NonNull
    public final ImageView ivLeftImage;

    @NonNull
    public final ImageView ivRightImage;

    @NonNull
    public final ImageView ivRightImage2;

    /**
     * Found by ID rather than taken from the root. Because the root must be a ScrollView, this
     * LinearLayout is a different view inside the tree.
     */
    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final TextView tvLeftExchange;

    @NonNull
    public final TextView tvRightExchange;

    @NonNull
    public final TextView tvRightExchange2;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only by bind after every lookup has succeeded. It stores the fourteen
     * references as given, without checks.
     */
    private FragmentShopBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBanner,
            @NonNull ImageView ivH1, @NonNull ImageView ivH2, @NonNull ImageView ivH3,
            @NonNull ImageView ivH4, @NonNull ImageView ivLeftImage,
            @NonNull ImageView ivRightImage, @NonNull ImageView ivRightImage2,
            @NonNull LinearLayout llScore, @NonNull TextView tvLeftExchange,
            @NonNull TextView tvRightExchange, @NonNull TextView tvRightExchange2,
            @NonNull TextView tvScore, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBanner = ivBanner;
        this.ivH1 = ivH1;
        this.ivH2 = ivH2;
        this.ivH3 = ivH3;
        this.ivH4 = ivH4;
        this.ivLeftImage = ivLeftImage;
        this.ivRightImage = ivRightImage;
        this.ivRightImage2 = ivRightImage2;
        this.llScore = llScore;
        this.tvLeftExchange = tvLeftExchange;
        this.tvRightExchange = tvRightExchange;
        this.tvRightExchange2 = tvRightExchange2;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the ScrollView root that bind expects. Attaching to
        // parent, when requested, happens afterwards through addView.
        View root = inflater.inflate(R.layout.fragment_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShopBinding bind(@NonNull View rootView) {
        // Set before each of the fourteen lookups. Whatever value it holds at a break is the ID
        // the exception reports.
        int id;
        missingId: {
            id = R.id.ivBanner;
            ImageView ivBanner = rootView.findViewById(id);
            if (ivBanner == null) {
                break missingId;
            }

            // iv_h1 to iv_h4 are searched in sequence. For example, if iv_h3 is missing, the first
            // two are found, the block breaks with id set to iv_h3, and iv_h4 and all later IDs
            // are never searched.
            id = R.id.iv_h1;
            ImageView ivH1 = rootView.findViewById(id);
            if (ivH1 == null) {
                break missingId;
            }

            id = R.id.iv_h2;
            ImageView ivH2 = rootView.findViewById(id);
            if (ivH2 == null) {
                break missingId;
            }

            id = R.id.iv_h3;
            ImageView ivH3 = rootView.findViewById(id);
            if (ivH3 == null) {
                break missingId;
            }

            id = R.id.iv_h4;
            ImageView ivH4 = rootView.findViewById(id);
            if (ivH4 == null) {
                break missingId;
            }

            id = R.id.ivLeftImage;
            ImageView ivLeftImage = rootView.findViewById(id);
            if (ivLeftImage == null) {
                break missingId;
            }

            id = R.id.ivRightImage;
            ImageView ivRightImage = rootView.findViewById(id);
            if (ivRightImage == null) {
                break missingId;
            }

            id = R.id.ivRightImage2;
            ImageView ivRightImage2 = rootView.findViewById(id);
            if (ivRightImage2 == null) {
                break missingId;
            }

            // findViewById casts to the declared type, so a view with ID llScore that is not a
            // LinearLayout throws ClassCastException rather than leading to the missing-view
            // message.
            id = R.id.llScore;
            LinearLayout llScore = rootView.findViewById(id);
            if (llScore == null) {
                break missingId;
            }

            id = R.id.tvLeftExchange;
            TextView tvLeftExchange = rootView.findViewById(id);
            if (tvLeftExchange == null) {
                break missingId;
            }

            id = R.id.tvRightExchange;
            TextView tvRightExchange = rootView.findViewById(id);
            if (tvRightExchange == null) {
                break missingId;
            }

            id = R.id.tvRightExchange2;
            TextView tvRightExchange2 = rootView.findViewById(id);
            if (tvRightExchange2 == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = rootView.findViewById(id);
            if (tvScore == null) {
                break missingId;
            }

            // Same ID name, tvTitle, as in FragmentGalleryBinding. Lookups stay within this tree,
            // so the two layouts do not interfere.
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The cast requires the
            // passed view to be a ScrollView.
            return new FragmentShopBinding((ScrollView) rootView, ivBanner, ivH1, ivH2, ivH3, ivH4,
                    ivLeftImage, ivRightImage, ivRightImage2, llScore, tvLeftExchange,
                    tvRightExchange, tvRightExchange2, tvScore, tvTitle);
        }
        // Runs only after a break. getResourceName expands the stored ID into a package:id/name
        // string that becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
