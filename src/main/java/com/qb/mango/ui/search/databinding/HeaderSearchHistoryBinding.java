/*
 * Binds the search history header layout: the RelativeLayout root and one required text view,
 * looked up by id. inflate builds the layout and passes it to bind, which throws with the resource
 * name if the view is absent.
 */
package com.qb.mango.ui.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.search.R;

public final class HeaderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView searchHistoryDel;

  private HeaderSearchHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView searchHistoryDel) {
    this.rootView = rootView;
    this.searchHistoryDel = searchHistoryDel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent supplies layout params; attaching by hand needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.header_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the exception, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.search_history_del;
      TextView searchHistoryDel = rootView.findViewById(id);
      if (searchHistoryDel == null) {
        break missingId;
      }

      // The root cast throws a class cast error if the layout root is not a RelativeLayout.
      return new HeaderSearchHistoryBinding((RelativeLayout) rootView, searchHistoryDel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
