/*
 * Binds the fragment_library_style3 layout: a CommonTabLayout, a search icon, a top
 * RelativeLayout, a ViewPager2 and the included last-read block. Views come either from inflate,
 * which produces the tree and calls bind, or from calling bind on an existing tree. bind stops at
 * the first child it cannot find and names its resource in the thrown error. The included block is
 * passed to DialogLastReadS1Binding.bind, and the resulting nested binding becomes the
 * lastReadLayout field.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.qb.mango.ui.home.library.R;

public final class FragmentLibraryStyle3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout commonTab;

  @NonNull
  public final ImageView ivSearch;

  /**
   * Wraps the included block's views; the root of this binding is the view found under
   * last_read_layout.
   */
  @NonNull
  public final DialogLastReadS1Binding lastReadLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLibraryStyle3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout commonTab, @NonNull ImageView ivSearch,
      @NonNull DialogLastReadS1Binding lastReadLayout, @NonNull RelativeLayout rlTop,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commonTab = commonTab;
    this.ivSearch = ivSearch;
    this.lastReadLayout = lastReadLayout;
    this.rlTop = rlTop;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. The parent only lends layout parameters, and addView
    // below throws if it is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_library_style3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryStyle3Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID so the error can name it.
    int id;
    // Every lookup that returns null jumps past the return, carrying its ID in id.
    missingId: {
      id = R.id.common_tab;
      CommonTabLayout commonTab = rootView.findViewById(id);
      if (commonTab == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.last_read_layout;
      // Only its presence is checked here; its type is checked by the nested bind's FrameLayout
      // cast.
      View lastReadLayout = rootView.findViewById(id);
      if (lastReadLayout == null) {
        break missingId;
      }
      // Failures inside the included block surface as the nested bind's own NullPointerException.
      // They happen before rl_top and view_pager are looked up.
      DialogLastReadS1Binding binding_lastReadLayout = DialogLastReadS1Binding.bind(lastReadLayout);

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentLibraryStyle3Binding((ConstraintLayout) rootView, commonTab, ivSearch,
          binding_lastReadLayout, rlTop, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
