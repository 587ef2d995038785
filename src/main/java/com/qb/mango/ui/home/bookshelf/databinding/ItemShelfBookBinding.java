/*
 * Holds typed references to the views of one shelf row from item_shelf_book, whose root is a
 * SwipeMenuLayout. BookshelfAdapter creates one per view holder and sets text, the cover and click
 * handlers through its fields. inflate builds the row, and bind resolves each child id in a fixed
 * order. It returns a binding only when all children are found and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.qb.mango.ui.home.bookshelf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.bookshelf.R;
import com.qb.mango.widget.SwipeMenuLayout;

public final class ItemShelfBookBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final TextView shelfBookChapter;

  @NonNull
  public final ImageView shelfBookLogo;

  @NonNull
  public final CardView shelfBookLogoBox;

  @NonNull
  public final ImageView shelfBookManageSelectedIb;

  @NonNull
  public final TextView shelfBookName;

  @NonNull
  public final TextView shelfBookReadProgress;

  /**
   * The adapter attaches the open-reader click here, apart from the delete view.
   */
  @NonNull
  public final ConstraintLayout shelfRoot;

  /**
   * The delete view, which the adapter wires to its OnItemDelete listener.
   */
  @NonNull
  public final TextView tvDelete;

  private ItemShelfBookBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull TextView shelfBookChapter, @NonNull ImageView shelfBookLogo,
      @NonNull CardView shelfBookLogoBox, @NonNull ImageView shelfBookManageSelectedIb,
      @NonNull TextView shelfBookName, @NonNull TextView shelfBookReadProgress,
      @NonNull ConstraintLayout shelfRoot, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.shelfBookChapter = shelfBookChapter;
    this.shelfBookLogo = shelfBookLogo;
    this.shelfBookLogoBox = shelfBookLogoBox;
    this.shelfBookManageSelectedIb = shelfBookManageSelectedIb;
    this.shelfBookName = shelfBookName;
    this.shelfBookReadProgress = shelfBookReadProgress;
    this.shelfRoot = shelfRoot;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShelfBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached row; the adapter instead uses the three-argument form with its parent
    // and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShelfBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here. When attachToParent is true it must be non-null, because
    // addView is called on it below.
    View root = inflater.inflate(R.layout.item_shelf_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShelfBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id for the
    // message below.
    missingId: {
      id = R.id.shelf_book_chapter;
      TextView shelfBookChapter = rootView.findViewById(id);
      if (shelfBookChapter == null) {
        break missingId;
      }

      id = R.id.shelf_book_logo;
      ImageView shelfBookLogo = rootView.findViewById(id);
      if (shelfBookLogo == null) {
        break missingId;
      }

      id = R.id.shelf_book_logo_box;
      CardView shelfBookLogoBox = rootView.findViewById(id);
      if (shelfBookLogoBox == null) {
        break missingId;
      }

      id = R.id.shelf_book_manage_selected_ib;
      ImageView shelfBookManageSelectedIb = rootView.findViewById(id);
      if (shelfBookManageSelectedIb == null) {
        break missingId;
      }

      id = R.id.shelf_book_name;
      TextView shelfBookName = rootView.findViewById(id);
      if (shelfBookName == null) {
        break missingId;
      }

      id = R.id.shelf_book_read_progress;
      TextView shelfBookReadProgress = rootView.findViewById(id);
      if (shelfBookReadProgress == null) {
        break missingId;
      }

      id = R.id.shelf_root;
      ConstraintLayout shelfRoot = rootView.findViewById(id);
      if (shelfRoot == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // The cast requires the row root to be a SwipeMenuLayout.
      return new ItemShelfBookBinding((SwipeMenuLayout) rootView, shelfBookChapter, shelfBookLogo,
          shelfBookLogoBox, shelfBookManageSelectedIb, shelfBookName, shelfBookReadProgress,
          shelfRoot, tvDelete);
    }
    // Reached only through a break; the thrown message names the resource of the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
