/*
 * Binds the fragment_gallery layout's LinearLayout root, its RecyclerView and its title TextView
 * into final fields. Like FragmentDakaBinding, it exposes the root both through getRoot and
 * through a rootLayout field. bind fills the two children by ID and throws on the first one
 * missing.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class FragmentGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerGallery;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTitle;

    private FragmentGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerGallery, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.recyclerGallery = recyclerGallery;
        this.rootLayout = rootLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the inflater returns the fragment_gallery root itself, which bind needs for
        // its LinearLayout cast. parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recyclerGallery;
            RecyclerView recyclerGallery = rootView.findViewById(id);
            if (recyclerGallery == null) {
                break missingId;
            }

            // Taken from the root between the two lookups, with no null check. id is left
            // unchanged here; it is read only after a break, and every break follows a
            // reassignment.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // If tvTitle is absent, the message ends with id/tvTitle even though recyclerGallery
            // was already found.
            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentGalleryBinding((LinearLayout) rootView, recyclerGallery, rootLayout,
                    tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
