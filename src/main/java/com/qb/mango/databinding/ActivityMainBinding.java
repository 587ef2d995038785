/*
 * Binds the activity_main layout: a ConstraintLayout root, two ImageViews, a delete container with
 * its TextView, a divider View, a CommonTabLayout, a select-all TextView and a ViewPager2. inflate
 * creates the view tree unattached, attaches it only if asked, and passes the root to bind. bind
 * finds the eight children by id in order and hands them to the private constructor. The first
 * child that is missing stops the lookups and produces a NullPointerException naming its resource.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.qb.mango.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgContent;

  @NonNull
  public final ImageView imgFirst;

  @NonNull
  public final LinearLayout shelfManagerDeleteContainer;

  @NonNull
  public final TextView shelfManagerDeleteTv;

  /**
   * The field is declared as a plain View, so any widget type given this id in the layout
   * satisfies the binding.
   */
  @NonNull
  public final View shelfManagerLine;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so instances only come from bind, after every reference is known
   * to be non-null.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContent,
      @NonNull ImageView imgFirst, @NonNull LinearLayout shelfManagerDeleteContainer,
      @NonNull TextView shelfManagerDeleteTv, @NonNull View shelfManagerLine,
      @NonNull CommonTabLayout tabLayout, @NonNull TextView tvSelectAll,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.imgFirst = imgFirst;
    this.shelfManagerDeleteContainer = shelfManagerDeleteContainer;
    this.shelfManagerDeleteTv = shelfManagerDeleteTv;
    this.shelfManagerLine = shelfManagerLine;
    this.tabLayout = tabLayout;
    this.tvSelectAll = tvSelectAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root are ignored because there
    // is no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than the parent;
    // attaching, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With attachToParent true, the parent must be non-null here, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.img_content;
      ImageView imgContent = rootView.findViewById(id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.img_first;
      ImageView imgFirst = rootView.findViewById(id);
      if (imgFirst == null) {
        break missingId;
      }

      id = R.id.shelf_manager_delete_container;
      LinearLayout shelfManagerDeleteContainer = rootView.findViewById(id);
      if (shelfManagerDeleteContainer == null) {
        break missingId;
      }

      id = R.id.shelf_manager_delete_tv;
      TextView shelfManagerDeleteTv = rootView.findViewById(id);
      if (shelfManagerDeleteTv == null) {
        break missingId;
      }

      id = R.id.shelf_manager_line;
      View shelfManagerLine = rootView.findViewById(id);
      if (shelfManagerLine == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // CommonTabLayout comes from the flyco tablayout library; the lookup's generic return type
      // lets it be assigned without a cast.
      CommonTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, imgContent, imgFirst,
          shelfManagerDeleteContainer, shelfManagerDeleteTv, shelfManagerLine, tabLayout,
          tvSelectAll, viewPager);
    }
    // Runs only after a break, with id still set to the failed lookup, and turns that id into its
    // package:type/name resource string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
