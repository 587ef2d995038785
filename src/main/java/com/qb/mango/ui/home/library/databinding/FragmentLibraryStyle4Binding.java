/*
 * Binds the fragment_library_style4 layout: a tab bar, the included last-read block, two top
 * containers, a category label, a search label and a ViewPager2. inflate builds the tree and calls
 * bind, which resolves the children in field order and throws at the first absent one, naming its
 * resource. This layout exposes search as a TextView, tvSearch, and adds tvCategory and llTop. The
 * included block is bound through DialogLastReadS1Binding.bind, so it must hold that binding's six
 * children under a FrameLayout root.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.qb.mango.ui.home.library.R;

public final class FragmentLibraryStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonTabLayout commonTab;

  /**
   * The nested binding for the included block, built from the view with ID last_read_layout.
   */
  @NonNull
  public final DialogLastReadS1Binding lastReadLayout;

  /**
   * A LinearLayout distinct from rlTop, and both must be present for bind to succeed.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLibraryStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonTabLayout commonTab, @NonNull DialogLastReadS1Binding lastReadLayout,
      @NonNull LinearLayout llTop, @NonNull RelativeLayout rlTop, @NonNull TextView tvCategory,
      @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.commonTab = commonTab;
    this.lastReadLayout = lastReadLayout;
    this.llTop = llTop;
    this.rlTop = rlTop;
    this.tvCategory = tvCategory;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_library_style4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryStyle4Binding bind(@NonNull View rootView) {
    // Each missing child breaks out with its ID so the error can name it.
    int id;
    // Checks run in field order: common_tab, last_read_layout, ll_top, rl_top, tv_category,
    // tv_search, view_pager. If ll_top and tv_search are both absent, ll_top is named, because it
    // is checked first.
    missingId: {
      id = R.id.common_tab;
      CommonTabLayout commonTab = rootView.findViewById(id);
      if (commonTab == null) {
        break missingId;
      }

      id = R.id.last_read_layout;
      View lastReadLayout = rootView.findViewById(id);
      if (lastReadLayout == null) {
        break missingId;
      }
      // Errors from inside the included block come from this nested bind and precede any check of
      // ll_top and the views after it.
      DialogLastReadS1Binding binding_lastReadLayout = DialogLastReadS1Binding.bind(lastReadLayout);

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_category;
      // Typed as TextView, so the view with this ID must be one, or the assignment throws
      // ClassCastException.
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentLibraryStyle4Binding((ConstraintLayout) rootView, commonTab,
          binding_lastReadLayout, llTop, rlTop, tvCategory, tvSearch, viewPager);
    }
    // Converts the failing ID into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
