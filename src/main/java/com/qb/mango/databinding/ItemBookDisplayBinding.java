/*
 * Wraps the item_book_display layout: a RelativeLayout root with seven child views, namely an
 * ImageView for the cover, a CardView, and five TextViews for the brief, length, name, status and
 * score. Both inflate overloads end in bind, which resolves the seven views by id in a fixed
 * order. The first one that is absent aborts binding with an exception naming its id, so a
 * returned binding always has every field set.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;

public final class ItemBookDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bookBrief;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookLength;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookNameStatus;

  @NonNull
  public final TextView bookScore;

  @NonNull
  public final CardView component1BookCoverBox;

  /**
   * Private, so every instance comes from bind, after all seven views have been checked for null.
   */
  private ItemBookDisplayBinding(@NonNull RelativeLayout rootView, @NonNull TextView bookBrief,
      @NonNull ImageView bookCover, @NonNull TextView bookLength, @NonNull TextView bookName,
      @NonNull TextView bookNameStatus, @NonNull TextView bookScore,
      @NonNull CardView component1BookCoverBox) {
    this.rootView = rootView;
    this.bookBrief = bookBrief;
    this.bookCover = bookCover;
    this.bookLength = bookLength;
    this.bookName = bookName;
    this.bookNameStatus = bookNameStatus;
    this.bookScore = bookScore;
    this.component1BookCoverBox = component1BookCoverBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent so its layout parameters apply to the root, but never attached
    // here. addView attaches only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_book_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDisplayBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early only on a failed lookup, with id still holding the id that
    // was searched. For example, if book_score is absent, the first five lookups succeed, the
    // sixth breaks out, and the exception names book_score rather than component_1_book_cover_box.
    missingId: {
      id = R.id.book_brief;
      // findViewById also matches the root and any descendant, so these views may sit at any depth
      // under the RelativeLayout.
      TextView bookBrief = rootView.findViewById(id);
      if (bookBrief == null) {
        break missingId;
      }

      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_length;
      TextView bookLength = rootView.findViewById(id);
      if (bookLength == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.book_name_status;
      TextView bookNameStatus = rootView.findViewById(id);
      if (bookNameStatus == null) {
        break missingId;
      }

      id = R.id.book_score;
      TextView bookScore = rootView.findViewById(id);
      if (bookScore == null) {
        break missingId;
      }

      id = R.id.component_1_book_cover_box;
      CardView component1BookCoverBox = rootView.findViewById(id);
      if (component1BookCoverBox == null) {
        break missingId;
      }

      // Reached only after all seven lookups pass. The cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemBookDisplayBinding((RelativeLayout) rootView, bookBrief, bookCover, bookLength,
          bookName, bookNameStatus, bookScore, component1BookCoverBox);
    }
    // getResourceName converts the stored id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
