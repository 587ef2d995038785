/*
 * Holds typed references to the views of the fragment_bookshelf layout, whose root is a
 * RelativeLayout. The inflate overloads build the view tree from that layout and pass it to bind.
 * bind looks up each required child by id and wraps the loading area in its own
 * LayoutLoadingBinding before building the object, so a returned binding always has every field
 * set. A layout lacking any listed id fails in bind with a NullPointerException naming that id,
 * instead of producing a half-filled binding.
 */
package com.qb.mango.ui.home.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.common.databinding.LayoutLoadingBinding;
import com.qb.mango.ui.home.bookshelf.R;

public final class FragmentBookshelfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included loading layout, built from the view found under
   * bookshelf_loading.
   */
  @NonNull
  public final LayoutLoadingBinding bookshelfLoading;

  @NonNull
  public final CardView flFirstBookCover;

  @NonNull
  public final ConstraintLayout flToolbar;

  @NonNull
  public final ImageView ivBlurCover;

  @NonNull
  public final FrameLayout shelfContainer;

  @NonNull
  public final TextView tvManageShelf;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvShelfSearch;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final TextView tvSingStatus;

  @NonNull
  public final TextView tvSingTip;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentBookshelfBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoadingBinding bookshelfLoading, @NonNull CardView flFirstBookCover,
      @NonNull ConstraintLayout flToolbar, @NonNull ImageView ivBlurCover,
      @NonNull FrameLayout shelfContainer, @NonNull TextView tvManageShelf,
      @NonNull TextView tvSelectAll, @NonNull TextView tvShelfSearch, @NonNull TextView tvSing,
      @NonNull TextView tvSingStatus, @NonNull TextView tvSingTip) {
    this.rootView = rootView;
    this.bookshelfLoading = bookshelfLoading;
    this.flFirstBookCover = flFirstBookCover;
    this.flToolbar = flToolbar;
    this.ivBlurCover = ivBlurCover;
    this.shelfContainer = shelfContainer;
    this.tvManageShelf = tvManageShelf;
    this.tvSelectAll = tvSelectAll;
    this.tvShelfSearch = tvShelfSearch;
    this.tvSing = tvSing;
    this.tvSingStatus = tvSingStatus;
    this.tvSingTip = tvSingTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the XML root's layout params are not resolved against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root itself,
    // and attaching is done separately below. parent may be null only when attachToParent is
    // false, because the next branch calls addView on it.
    View root = inflater.inflate(R.layout.fragment_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so when a view is missing the break leaves id
    // naming exactly that view. Lookups run in a fixed order and stop at the first gap.
    missingId: {
      id = R.id.bookshelf_loading;
      View bookshelfLoading = rootView.findViewById(id);
      if (bookshelfLoading == null) {
        break missingId;
      }
      // Wraps the found view in the shared loading binding before the remaining lookups run.
      LayoutLoadingBinding binding_bookshelfLoading = LayoutLoadingBinding.bind(bookshelfLoading);

      id = R.id.fl_first_book_cover;
      CardView flFirstBookCover = rootView.findViewById(id);
      if (flFirstBookCover == null) {
        break missingId;
      }

      id = R.id.fl_toolbar;
      ConstraintLayout flToolbar = rootView.findViewById(id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.iv_blur_cover;
      ImageView ivBlurCover = rootView.findViewById(id);
      if (ivBlurCover == null) {
        break missingId;
      }

      id = R.id.shelf_container;
      FrameLayout shelfContainer = rootView.findViewById(id);
      if (shelfContainer == null) {
        break missingId;
      }

      id = R.id.tv_manage_shelf;
      TextView tvManageShelf = rootView.findViewById(id);
      if (tvManageShelf == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_shelf_search;
      TextView tvShelfSearch = rootView.findViewById(id);
      if (tvShelfSearch == null) {
        break missingId;
      }

      id = R.id.tv_sing;
      TextView tvSing = rootView.findViewById(id);
      if (tvSing == null) {
        break missingId;
      }

      id = R.id.tv_sing_status;
      TextView tvSingStatus = rootView.findViewById(id);
      if (tvSingStatus == null) {
        break missingId;
      }

      id = R.id.tv_sing_tip;
      TextView tvSingTip = rootView.findViewById(id);
      if (tvSingTip == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentBookshelfBinding((RelativeLayout) rootView, binding_bookshelfLoading,
          flFirstBookCover, flToolbar, ivBlurCover, shelfContainer, tvManageShelf, tvSelectAll,
          tvShelfSearch, tvSing, tvSingStatus, tvSingTip);
    }
    // Reached only through a break; getResourceName turns the failing id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
