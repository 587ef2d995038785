package com.qb.mango.adapter;

/**
 * Where a row of BaseRecyclerAdapter lies inside the seize adapter that owns it.
 */
public class SeizePosition {

    private final int subSourcePosition;

    public SeizePosition(int subSourcePosition) {
        this.subSourcePosition = subSourcePosition;
    }

    /**
     * Index of the row in the seize adapter's own items, its header not counted.
     */
    public int getSubSourcePosition() {
        return subSourcePosition;
    }
}
