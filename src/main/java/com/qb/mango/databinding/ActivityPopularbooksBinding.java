/*
 * Wraps the activity_popularbooks layout and exposes its single PullLoadRecyclerView. Both inflate
 * overloads end in bind, which looks the list up by id and throws if it is absent, so a returned
 * binding always holds a non-null list.
 */
package com.qb.mango.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.R;
import com.qb.mango.widget.PullLoadRecyclerView;

public final class ActivityPopularbooksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PullLoadRecyclerView rvPopularBooks;

  private ActivityPopularbooksBinding(@NonNull FrameLayout rootView,
      @NonNull PullLoadRecyclerView rvPopularBooks) {
    this.rootView = rootView;
    this.rvPopularBooks = rvPopularBooks;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopularbooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopularbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attaching is done separately by
    // addView, so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_popularbooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopularbooksBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break leaves id set to rv_popular_books, and the code after the
    // block names it in the exception.
    missingId: {
      id = R.id.rv_popular_books;
      PullLoadRecyclerView rvPopularBooks = rootView.findViewById(id);
      if (rvPopularBooks == null) {
        break missingId;
      }

      return new ActivityPopularbooksBinding((FrameLayout) rootView, rvPopularBooks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
