/*
 * Gives typed access to the eight named children of the activity_content layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind, which finds
 * each child and builds the instance. bind can also be called on a view that is already inflated.
 * Because bind throws on the first absent child, every field of a returned instance is non-null.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.company.daka.R;

public final class ActivityContentBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns the exact view that was given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnWatchAd;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ScrollView scrollContent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGuankan;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewLocked;

  private ActivityContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnWatchAd, @NonNull ImageView ivBanner, @NonNull ScrollView scrollContent,
      @NonNull TextView tvContent, @NonNull TextView tvGuankan, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewLocked) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnWatchAd = btnWatchAd;
    this.ivBanner = ivBanner;
    this.scrollContent = scrollContent;
    this.tvContent = tvContent;
    this.tvGuankan = tvGuankan;
    this.tvTitle = tvTitle;
    this.viewLocked = viewLocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent without
    // adding it. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // A failed lookup breaks out here with id still holding the ID just tried. For example, if
    // btn_back is found but btn_watch_ad is not, id is R.id.btn_watch_ad.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_watch_ad;
      Button btnWatchAd = rootView.findViewById(id);
      if (btnWatchAd == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      ScrollView scrollContent = rootView.findViewById(id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_guankan;
      TextView tvGuankan = rootView.findViewById(id);
      if (tvGuankan == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_locked;
      RelativeLayout viewLocked = rootView.findViewById(id);
      if (viewLocked == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityContentBinding((LinearLayout) rootView, btnBack, btnWatchAd, ivBanner,
          scrollContent, tvContent, tvGuankan, tvTitle, viewLocked);
    }
    // getResourceName turns the int ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
