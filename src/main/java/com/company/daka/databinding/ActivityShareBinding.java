/*
 * Binds the activity_share layout, whose RelativeLayout root holds three included sections, each
 * wrapped in its own binding class. bind finds each section by ID and passes it to that class's
 * bind, so the sections' own children are resolved there. A failure at either level ends the call
 * with an exception, and no partly built instance is returned.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its views are reached as icConfirm's fields; this class keeps no direct reference to them.
   */
  @NonNull
  public final DialogExchangeConfirmBinding icConfirm;

  @NonNull
  public final DialogExchangeSuccessBinding icExchangeSuccess;

  @NonNull
  public final DialogInputNameBinding icInputName;

  private ActivityShareBinding(@NonNull RelativeLayout rootView,
      @NonNull DialogExchangeConfirmBinding icConfirm,
      @NonNull DialogExchangeSuccessBinding icExchangeSuccess,
      @NonNull DialogInputNameBinding icInputName) {
    this.rootView = rootView;
    this.icConfirm = icConfirm;
    this.icExchangeSuccess = icExchangeSuccess;
    this.icInputName = icInputName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Each step first checks the outer ID, then binds the nested view. A section missing from the
    // layout is reported by its own ID, for example R.id.ic_input_name.
    missingId: {
      id = R.id.ic_confirm;
      View icConfirm = rootView.findViewById(id);
      if (icConfirm == null) {
        break missingId;
      }
      // If this nested bind throws, ic_exchange_success and ic_input_name are never looked up.
      DialogExchangeConfirmBinding binding_icConfirm = DialogExchangeConfirmBinding.bind(icConfirm);

      id = R.id.ic_exchange_success;
      View icExchangeSuccess = rootView.findViewById(id);
      if (icExchangeSuccess == null) {
        break missingId;
      }
      DialogExchangeSuccessBinding binding_icExchangeSuccess = DialogExchangeSuccessBinding.bind(icExchangeSuccess);

      id = R.id.ic_input_name;
      View icInputName = rootView.findViewById(id);
      if (icInputName == null) {
        break missingId;
      }
      DialogInputNameBinding binding_icInputName = DialogInputNameBinding.bind(icInputName);

      // The cast requires the root to be a RelativeLayout.
      return new ActivityShareBinding((RelativeLayout) rootView, binding_icConfirm, binding_icExchangeSuccess, binding_icInputName);
    }
    // Here id holds the outer ID that failed, never an ID from inside a nested layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
