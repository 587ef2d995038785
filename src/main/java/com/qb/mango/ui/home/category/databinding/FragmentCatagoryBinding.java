/*
 * Binds the tab-and-pager category layout: it inflates the layout, looks up the search icon, the
 * tab layout and the view pager, and keeps them as final fields next to the root. A layout that
 * lacks any of the three views fails at bind time, not later at first use.
 */
package com.qb.mango.ui.home.category.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qb.mango.ui.home.category.R;

public final class FragmentCatagoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpager;

  private FragmentCatagoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSearch,
      @NonNull TabLayout tablayout, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.tablayout = tablayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatagoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCatagoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout params. When
    // attachToParent is true, the view is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_catagory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatagoryBinding bind(@NonNull View rootView) {
    int id;
    // The views are looked up in a fixed order, and id keeps the last id tried. A break therefore
    // leaves id at the first view that is missing.
    missingId: {
      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = rootView.findViewById(id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with a
      // ClassCastException.
      return new FragmentCatagoryBinding((LinearLayout) rootView, ivSearch, tablayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message gives the resource name of the missing id, not its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
