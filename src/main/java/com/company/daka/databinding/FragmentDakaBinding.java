/*
 * Binds the fragment_daka layout, a LinearLayout root with one RecyclerView child, into typed
 * fields. bind does a single ID lookup. The root is exposed twice: through getRoot and through the
 * rootLayout field.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class FragmentDakaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerTaskList;

    /**
     * Same object as rootView. It is not looked up by ID, so it can never be the cause of the
     * missing-view exception.
     */
    @NonNull
    public final LinearLayout rootLayout;

    private FragmentDakaBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerTaskList, @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.recyclerTaskList = recyclerTaskList;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDakaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDakaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_daka, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDakaBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The only lookup, so a failure message can only name this view, ending in
            // id/recyclerTaskList.
            id = R.id.recyclerTaskList;
            RecyclerView recyclerTaskList = rootView.findViewById(id);
            if (recyclerTaskList == null) {
                break missingId;
            }

            // The root is reused rather than searched for. The cast assumes the layout's root is a
            // LinearLayout, as does the constructor call below.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new FragmentDakaBinding((LinearLayout) rootView, recyclerTaskList, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
