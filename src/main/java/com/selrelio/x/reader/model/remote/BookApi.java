/*
 * Declares the Retrofit HTTP endpoints for book details, chapter content and directories, reading
 * progress, the bookshelf, sharing, read time, bookmarks, statistics reporting and config;
 * Retrofit generates the implementation (RemoteRepository calls create on it). Every method wraps
 * its payload in ResponseBean, and all but the chapter-count call return a Single. GET calls send
 * query parameters, @FormUrlEncoded POSTs send form fields, and the two @Body POSTs send a JSON
 * object with an explicit Content-Type header. Device IMEI and session id are plain parameters
 * here; the caller fills them in.
 */
package com.selrelio.x.reader.model.remote;

import com.qb.mango.bean.BookDetailDataModel;
import com.qb.mango.bean.BookShelfDataModel;
import com.qb.mango.bean.ReportModel;
import com.qb.mango.bean.ResponseBean;
import com.qb.mango.bean.ShareResponse;
import com.selrelio.x.reader.model.BookmarkVO;
import com.selrelio.x.reader.model.ChapterInfo;
import com.selrelio.x.reader.model.bean.Chapter;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 书籍信息
 */

public interface BookApi {

    /**
     * 获取书籍信息
     */
    @GET("book/v1.4/getBookDetail")
    Single<ResponseBean<BookDetailDataModel>> requestBookDetail(@Query("bookId") int bookId, @Query("imei") String imei
            , @Query("sessionId") String sessionId);

    /**
     * 获取书籍章节内容
     */
    @GET("book/findChapterContentByChapterId")
    Single<ResponseBean<Chapter>> requestChapterContentById(@Query("chapterId") int chapterId, @Query("sessionId") String sessionId);

    /**
     * 获取书籍章节列表
     */
    @GET("book/readTheDirectory")
    Single<ResponseBean<ChapterInfo>> requestChapterInfo(@Query("bookId") int bookId, @Query("pageSize") int pageSize
            , @Query("pageNum") int pageNum, @Query("imei") String imei, @Query("sessionId") String sessionId);

    /**
     * 获取书籍章节列表（不分页）
     */
    @GET("book/readTheDirectory")
    Single<ResponseBean<ChapterInfo>> requestChapterInfo(@Query("bookId") int bookId, @Query("imei") String imei
            , @Query("sessionId") String sessionId);

    /**
     * Unlike every other endpoint, this one returns an Observable and sends only the book id, with
     * no session id or IMEI.
     */
    @GET("book/getBookChapterCount")
    Observable<ResponseBean<Integer>> requestBookChapterCount(@Query("bookId") int bookId);

    @GET("book/v1.5/saveBookReadingProgress")
    Single<ResponseBean<BookShelfDataModel>> requestSaveReadProgress(@Query("bookId") int bookId
            , @Query("chapterId") int chapterId, @Query("chapterPos") String chapterPos, @Query("flag") String flag
            , @Query("imei") String imei, @Query("pagePos") String pagePos
            , @Query("sessionId") String sessionId, @Query("whetherRemind") Integer whetherRemind);

    /**
     * 添加进书架
     */
    @FormUrlEncoded
    @POST("account/addBookshelf")
    Single<ResponseBean<Integer>> requestSaveToBookshelf(@Field("bookId") int bookId, @Field("imei") String imei
            , @Field("sessionId") String sessionId);

    /**
     * 分享
     */
    @FormUrlEncoded
    @POST("point/v1.1/sendShare")
    Single<ResponseBean<ShareResponse>> requestSendShare(@Field("sessionId") String sessionId);

    /**
     * 阅读时长
     */
    @FormUrlEncoded
    @POST("point/v1.5/sendReadTime")
    Single<ResponseBean<Integer>> requestSendReadTime(@Field("sessionId") String sessionId);

    /**
     * The Retrofit converter serializes the bookmark object as the JSON request body, so the
     * header fixes the content type as UTF-8 JSON.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("book/saveBookmark")
    Single<ResponseBean<Integer>> requestSaveBookmark(@Body BookmarkVO bookmarkVO);

    /**
     * bookId is a String here, while the other book endpoints take an int.
     */
    @GET("book/getBookmark")
    Single<ResponseBean<ArrayList<BookmarkVO>>> requestQueryBookmark(@Query("bookId") String bookId,
                                                                      @Query("imei") String imei, @Query("sessionId") String sessionId);

    /**
     * Only the bookmark id is sent, with no session id or IMEI, and the response data is untyped.
     */
    @FormUrlEncoded
    @POST("book/delBookmark")
    Single<ResponseBean<Object>> requestDeleteBookmark(@Field("id") String deleteId);

    /**
     * Uses the same explicit JSON header as saveBookmark, because the report model is sent as the
     * request body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("datastatis/reportStatis")
    Single<ResponseBean<Object>> reportData(@Body ReportModel model);

    /**
     * 获取配置
     */
    @Deprecated
    @GET("config/getConfig")
    Single<ResponseBean<String>> getConfig(@Query("key") String key);
    
    /**
     * 获取外部广告开关状态
     */
    @GET("config/getAboutAdConfig")
    Single<ResponseBean<Map<String,Integer>>>  getAdConfig();
}
