package com.qb.mango.ui.videolist.spacedecoration;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing around grid items: the subclass says per item which sides (left, top, right, bottom)
 * get the spacing, given in dp.
 */
public abstract class GridItemDecoration extends RecyclerView.ItemDecoration {

  private final int space;

  public GridItemDecoration(Context context, float spaceDp) {
    space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spaceDp,
        context.getResources().getDisplayMetrics());
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
    outRect.set(sides[0] ? space : 0, sides[1] ? space : 0, sides[2] ? space : 0,
        sides[3] ? space : 0);
  }

  /**
   * Which sides of the item at this adapter position are offset: left, top, right, bottom.
   */
  public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);
}
