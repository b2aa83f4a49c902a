/*
 * Exposes the views of the fragment_home layout, seven children plus the LinearLayout root, as
 * typed final fields. inflate builds the tree from the layout and passes the root to bind. bind
 * resolves six IDs in order, and the root itself is reused as rootLayout without a lookup. Any
 * missing ID ends binding with an exception, so no partly filled binding is ever returned.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.bluemobi.dylan.step.view.StepArcView;

import com.company.daka.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final StepArcView cc;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RecyclerView recyclerTaskList;

    /**
     * Same object as rootView and getRoot, set by casting rather than by a lookup.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvTodaybushu;

    @NonNull
    public final TextView tvYesterday;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull StepArcView cc,
            @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
            @NonNull RecyclerView recyclerTaskList, @NonNull LinearLayout rootLayout,
            @NonNull TextView tvTodaybushu, @NonNull TextView tvYesterday) {
        this.rootView = rootView;
        this.cc = cc;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.recyclerTaskList = recyclerTaskList;
        this.rootLayout = rootLayout;
        this.tvTodaybushu = tvTodaybushu;
        this.tvYesterday = tvYesterday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so that it returns this layout's root. If
        // attachToParent is true, the root is added to parent afterwards, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Tracks the ID just searched. With six lookups, the exception names only the first absent
        // one; for example, tv_yesterday is checked only after tv_todaybushu has been found.
        int id;
        missingId: {
            id = R.id.cc;
            StepArcView cc = rootView.findViewById(id);
            if (cc == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.recyclerTaskList;
            // Same ID name as in FragmentDakaBinding. Lookups are confined to this root's tree, so
            // the two layouts do not clash.
            RecyclerView recyclerTaskList = rootView.findViewById(id);
            if (recyclerTaskList == null) {
                break missingId;
            }

            // No lookup and no null check for the root. The cast fails with ClassCastException if
            // the layout's root is not a LinearLayout.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tv_todaybushu;
            TextView tvTodaybushu = rootView.findViewById(id);
            if (tvTodaybushu == null) {
                break missingId;
            }

            id = R.id.tv_yesterday;
            TextView tvYesterday = rootView.findViewById(id);
            if (tvYesterday == null) {
                break missingId;
            }

            // All six lookups have succeeded by this point, and the first and sixth arguments are
            // the same object.
            return new FragmentHomeBinding((LinearLayout) rootView, cc, ivLeft, ivRight,
                    recyclerTaskList, rootLayout, tvTodaybushu, tvYesterday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
