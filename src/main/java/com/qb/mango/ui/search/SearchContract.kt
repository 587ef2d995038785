/*
 * Sets the contract between the search screen and its presenter. The presenter side starts paged
 * or keyword requests and exposes the stored popular and history search terms. The view side
 * receives each result through its own callback.
 */
package com.qb.mango.ui.search

import com.qb.mango.base.mvp.MvpPresenter
import com.qb.mango.base.mvp.MvpView
import com.qb.mango.bean.Book
import com.qb.mango.bean.BookDatas
import com.qb.mango.bean.LocalSearchHistoryItemBean
import com.qb.mango.bean.SearchResultBean

interface SearchContract {
    @JvmSuppressWildcards
    interface ISearchView : MvpView {
        fun onRequestPopularBooks(listBookDatas: BookDatas<List<Book>>, pageCount: Int)
        /**
         * keyWord carries the query back with the results, so the view can match them to the
         * search that produced them.
         */
        fun onRequestSearchBooks(books: BookDatas<List<Book>>, keyWord: String)
        fun onRequestSearchContent(bookNames: List<SearchResultBean>)
        fun onRequestPopularSearchBooks(bookList: List<Book>)
    }

    interface ISearchPresenter<V : ISearchView> : MvpPresenter<V> {
        fun requestPopularBooks(pageNo: Int, pageSize: Int)
        fun requestSearchBooks(pageNo: Int, pageSize: Int, content: String)
        fun requestSearchContent(key: String)
        fun requestPopularSearchBooks(offset: Int, pageNo: Int, pageSize: Int, type: Int)
        /**
         * Declared as a mutable read-only property, so an implementation may return a fresh
         * collection on each read instead of a live view of stored data.
         */
        val popularSearchNames: MutableSet<String>
        val historySearchNames: MutableList<LocalSearchHistoryItemBean>
        /**
         * The only write path for history: changes to historySearchNames reach storage only when
         * the list is passed here.
         */
        fun putHistorySearchName(names: MutableList<LocalSearchHistoryItemBean>)
    }
}
