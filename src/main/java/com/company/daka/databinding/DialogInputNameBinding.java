/*
 * Connects the views of the dialog_input_name layout, a LinearLayout root holding two TextViews
 * and an EditText, to typed final fields so callers do not repeat lookups. Both inflate overloads
 * lead into bind, which looks up each child once. bind then either returns a fully filled binding
 * or throws. Only bind creates instances, because the constructor is private, and the fields never
 * change after construction.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class DialogInputNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final EditText etName;

    @NonNull
    public final TextView tvDialogTitle;

    private DialogInputNameBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm, @NonNull EditText etName,
            @NonNull TextView tvDialogTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etName = etName;
        this.tvDialogTitle = tvDialogTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no container, so the root gets no layout params from a parent and is left
     * unattached.
     */
    @NonNull
    public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInputNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can build matching layout params. Attaching is
        // always done separately with addView, so when attachToParent is true, parent must not be
        // null.
        View root = inflater.inflate(R.layout.dialog_input_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInputNameBinding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so after a break it names the first missing
        // one. For example, if etName is absent, the message ends with id/etName and tvDialogTitle
        // is never searched.
        int id;
        missingId: {
            id = R.id.btnConfirm;
            TextView btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.etName;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView tvDialogTitle = rootView.findViewById(id);
            if (tvDialogTitle == null) {
                break missingId;
            }

            return new DialogInputNameBinding((LinearLayout) rootView, btnConfirm, etName,
                    tvDialogTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
