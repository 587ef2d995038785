/*
 * Holds the ListView and three TextViews of the fragment_catalog layout, rooted in a LinearLayout.
 * Callers either inflate the layout, which routes through bind, or call bind on an existing view.
 * bind throws NullPointerException naming the first absent id, and otherwise returns an object
 * whose fields never change.
 */
package com.qb.mango.ui.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.bookdetail.R;

public final class FragmentCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listDetailCatalog;

  @NonNull
  public final TextView tvBookChapterOrder;

  @NonNull
  public final TextView tvBookChapterStatus;

  @NonNull
  public final TextView tvBookStatus;

  private FragmentCatalogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listDetailCatalog, @NonNull TextView tvBookChapterOrder,
      @NonNull TextView tvBookChapterStatus, @NonNull TextView tvBookStatus) {
    this.rootView = rootView;
    this.listDetailCatalog = listDetailCatalog;
    this.tvBookChapterOrder = tvBookChapterOrder;
    this.tvBookChapterStatus = tvBookChapterStatus;
    this.tvBookStatus = tvBookStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached so the returned view is this layout's root, then adds it to parent
   * only on request; true with a null parent throws at addView.
   */
  @NonNull
  public static FragmentCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCatalogBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check leaves this labeled block early, skipping the return and falling through to
    // the throw below.
    missingId: {
      id = R.id.list_detail_catalog;
      // The search covers the root and every descendant, so the list may be nested at any depth; a
      // view with this id but not a ListView fails the assignment with ClassCastException.
      ListView listDetailCatalog = rootView.findViewById(id);
      if (listDetailCatalog == null) {
        break missingId;
      }

      id = R.id.tv_book_chapter_order;
      TextView tvBookChapterOrder = rootView.findViewById(id);
      if (tvBookChapterOrder == null) {
        break missingId;
      }

      id = R.id.tv_book_chapter_status;
      TextView tvBookChapterStatus = rootView.findViewById(id);
      if (tvBookChapterStatus == null) {
        break missingId;
      }

      id = R.id.tv_book_status;
      TextView tvBookStatus = rootView.findViewById(id);
      if (tvBookStatus == null) {
        break missingId;
      }

      // Built only after all four lookups returned views, so every field is non-null as annotated.
      return new FragmentCatalogBinding((LinearLayout) rootView, listDetailCatalog,
          tvBookChapterOrder, tvBookChapterStatus, tvBookStatus);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null; its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
