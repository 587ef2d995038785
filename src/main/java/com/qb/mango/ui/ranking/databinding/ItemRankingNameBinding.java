/*
 * Binds the ranking-name item, a FrameLayout whose root also serves as the flRankingName field and
 * holds a single text view. bind resolves that text view by id and throws a NullPointerException
 * naming the id if it is absent.
 */
package com.qb.mango.ui.ranking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.ranking.R;

public final class ItemRankingNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRankingName;

  @NonNull
  public final TextView tvRankingName;

  private ItemRankingNameBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRankingName, @NonNull TextView tvRankingName) {
    this.rootView = rootView;
    this.flRankingName = flRankingName;
    this.tvRankingName = tvRankingName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ranking_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingNameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    FrameLayout flRankingName = (FrameLayout) rootView;

    // With only one child to find, the check and throw sit inline instead of in a labeled block.
    int id = R.id.tv_ranking_name;
    TextView tvRankingName = rootView.findViewById(id);
    if (tvRankingName == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemRankingNameBinding((FrameLayout) rootView, flRankingName, tvRankingName);
  }
}
