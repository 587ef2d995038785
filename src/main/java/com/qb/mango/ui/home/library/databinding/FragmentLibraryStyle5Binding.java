/*
 * Wraps the fragment_library_style5 layout so callers reach its header container, tab strip, three
 * text views, pager and nested last-read section through typed fields instead of repeated lookups.
 * Both inflate overloads end in bind, which finds every child by ID in a fixed order and either
 * returns a fully filled instance or throws. An instance never changes after construction, and
 * getRoot hands back the same view the children were found under.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.flyco.tablayout.CommonTabLayout;
import com.qb.mango.ui.home.library.R;

public final class FragmentLibraryStyle5Binding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so this only works when the layout's
   * outermost view is one; any other root makes the cast throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CommonTabLayout commonTab;

  /**
   * Not a raw view: the included section is wrapped in its own binding, so its children are
   * reached through this field's members rather than through this class.
   */
  @NonNull
  public final DialogLastReadS1Binding lastReadLayout;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLibraryStyle5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull CommonTabLayout commonTab,
      @NonNull DialogLastReadS1Binding lastReadLayout, @NonNull TextView tvCategory,
      @NonNull TextView tvRanking, @NonNull TextView tvSearch, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.commonTab = commonTab;
    this.lastReadLayout = lastReadLayout;
    this.tvCategory = tvCategory;
    this.tvRanking = tvRanking;
    this.tvSearch = tvSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryStyle5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryStyle5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so the root passed to bind is
    // the inflated view itself rather than the parent; parent still supplies layout params, and
    // must be non-null when attachToParent is true or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_library_style5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryStyle5Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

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
      // The nested binding is built as soon as its container is found, before the text views and
      // pager are looked up.
      DialogLastReadS1Binding binding_lastReadLayout = DialogLastReadS1Binding.bind(lastReadLayout);

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = rootView.findViewById(id);
      if (tvRanking == null) {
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

      return new FragmentLibraryStyle5Binding((ConstraintLayout) rootView, clTop, commonTab,
          binding_lastReadLayout, tvCategory, tvRanking, tvSearch, viewPager);
    }
    // Example: if cl_top and common_tab are found but last_read_layout is not, the third check
    // breaks out with id still set to R.id.last_read_layout, getResourceName turns it into its
    // package:type/entry name, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
