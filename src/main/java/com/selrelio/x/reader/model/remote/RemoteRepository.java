/*
 * Wraps BookApi in a lazily created singleton whose base URL is read once from the app's
 * "BASE_URL" meta-data. Most methods add the device IMEI and the session id stored in PrefHelper
 * before delegating. Some then map the response to its data or status, and others return the raw
 * ResponseBean. Both values are read when the method is called, not when the returned Single is
 * subscribed, so a Single built before login carries the old session id. Retrofit sends the
 * request only when the Single is subscribed.
 */
package com.selrelio.x.reader.model.remote;

import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.bean.ReportModel;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.http.RetrofitWrapper;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.utils.Utils;
import com.selrelio.x.reader.model.BookmarkVO;
import com.selrelio.x.reader.model.ChapterInfo;
import com.selrelio.x.reader.model.bean.Chapter;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Map;

/**
 * 书籍仓库
 */

public class RemoteRepository {

    /**
     * volatile makes double-checked locking in getInstance work, so another thread never sees a
     * partly constructed instance.
     */
    private static volatile RemoteRepository sInstance;
    /**
     * Built once in the constructor and shared by all calls.
     */
    private BookApi mBookApi;

    /**
     * Because the base URL is read only here, changing the meta-data later has no effect on this
     * instance.
     */
    private RemoteRepository() {
        mBookApi = RetrofitWrapper.getInstance(AppUtils.getAppMetaData(Utils.getContext(), "BASE_URL"))
                .create(BookApi.class);
    }

    public static RemoteRepository getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed it from each creating one.
        if (sInstance == null) {
            synchronized (RemoteRepository.class) {
                if (sInstance == null) {
                    sInstance = new RemoteRepository();
                }
            }
        }
        return sInstance;
    }

    /**
     * 查询文章内容
     */
    public Single<Chapter> requestChapterContentById(int chapterId) {
        // The status is not checked. If getData() is null, RxJava 2's map rejects the null result
        // and the Single fails with a NullPointerException instead of emitting.
        return mBookApi.requestChapterContentById(chapterId, PrefHelper.INSTANCE.getSessionId())
                .map(dataResponseBean -> dataResponseBean.getData());
    }

    /**
     * 获取书籍章节列表
     */
    public Single<ResponseBean<ChapterInfo>> requestChapterInfo(int bookId, int pageSize, int pageNum) {
        // Paged form: pageSize and pageNum pass straight through.
        return mBookApi.requestChapterInfo(bookId, pageSize, pageNum, DeviceUtils.getIMEI(Utils.getContext()),
                PrefHelper.INSTANCE.getSessionId());
    }

    /**
     * Same endpoint without paging parameters, so the full directory is requested.
     */
    public Single<ResponseBean<ChapterInfo>> requestChapterInfo(int bookId) {
        return mBookApi.requestChapterInfo(bookId, DeviceUtils.getIMEI(Utils.getContext()),
                PrefHelper.INSTANCE.getSessionId());
    }


    /**
     * 保存阅读进度
     */
    public Single<ResponseBean<BookShelfDataModel>> requestSaveReadProgress(int bookId
            , int chapterId, int chapterPos, String pagePos, int whetherRemind) {
        // chapterPos is turned into text (for example 3 becomes "3"). flag is null, so it is not
        // sent. whetherRemind is autoboxed, so it is always sent.
        return mBookApi.requestSaveReadProgress(bookId, chapterId, String.valueOf(chapterPos),
                null, DeviceUtils.getIMEI(Utils.getContext()), pagePos, PrefHelper.INSTANCE.getSessionId(), whetherRemind);
    }

    /**
     * 查询书籍详情
     */
    public Single<BookDetailDataModel> requestBookDetail(int bookId) {
        String sessionId = PrefHelper.INSTANCE.getSessionId();
        return mBookApi.requestBookDetail(bookId, DeviceUtils.getIMEI(Utils.getContext()), sessionId)
                .map(dataResponseBean -> dataResponseBean.getData());
    }

    /**
     * 添加书签
     */
    public Single<Boolean> requestAddBookmark(BookmarkVO bookmarkVO) {
        return mBookApi.requestSaveBookmark(bookmarkVO)
                .map(dataResponseBean -> {
                    // True only when status is 1 and the returned count is positive, so status 1
                    // with data 0 gives false. The null check runs before the comparison, so null
                    // data gives false instead of an unboxing error.
                    if (dataResponseBean.getStatus() == 1 && dataResponseBean.getData() != null &&
                            dataResponseBean.getData() > 0) {
                        return true;
                    } else {
                        return false;
                    }
                });
    }

    /**
     * 添加进书架
     */
    public Single<ResponseBean<Integer>> requestAddToBookshelf(int bookId, String imei, String sessionId) {
        // Unlike the other methods, the caller supplies the IMEI and session id.
        return mBookApi.requestSaveToBookshelf(bookId, imei, sessionId);
    }

    /**
     * 分享
     */
    public Single<Integer> requestSendShare(String sessionId) {
        // Emits the response status, not its data.
        return mBookApi.requestSendShare(sessionId)
                .map(dataResponseBean -> dataResponseBean.getStatus());
    }

    /**
     * 阅读时长
     */
    public Single<Integer> requestSendReadTime(String sessionId) {
        // Emits the data, so a null data field fails the Single just as in
        // requestChapterContentById.
        return mBookApi.requestSendReadTime(sessionId)
                .map(dataResponseBean -> dataResponseBean.getData());
    }

    /**
     * 查询书签
     */
    public Single<ArrayList<BookmarkVO>> requestQueryBookmark(String bookId) {
        return mBookApi.requestQueryBookmark(bookId, DeviceUtils.getIMEI(Utils.getContext()), PrefHelper.INSTANCE.getSessionId())
                .map(dataResponseBean -> dataResponseBean.getData());
    }

    /**
     * 删除书签
     */
    public Single<Object> requestDelBookmark(String deleteId) {
        // A null data field here also fails the Single.
        return mBookApi.requestDeleteBookmark(deleteId).map(dataResponseBean -> dataResponseBean.getData());
    }


    /**
     * 上报数据
     */
    public Single<ResponseBean<Object>> reportData(ReportModel model) {

        // Raw pass-through; the caller inspects the status.
        return mBookApi.reportData(model);
    }

    /**
     * 获取配置
     */
    @Deprecated
    public Single<ResponseBean<String>> getConfig(String key) {

        return mBookApi.getConfig(key);
    }

    /**
     * 获取广告配置开关
     */
    public Single<ResponseBean<Map<String, Integer>>> getAdConfig() {
        // The map presumably holds integer flags keyed by string, returned as received.
        return mBookApi.getAdConfig();
    }
}
