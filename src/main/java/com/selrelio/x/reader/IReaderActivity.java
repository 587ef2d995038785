/*
 * Callbacks through which XReaderPresenter returns results to the reader screen: chapter load
 * outcomes, the chapter list, book detail, bookmarks, bookshelf and read-time results, plus the
 * hosting Activity.
 */
package com.selrelio.x.reader;

import android.app.Activity;

import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.BookShelfDataModel;
import com.selrelio.x.reader.model.BookmarkVO;
import com.selrelio.x.reader.model.bean.Chapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface IReaderActivity {

    void errorChapter();

    void finishChapter();

    Activity getActivity();

    void showCategory(List<Chapter> bookChapterList);

    void showNetworkError();

    void postUpdateEvent(BookShelfDataModel model);

    /**
     * Receives null when the ad configuration request fails.
     */
    void requestAd(Map<String, Integer> data);

    void onLoadBookDetail(BookDetailDataModel bookDetailModel);

    void onBookMarkLoaded(ArrayList<BookmarkVO> list);

    /**
     * pos is whatever was passed to deleteBookmark, echoed back for both outcomes.
     */
    void onBookMarkDeleted(boolean success, int pos);

    void onAddBookmark(boolean success);

    void onAddBookshelf(boolean success);

    void onRequestSendReadTime(int code);

    void closeActivity();
}
