/*
 * Gives typed access to the layout_novice_cardview layout: the root LinearLayout, also exposed as
 * cardNovice, and six text views. Both inflate overloads end in bind. bind casts the root first,
 * then looks up the six children by id in a fixed order. The holder is built only when all six are
 * found. Otherwise a NullPointerException reports the resource name of the first id that returned
 * null.
 */
package com.qb.mango.ui.point.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.point.R;

public final class LayoutNoviceCardviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardNovice;

  @NonNull
  public final TextView tvGoRead10;

  @NonNull
  public final TextView tvGoRead30;

  @NonNull
  public final TextView tvHasReaded;

  @NonNull
  public final TextView tvHasReaded30;

  @NonNull
  public final TextView tvHasRegistered;

  @NonNull
  public final TextView tvRevScore;

  private LayoutNoviceCardviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardNovice, @NonNull TextView tvGoRead10,
      @NonNull TextView tvGoRead30, @NonNull TextView tvHasReaded, @NonNull TextView tvHasReaded30,
      @NonNull TextView tvHasRegistered, @NonNull TextView tvRevScore) {
    this.rootView = rootView;
    this.cardNovice = cardNovice;
    this.tvGoRead10 = tvGoRead10;
    this.tvGoRead30 = tvGoRead30;
    this.tvHasReaded = tvHasReaded;
    this.tvHasReaded30 = tvHasReaded30;
    this.tvHasRegistered = tvHasRegistered;
    this.tvRevScore = tvRevScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoviceCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoviceCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the view reaches the parent only through the explicit addView.
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_novice_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoviceCardviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cardNovice is the root view itself, so it is the same object getRoot() returns. A root of
      // another type throws ClassCastException here, before any child lookup.
      LinearLayout cardNovice = (LinearLayout) rootView;

      // The order of these six lookups fixes which id is reported. If both tv_go_read_30 and
      // tv_rev_score are absent, only tv_go_read_30 appears in the message.
      id = R.id.tv_go_read_10;
      TextView tvGoRead10 = rootView.findViewById(id);
      if (tvGoRead10 == null) {
        break missingId;
      }

      id = R.id.tv_go_read_30;
      TextView tvGoRead30 = rootView.findViewById(id);
      if (tvGoRead30 == null) {
        break missingId;
      }

      id = R.id.tv_has_readed;
      TextView tvHasReaded = rootView.findViewById(id);
      if (tvHasReaded == null) {
        break missingId;
      }

      id = R.id.tv_has_readed_30;
      TextView tvHasReaded30 = rootView.findViewById(id);
      if (tvHasReaded30 == null) {
        break missingId;
      }

      id = R.id.tv_has_registered;
      TextView tvHasRegistered = rootView.findViewById(id);
      if (tvHasRegistered == null) {
        break missingId;
      }

      id = R.id.tv_rev_score;
      TextView tvRevScore = rootView.findViewById(id);
      if (tvRevScore == null) {
        break missingId;
      }

      // All six locals are non-null at this point; every failed lookup leaves the block before
      // reaching this line.
      return new LayoutNoviceCardviewBinding((LinearLayout) rootView, cardNovice, tvGoRead10,
          tvGoRead30, tvHasReaded, tvHasReaded30, tvHasRegistered, tvRevScore);
    }
    // id still holds the value assigned just before the failed lookup; getResourceName gives its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
