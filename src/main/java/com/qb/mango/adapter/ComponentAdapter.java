/*
 * Subclass of BaseRecyclerAdapter that adds no members or overrides.
 */
package com.qb.mango.adapter;

public class ComponentAdapter extends BaseRecyclerAdapter {
}
