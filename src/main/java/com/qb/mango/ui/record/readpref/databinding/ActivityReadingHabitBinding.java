/*
 * Binds the reading-habit screen layout to typed fields. inflate loads the layout, adds it to the
 * parent if asked, and passes the root to bind. bind looks up a confirm text view and two
 * XGrideView grids by id. A binding is built only when all three views are found; otherwise bind
 * throws, naming the resource of the first missing id.
 */
package com.qb.mango.ui.record.readpref.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qb.mango.ui.record.readpref.R;
import com.qb.mango.widget.XGrideView;

public final class ActivityReadingHabitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chosenConfirm;

  @NonNull
  public final XGrideView readHabitBoyGrid;

  @NonNull
  public final XGrideView readHabitGirlGrid;

  private ActivityReadingHabitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chosenConfirm, @NonNull XGrideView readHabitBoyGrid,
      @NonNull XGrideView readHabitGirlGrid) {
    this.rootView = rootView;
    this.chosenConfirm = chosenConfirm;
    this.readHabitBoyGrid = readHabitBoyGrid;
    this.readHabitGirlGrid = readHabitGirlGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadingHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadingHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the parent supplies layout params while
    // attachment happens explicitly below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_reading_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadingHabitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the missing view's
    // id, so the code after the block runs only on failure.
    missingId: {
      id = R.id.chosen_confirm;
      TextView chosenConfirm = rootView.findViewById(id);
      if (chosenConfirm == null) {
        break missingId;
      }

      id = R.id.read_habit_boy_grid;
      XGrideView readHabitBoyGrid = rootView.findViewById(id);
      if (readHabitBoyGrid == null) {
        break missingId;
      }

      id = R.id.read_habit_girl_grid;
      XGrideView readHabitGirlGrid = rootView.findViewById(id);
      if (readHabitGirlGrid == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityReadingHabitBinding((LinearLayout) rootView, chosenConfirm,
          readHabitBoyGrid, readHabitGirlGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
