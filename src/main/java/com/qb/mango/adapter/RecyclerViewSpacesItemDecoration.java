/*
 * Adds fixed pixel gaps around each RecyclerView item. Each side starts at the -1 sentinel,
 * meaning its offset is left untouched. The constructors set either one side or several sides from
 * a map, and getItemOffsets writes only the sides that were set. Optionally the first item's top
 * gap is zeroed, so the list starts flush with its top.
 */
package com.qb.mango.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * RecyclerView 间距设置
 */
public class RecyclerViewSpacesItemDecoration extends RecyclerView.ItemDecoration {
    // 无效间距
    private final static int INVALID_SPACE = -1;
    // 上下左右间距
    private int mLeft = INVALID_SPACE;
    /**
     * Because -1 marks an unset side, a real space of -1 cannot be requested.
     */
    private int mTop = INVALID_SPACE;
    private int mRight = INVALID_SPACE;
    private int mBottom = INVALID_SPACE;
    // 是否保留第一顶部间距
    private boolean mKeepFirstSpace = false;

    /**
     *
     * @param orientation   间距方向
     * @param space         间距
     */
    public RecyclerViewSpacesItemDecoration(ORIENTATION orientation, int space) {
        // Only the chosen side is set; the other three keep the sentinel, so getItemOffsets leaves
        // them as RecyclerView supplied them.
        switch (orientation) {
            case LEFT:
                mLeft = space;
                break;
            case TOP:
                mTop = space;
                break;
            case RIGHT:
                mRight = space;
                break;
            case BOTTOM:
                mBottom = space;
                break;
        }
    }

    /**
     *
     * @param spaces   包含所有方向间距
     */
    public RecyclerViewSpacesItemDecoration(Map<ORIENTATION, Integer> spaces) {
        // A missing key leaves that side unset; for example, a map holding only LEFT=8 and
        // BOTTOM=4 gives an 8px left gap and a 4px bottom gap and nothing else. This constructor
        // leaves mKeepFirstSpace false.
        if (spaces.get(ORIENTATION.LEFT) != null) {
            mLeft = spaces.get(ORIENTATION.LEFT);
        }
        if (spaces.get(ORIENTATION.TOP) != null) {
            mTop = spaces.get(ORIENTATION.TOP);
        }
        if (spaces.get(ORIENTATION.RIGHT) != null) {
            mRight = spaces.get(ORIENTATION.RIGHT);
        }
        if (spaces.get(ORIENTATION.BOTTOM) != null) {
            mBottom = spaces.get(ORIENTATION.BOTTOM);
        }
    }

    /**
     *
     * @param orientation       间距方向
     * @param space             间距
     * @param keepFirstSpace    是否保留第一顶部间距
     */
    public RecyclerViewSpacesItemDecoration(ORIENTATION orientation, int space, boolean keepFirstSpace) {
        // The flag has an effect only when orientation is TOP, since getItemOffsets checks it
        // inside the top branch.
        this(orientation, space);
        mKeepFirstSpace = keepFirstSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mTop != INVALID_SPACE) {
            // When the flag is true, the item at adapter position 0 gets a top offset of 0 while
            // every other item gets mTop.
            if (mKeepFirstSpace && parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            } else {
                outRect.top = mTop;
            }
        }
        if (mLeft != INVALID_SPACE) {
            outRect.left = mLeft;
        }
        if (mRight != INVALID_SPACE) {
            outRect.right = mRight;
        }
        if (mBottom != INVALID_SPACE) {
            outRect.bottom = mBottom;
        }
    }

    // 间距方向
    public enum ORIENTATION {
        LEFT,
        RIGHT,
        TOP,
        BOTTOM
    }
}
