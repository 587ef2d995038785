/*
 * Binds the item_popular_search layout, exposing its logo image and four text views as final
 * fields set once in the private constructor. Both inflate overloads funnel into bind, which
 * resolves the five ids in a fixed order under the given root and builds the binding only if every
 * lookup succeeds. The first missing id stops the search, so later ones are not checked, and its
 * resource name goes into the thrown NullPointerException.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;

public final class ItemPopularSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvPopularRank;

  @NonNull
  public final TextView tvSearchName;

  @NonNull
  public final TextView tvSearchType;

  @NonNull
  public final TextView tvSearchTypes;

  private ItemPopularSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvPopularRank, @NonNull TextView tvSearchName,
      @NonNull TextView tvSearchType, @NonNull TextView tvSearchTypes) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvPopularRank = tvPopularRank;
    this.tvSearchName = tvSearchName;
    this.tvSearchType = tvSearchType;
    this.tvSearchTypes = tvSearchTypes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true requires a non-null parent, since addView is then called on it;
    // the inflater itself never attaches.
    View root = inflater.inflate(R.layout.item_popular_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularSearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_popular_rank;
      TextView tvPopularRank = rootView.findViewById(id);
      if (tvPopularRank == null) {
        break missingId;
      }

      id = R.id.tv_search_name;
      TextView tvSearchName = rootView.findViewById(id);
      if (tvSearchName == null) {
        break missingId;
      }

      id = R.id.tv_search_type;
      TextView tvSearchType = rootView.findViewById(id);
      if (tvSearchType == null) {
        break missingId;
      }

      // tv_search_types and tv_search_type are separate ids, looked up one after the other, and
      // both are required.
      id = R.id.tv_search_types;
      TextView tvSearchTypes = rootView.findViewById(id);
      if (tvSearchTypes == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemPopularSearchBinding((LinearLayout) rootView, ivLogo, tvPopularRank,
          tvSearchName, tvSearchType, tvSearchTypes);
    }
    // id still holds the failing lookup's value, for example tv_search_name when the first two
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
