/*
 * Gives typed access to the activity_drinkdaka layout: an included section wrapped in its own
 * DrinkWaterBinding, an ImageView, a RecyclerView, a TextView and the LinearLayout root. inflate
 * builds the layout and hands the root to bind. bind resolves each child, passes the included
 * section to DrinkWaterBinding.bind, and throws on the first ID it cannot find.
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

public final class ActivityDrinkdakaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the view found under R.id.in_drink; that view's children are reached through this nested
   * binding, not through fields here.
   */
  @NonNull
  public final DrinkWaterBinding inDrink;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final RecyclerView recyclerDakaActivityList;

  /**
   * Holds the same object as the private root, stored as a second typed field.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTimeTips;

  private ActivityDrinkdakaBinding(@NonNull LinearLayout rootView, @NonNull DrinkWaterBinding inDrink,
      @NonNull ImageView ivAdBanner, @NonNull RecyclerView recyclerDakaActivityList,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvTimeTips) {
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
  public static ActivityDrinkdakaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrinkdakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drinkdaka, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrinkdakaBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.in_drink;
      View inDrink = rootView.findViewById(id);
      if (inDrink == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind surfaces before
      // ivAdBanner or any later view is checked.
      DrinkWaterBinding binding_inDrink = DrinkWaterBinding.bind(inDrink);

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

      // No lookup is needed here, so id is not updated. A failing cast throws ClassCastException
      // rather than the missing-view exception.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvTimeTips;
      TextView tvTimeTips = rootView.findViewById(id);
      if (tvTimeTips == null) {
        break missingId;
      }

      return new ActivityDrinkdakaBinding((LinearLayout) rootView, binding_inDrink, ivAdBanner,
          recyclerDakaActivityList, rootLayout, tvTimeTips);
    }
    // id names the lookup that failed, for example R.id.tvTimeTips when every earlier view was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
