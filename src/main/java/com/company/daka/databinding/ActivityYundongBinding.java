/*
 * Binds the activity_yundong layout into typed fields: a nested YundongDakaBinding for the view
 * under R.id.in_drink, an ImageView, a RecyclerView, a TextView and the LinearLayout root, which
 * is also stored as rootLayout. Callers get an instance from inflate, which inflates the layout
 * and then calls bind, or by calling bind on an existing root. bind either returns an instance
 * with every field set or throws, so no field is ever null.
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

public final class ActivityYundongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the R.id.in_drink view; that view's children are accessed through its
   * fields.
   */
  @NonNull
  public final YundongDakaBinding inDrink;

  @NonNull
  public final ImageView ivAdBanner;

  @NonNull
  public final RecyclerView recyclerDakaActivityList;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvTimeTips;

  private ActivityYundongBinding(@NonNull LinearLayout rootView,
      @NonNull YundongDakaBinding inDrink, @NonNull ImageView ivAdBanner,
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
  public static ActivityYundongBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYundongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yundong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYundongBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by name.
    int id;
    // On a break, id is the ID last assigned. For example, it is R.id.ivAdBanner if the nested
    // view bound but the image was absent.
    missingId: {
      id = R.id.in_drink;
      View inDrink = rootView.findViewById(id);
      if (inDrink == null) {
        break missingId;
      }
      YundongDakaBinding binding_inDrink = YundongDakaBinding.bind(inDrink);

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

      // This is not a lookup, so id is unchanged; a root that is not a LinearLayout fails here
      // with ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tvTimeTips;
      TextView tvTimeTips = rootView.findViewById(id);
      if (tvTimeTips == null) {
        break missingId;
      }

      return new ActivityYundongBinding((LinearLayout) rootView, binding_inDrink, ivAdBanner,
          recyclerDakaActivityList, rootLayout, tvTimeTips);
    }
    // Converts the failing int ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
