/*
 * Binds the item_book_layout_type4 layout to typed fields. inflate builds the view tree from that
 * layout and hands it to bind, which looks up the cover image, the name text and the top tag text
 * by id and wraps them with the root LinearLayout. The private constructor sets the fields once,
 * so callers get instances only through inflate or bind. A layout lacking any of the three ids
 * makes bind throw instead of returning a partial binding.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.bookdetail.R;

public final class ItemBookLayoutType4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView itemInGrideBookTagTop;

  private ItemBookLayoutType4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bookCover, @NonNull TextView bookName,
      @NonNull TextView itemInGrideBookTagTop) {
    this.rootView = rootView;
    this.bookCover = bookCover;
    this.bookName = bookName;
    this.itemInGrideBookTagTop = itemInGrideBookTagTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookLayoutType4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookLayoutType4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching is done
    // by the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_book_layout_type4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookLayoutType4Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id left in "id" for the error message.
    int id;
    missingId: {
      id = R.id.book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.item_in_gride_book_tag_top;
      TextView itemInGrideBookTagTop = rootView.findViewById(id);
      if (itemInGrideBookTagTop == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBookLayoutType4Binding((LinearLayout) rootView, bookCover, bookName,
          itemInGrideBookTagTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
