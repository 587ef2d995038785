/*
 * Wraps a Book with a display type and a span count, so a multi-type list adapter can pick a grid,
 * list or tile layout for each row and a grid can size it. getItemType returns the type fixed at
 * construction.
 */
package com.qb.mango.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qb.mango.bean.Book;

public class MultipleBookItem implements MultiItemEntity {
    public static final int ITEM_IN_GRID = 1;  // 网格显示对应Item类型
    public static final int ITEM_IN_LIST = 2;  // 列表显示对应Item类型
    public static final int ITEM_IN_TILE = 3;  // 瓷贴显示对应Item类型

    private int itemType;  // 显示Item类型
    /**
     * Unlike the item type, this can be changed after creation through setSpanSize.
     */
    private int spanSize;  // 所占格子数
    private Book book;  // 图书

    public MultipleBookItem(int itemType, int spanSize, Book book) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.book = book;
    }
    public int getSpanSize() {
        return spanSize;
    }
    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
    public void setBook(Book book) {
        this.book = book;
    }
    public Book getBook() {
        return book;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
