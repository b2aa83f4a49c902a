/*
 * Binds the dialog_permission_show layout's LinearLayout root and its three TextViews, butOk,
 * butReturn and text, into final fields. inflate builds the view tree from the layout and hands it
 * to bind. bind can also be called on a view inflated elsewhere, as long as its root is a
 * LinearLayout and the three IDs exist below it.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class DialogPermissionShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView butOk;

    @NonNull
    public final TextView butReturn;

    @NonNull
    public final TextView text;

    private DialogPermissionShowBinding(@NonNull LinearLayout rootView, @NonNull TextView butOk,
            @NonNull TextView butReturn, @NonNull TextView text) {
        this.rootView = rootView;
        this.butOk = butOk;
        this.butReturn = butReturn;
        this.text = text;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPermissionShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPermissionShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the inflater return the layout's own root. With true it would return
        // parent instead, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_permission_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPermissionShowBinding bind(@NonNull View rootView) {
        // Lookups run in field order. The first one that returns null breaks out of the labeled
        // block with id still set to that view's ID, and getResourceName turns that ID into the
        // exception text.
        int id;
        missingId: {
            id = R.id.but_ok;
            TextView butOk = rootView.findViewById(id);
            if (butOk == null) {
                break missingId;
            }

            id = R.id.but_return;
            TextView butReturn = rootView.findViewById(id);
            if (butReturn == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view passed to bind is not a LinearLayout,
            // even when all three children were found.
            return new DialogPermissionShowBinding((LinearLayout) rootView, butOk, butReturn, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
