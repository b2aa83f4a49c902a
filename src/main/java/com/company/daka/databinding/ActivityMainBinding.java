/*
 * Gives typed access to the twelve named children of the activity_main layout, whose root is a
 * RelativeLayout. The children are a FrameLayout, four LinearLayouts (bottomNav and three tab
 * layouts), three ImageViews, three TextViews and a ViewPager2. inflate builds the layout and
 * passes the root to bind. bind looks up every child and either returns a fully populated instance
 * or throws, naming the first absent ID. Callers reach views through the public final fields,
 * which never change after construction.
 */
package com.company.daka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.company.daka.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout adviewContainer;

  @NonNull
  public final LinearLayout bottomNav;

  @NonNull
  public final ImageView ivIv1;

  @NonNull
  public final ImageView ivIv2;

  @NonNull
  public final ImageView ivIv3;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabdaka;

  @NonNull
  public final TextView tabheshui;

  @NonNull
  public final ViewPager2 vpViewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adviewContainer, @NonNull LinearLayout bottomNav,
      @NonNull ImageView ivIv1, @NonNull ImageView ivIv2, @NonNull ImageView ivIv3,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
      @NonNull TextView tabHome, @NonNull TextView tabdaka, @NonNull TextView tabheshui,
      @NonNull ViewPager2 vpViewPager) {
    this.rootView = rootView;
    this.adviewContainer = adviewContainer;
    this.bottomNav = bottomNav;
    this.ivIv1 = ivIv1;
    this.ivIv2 = ivIv2;
    this.ivIv3 = ivIv3;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.tabHome = tabHome;
    this.tabdaka = tabdaka;
    this.tabheshui = tabheshui;
    this.vpViewPager = vpViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the addView below does the attaching. That call needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // The twelve lookups run in field order, and a break leaves id on the failed one. If
    // adview_container through ll_tab3 are all found but tabHome is not, the thrown message names
    // tabHome.
    missingId: {
      id = R.id.adview_container;
      FrameLayout adviewContainer = rootView.findViewById(id);
      if (adviewContainer == null) {
        break missingId;
      }

      id = R.id.bottomNav;
      LinearLayout bottomNav = rootView.findViewById(id);
      if (bottomNav == null) {
        break missingId;
      }

      id = R.id.iv_iv1;
      ImageView ivIv1 = rootView.findViewById(id);
      if (ivIv1 == null) {
        break missingId;
      }

      id = R.id.iv_iv2;
      ImageView ivIv2 = rootView.findViewById(id);
      if (ivIv2 == null) {
        break missingId;
      }

      id = R.id.iv_iv3;
      ImageView ivIv3 = rootView.findViewById(id);
      if (ivIv3 == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = rootView.findViewById(id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = rootView.findViewById(id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = rootView.findViewById(id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.tabHome;
      TextView tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tabdaka;
      TextView tabdaka = rootView.findViewById(id);
      if (tabdaka == null) {
        break missingId;
      }

      id = R.id.tabheshui;
      TextView tabheshui = rootView.findViewById(id);
      if (tabheshui == null) {
        break missingId;
      }

      // This is checked last, so a layout lacking both tabHome and vp_viewPager reports tabHome,
      // not vp_viewPager.
      id = R.id.vp_viewPager;
      ViewPager2 vpViewPager = rootView.findViewById(id);
      if (vpViewPager == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null; the cast needs the root to be a
      // RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, adviewContainer, bottomNav, ivIv1,
          ivIv2, ivIv3, llTab1, llTab2, llTab3, tabHome, tabdaka, tabheshui, vpViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing ID therefore fails here at bind time, before a caller can touch a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
