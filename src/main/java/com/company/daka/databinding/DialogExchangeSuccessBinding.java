/*
 * Gives typed access to the dialog_exchange_success layout: a RelativeLayout root with a Button,
 * an ImageView and a TextView. ActivityShareBinding.bind calls this class's bind on the view under
 * R.id.ic_exchange_success, and inflate offers a standalone path that calls the same bind. A
 * returned instance always holds all three views.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class DialogExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under R.id.btnSaveToAlbum must be a Button or a subclass, or the assignment in bind
   * fails.
   */
  @NonNull
  public final Button btnSaveToAlbum;

  @NonNull
  public final ImageView ivCertificate;

  @NonNull
  public final TextView tvSuccessTitle;

  private DialogExchangeSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnSaveToAlbum, @NonNull ImageView ivCertificate,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnSaveToAlbum = btnSaveToAlbum;
    this.ivCertificate = ivCertificate;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. Attaching, when requested, is done by
    // the addView call below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // Three lookups run in field order; a missing ivCertificate, for example, leaves id as
    // R.id.ivCertificate.
    missingId: {
      id = R.id.btnSaveToAlbum;
      Button btnSaveToAlbum = rootView.findViewById(id);
      if (btnSaveToAlbum == null) {
        break missingId;
      }

      id = R.id.ivCertificate;
      ImageView ivCertificate = rootView.findViewById(id);
      if (ivCertificate == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = rootView.findViewById(id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      return new DialogExchangeSuccessBinding((RelativeLayout) rootView, btnSaveToAlbum,
          ivCertificate, tvSuccessTitle);
    }
    // Reached only after a break, so id is always an ID that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
