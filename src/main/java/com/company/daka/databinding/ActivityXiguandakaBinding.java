/*
 * Gives typed access to the activity_xiguandaka layout, rooted in a LinearLayout: an included
 * section bound through XiguanDakaBinding, an ImageView, a RecyclerView and a TextView. inflate
 * creates the views and hands the root to bind, which resolves each child in turn and throws on
 * the first ID not present. The included view is found under R.id.in_drink, the same ID used by
 * the activity_drinkdaka and activity_yundong bindings, each of which uses a different nested
 * binding type.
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

import com.company.daka.R;

public final class ActivityXiguandakaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XiguanDakaBinding inDrink;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final RecyclerView recyclerDakaActivityList;

  /**
   * Refers to the same LinearLayout as the private root field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTimeTips;

  private ActivityXiguandakaBinding(@NonNull LinearLayout rootView,
      @NonNull XiguanDakaBinding inDrink, @NonNull ImageView ivAdBanner,
      @NonNull RecyclerView recyclerDakaActivityList, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvTimeTips) {
    this.rootView = rootView;
    this.inDrink = inDrink;
    this.ivAdBanner = ivAdBanner;
    this.recyclerDakaActivityList = recyclerDakaActivityList;
    this.rootLayout = rootLayout;
    this.tvTimeTips = tvTimeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXiguandakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXiguandakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached only through the addView below, after inflation, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_xiguandaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXiguandakaBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.in_drink;
      View inDrink = rootView.findViewById(id);
      if (inDrink == null) {
        break missingId;
      }
      // The included view's children are resolved by XiguanDakaBinding.bind; anything it throws
      // propagates out of this method.
      XiguanDakaBinding binding_inDrink = XiguanDakaBinding.bind(inDrink);

      id = R.id.ivAdBanner;
      ImageView ivAdBanner = rootView.findViewById(id);
      if (ivAdBanner == null) {
        break missingId;
      }

      id = R.id.recyclerDakaActivityList;
      RecyclerView recyclerDakaActivityList = rootView.findViewById(id);
      if (recyclerDakaActivityList == null) {
        break missingId;
      }

      // Assigned from the root without a lookup, so it cannot trigger the missing-view path.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvTimeTips;
      TextView tvTimeTips = rootView.findViewById(id);
      if (tvTimeTips == null) {
        break missingId;
      }

      return new ActivityXiguandakaBinding((LinearLayout) rootView, binding_inDrink, ivAdBanner,
          recyclerDakaActivityList, rootLayout, tvTimeTips);
    }
    // If, say, recyclerDakaActivityList is absent, id still holds R.id.recyclerDakaActivityList
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
