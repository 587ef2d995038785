package com.qb.mango.widget.rv;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing inside a grid of spanCount columns: rowSpacing pixels between rows and
 * columnSpacing pixels between columns, none on the outer edges. The first startFrom items
 * (full-width rows above the grid) get no spacing and are not counted in the grid.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;
    private final int startFrom;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this(spanCount, rowSpacing, columnSpacing, 0);
    }

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing, int startFrom) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
        this.startFrom = startFrom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - startFrom;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each item gives up the same width, so the columns stay equally wide: with 3 columns
        // and 12px spacing, left/right are 0/8, 4/4 and 8/0.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
