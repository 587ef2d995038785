/*
 * Binds the item_book_layout_type_3 layout, a RelativeLayout root with ten required children, to
 * typed final fields. Five IDs carry a component_1 prefix; the rest carry a book_ prefix or are
 * triangle_up. The inflate overloads build the tree and feed it to bind, which is also usable on a
 * tree inflated elsewhere. bind searches for every child in declaration order, returns a binding
 * only when all are present, and otherwise throws naming the first missing ID.
 */
package com.qb.mango.ui.home.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.home.library.R;

public final class ItemBookLayoutType3Binding implements ViewBinding {
  /**
   * The outermost view of the layout, handed out by getRoot; the child fields were all found by
   * searching from it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookBrief;

  @NonNull
  public final LinearLayout bookBriefBox;

  @NonNull
  public final TextView bookFever;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final TextView component1BookBrief;

  @NonNull
  public final TextView component1BookCategory;

  @NonNull
  public final ImageView component1BookCover;

  @NonNull
  public final CardView component1BookCoverBox;

  @NonNull
  public final TextView component1BookName;

  @NonNull
  public final ImageView triangleUp;

  /**
   * Private; bind calls it only once all ten views have been found, so no field is null.
   */
  private ItemBookLayoutType3Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView bookBrief, @NonNull LinearLayout bookBriefBox,
      @NonNull TextView bookFever, @NonNull TextView bookScore,
      @NonNull TextView component1BookBrief, @NonNull TextView component1BookCategory,
      @NonNull ImageView component1BookCover, @NonNull CardView component1BookCoverBox,
      @NonNull TextView component1BookName, @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.bookBrief = bookBrief;
    this.bookBriefBox = bookBriefBox;
    this.bookFever = bookFever;
    this.bookScore = bookScore;
    this.component1BookBrief = component1BookBrief;
    this.component1BookCategory = component1BookCategory;
    this.component1BookCover = component1BookCover;
    this.component1BookCoverBox = component1BookCoverBox;
    this.component1BookName = component1BookName;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned on its own, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so the return is the layout root and not parent. Parent only
    // supplies layout params, and the addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutType3Binding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before searching, so a break leaves the failing ID behind. If
    // component_1_book_cover is absent, for example, six lookups succeed and the error names that
    // seventh ID.
    missingId: {
      id = R.id.book_brief;
      TextView bookBrief = (TextView) rootView.findViewById(id);
      if (bookBrief == null) {
        break missingId;
      }

      id = R.id.book_brief_box;
      LinearLayout bookBriefBox = (LinearLayout) rootView.findViewById(id);
      if (bookBriefBox == null) {
        break missingId;
      }

      id = R.id.book_fever;
      TextView bookFever = (TextView) rootView.findViewById(id);
      if (bookFever == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = (TextView) rootView.findViewById(id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.component_1_book_brief;
      TextView component1BookBrief = (TextView) rootView.findViewById(id);
      if (component1BookBrief == null) {
        break missingId;
      }

      id = R.id.component_1_book_category;
      TextView component1BookCategory = (TextView) rootView.findViewById(id);
      if (component1BookCategory == null) {
        break missingId;
      }

      id = R.id.component_1_book_cover;
      // The cast assumes this ID belongs to an ImageView; any other class raises
      // ClassCastException rather than the missing-view error.
      ImageView component1BookCover = (ImageView) rootView.findViewById(id);
      if (component1BookCover == null) {
        break missingId;
      }

      id = R.id.component_1_book_cover_box;
      CardView component1BookCoverBox = (CardView) rootView.findViewById(id);
      if (component1BookCoverBox == null) {
        break missingId;
      }

      id = R.id.component_1_book_name;
      TextView component1BookName = (TextView) rootView.findViewById(id);
      if (component1BookName == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = (ImageView) rootView.findViewById(id);
      if (triangleUp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ItemBookLayoutType3Binding((RelativeLayout) rootView, bookBrief, bookBriefBox,
          bookFever, bookScore, component1BookBrief, component1BookCategory, component1BookCover,
          component1BookCoverBox, component1BookName, triangleUp);
    }
    // The numeric ID is turned into its package:type/name string so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
