/*
 * Declares, as a Retrofit interface, the app's HTTP endpoints for book lists, search, book detail
 * and chapters, login and account binding, the bookshelf, reading history, points and messages.
 * Each method maps one relative path to a request, and its annotated arguments become query
 * values, form fields or a request body. Most methods return an RxJava Observable, so nothing is
 * sent until something subscribes, and the body is converted into the declared bean type. One
 * method returns a Call instead. The interface keeps no state: callers pass the session id and
 * device imei on every call that needs them.
 */
package com.qb.mango.http

import com.qb.mango.bean.BannerBean
import com.qb.mango.bean.BindPhoneBean
import com.qb.mango.bean.Book
import com.qb.mango.bean.BookDatas
import com.qb.mango.bean.BookDetailDataModel
import com.qb.mango.bean.BookDetailOtherDataModel
import com.qb.mango.bean.BookShelfData
import com.qb.mango.bean.BoyGroupData
import com.qb.mango.bean.CateGoryTypeMainBean
import com.qb.mango.bean.ChapterInfo
import com.qb.mango.bean.EarnPoints
import com.qb.mango.bean.FeedbackModel
import com.qb.mango.bean.GirlGroupData
import com.qb.mango.bean.LeaderboardTop
import com.qb.mango.bean.LoginModel
import com.qb.mango.bean.MessageInfo
import com.qb.mango.bean.MessageNotification
import com.qb.mango.bean.NotificationInfo
import com.qb.mango.bean.PointsData
import com.qb.mango.bean.PointsDetail
import com.qb.mango.bean.ProfileInfoModel
import com.qb.mango.bean.RankingDataModel
import com.qb.mango.bean.ReportModel
import com.qb.mango.bean.ResponseBean
import com.qb.mango.bean.RewardMsg
import com.qb.mango.bean.SearchResultBean
import com.qb.mango.bean.ShareResponse
import com.qb.mango.bean.SystemMsg
import com.qb.mango.bean.SystemParamater
import com.qb.mango.bean.UpgradeInfo
import com.qb.mango.bean.UserInfo
import com.qb.mango.bean.UserPrefs
import com.qb.mango.bean.VideoListDetailModel
import com.qb.mango.bean.WeeklyReadInfo
import com.qb.mango.data.db.model.GChapter

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Implementations come from Retrofit.create. The paths have no leading slash, so each one is
 * resolved against the base URL's path rather than replacing it.
 */
interface ApiService {

    /**
     * The version segment is part of the path, so each version is a separate endpoint, and a
     * caller chooses the revision by choosing the method.
     */
    @GET("app/v1.4/getVersionUpdate")
    fun requestUpgradeInfo(@Query("channel") channel: String, @Query("versionCode") versionCode: String): Observable<ResponseBean<UpgradeInfo>>
    //系统配置接口
    @GET("app/v1.2/getSystemParam")
    fun requestUserSystemParam(): Observable<ResponseBean<SystemParamater>>


    /**
     * sessionId is a non-null String here, unlike the nullable session parameters further down, so
     * Kotlin callers must always supply a string.
     */
    @GET("book/getHotRecommend")
    fun requestHotRecommend(@Query("imei") imei: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sessionId") session: String): Observable<BookDatas<List<Book>>>

    /**
     * This shares its path with requestGirlGroupBooks. The two differ only in the type the body is
     * parsed into, so the caller must pair the gender value with the method whose bean matches
     * that response.
     */
    @GET("book/getBookGroupByCategory")
    fun requestBoyGroupBooks(@Query("gender") gender: Int): Observable<ResponseBean<BoyGroupData>>

    /**
     * Counterpart of requestBoyGroupBooks on the same URL, parsing into GirlGroupData instead.
     */
    @GET("book/getBookGroupByCategory")
    fun requestGirlGroupBooks(@Query("gender") gender: Int): Observable<ResponseBean<GirlGroupData>>

    /**
     * Paged with both offset and pageNo/pageSize, and all four values plus type are always sent.
     */
    @GET("book/getBookFromShelf")
    fun requestChosenBooks(@Query("offset") offset: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("type") type: Int): Observable<BookDatas<List<Book>>>

    /**
     * Retrofit leaves a query parameter out of the URL when its value is null. Passing null for
     * bookFinish, bookNum, category or gender drops that filter from the request instead of sending an
     * empty value.
     */
    @GET("book/getBookList")
    fun requestFinishedBooks(@Query("bookFinish") bookFinish: Int?, @Query("bookNum") bookNum: Int?, @Query("category") category: String?, @Query("gender") gender: Int?, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BookDatas<List<Book>>>

    /**
     * The nullable bookFinish, bookNum, category, gender and orderType work as in requestFinishedBooks
     * and are left out when null. pageNo and pageSize are always present.
     */
    @GET("book/v1.6/getBookList")
    fun requestBookListCommon(
        @Query("bookFinish") bookFinish: Int?, @Query("bookNum")
        bookNum: Int?,
        @Query("category") category: String?,
        @Query("gender") gender: Int?,
        @Query("orderType") orderType: String?,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<BookDatas<List<Book>>>


    /**
     * gender is sent as a plain integer query value, and the method does not interpret it.
     */
    @GET("book/getPopularList")
    fun requestPopularBooks(@Query("gender") gender: Int): Observable<BookDatas<List<Book>>>

    /**
     * Paged by pageNo and pageSize together with the device imei; no session id is sent.
     */
    @GET("book/v1.3/getGuessYourLikeList")
    fun requestLikeBooks(@Query("imei") imei: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<BookDatas<List<Book>>>


    /**
     * Takes the same parameters and returns the same type as requestBookDetail but targets the
     * v1.4 path, so the two are separate endpoints and both remain callable.
     */
    @GET("book/v1.4/getBookDetail")
    fun requestBookDetailV1_4(@Query("bookId") bookId: Int, @Query("imei") imei: String, @Query("sessionId") session: String): Observable<ResponseBean<BookDetailDataModel>>

    /**
     * This is the v1.6 detail path; bookId, imei and session are all required query values.
     */
    @GET("book/v1.6/getBookDetail")
    fun requestBookDetail(@Query("bookId") bookId: Int, @Query("imei") imei: String, @Query("sessionId") session: String): Observable<ResponseBean<BookDetailDataModel>>

    /**
     * category is left out when null (换一换 tapped before the intro answer has given one).
     */
    @GET("book/otherReaderRecommend")
    fun requestOtherReaderRecommend(@Query("bookId") bookId: Int, @Query("category") category: String?): Observable<ResponseBean<List<BookDetailOtherDataModel>>>

    /**
     * Returns bare strings, whereas requestSearchContent_v1_5 on the v1.5 path parses each entry
     * into a SearchResultBean. Both send the key under the same search parameter.
     */
    @GET("book/getSearch")
    fun requestSearchContent(@Query("search") key: String): Observable<ResponseBean<List<String>>>

    @GET("book/v1.5/getSearch")
    fun requestSearchContent_v1_5(@Query("search") key: String): Observable<ResponseBean<List<SearchResultBean>>>

    /**
     * Retrofit URL-encodes the search value, so callers pass the text unescaped.
     */
    @GET("book/getSearchBook")
    fun requestSearchBooks(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("search") content: String): Observable<BookDatas<List<Book>>>

    /**
     * The chapter count arrives as the ResponseBean payload, an Int.
     */
    @GET("book/getBookChapterCount")
    fun requestBookChapterCount(@Query("bookId") bookId: Int): Observable<ResponseBean<Int>>

    //获取 token
    @GET("aliyun/oss/getPolicy")
    fun requestOssToken(@Query("content") content: String): Call<ResponseBean<String>>

    /**
     * Loads the account for the given session. The result shares the UserInfo type with the login
     * calls below.
     */
    @GET("account/getAccountInfo")
    fun requestUserInfor(@Query("sessionId") session: String): Observable<ResponseBean<UserInfo>>

    /**
     * This shares the modifyInfo path with requestModifyUserInfo. The body is the passed object
     * serialized by the configured converter, so the two methods send differently shaped bodies to
     * one endpoint.
     */
    @POST("account/modifyInfo")
    fun requestModifyUserInfoEx(@Body userInfo: UserInfo): Observable<ResponseBean<Int>>

    /**
     * Profile-editing variant of the call above, posting a ProfileInfoModel as the body.
     */
    @POST("account/modifyInfo")
    fun requestModifyUserInfo(@Body infoModel: ProfileInfoModel): Observable<ResponseBean<Int>>

    @FormUrlEncoded
    @POST("login/getSmsCode")
    fun requestSmsCode(@Field("mobile") mobile: String): Observable<ResponseBean<Any>>

    /**
     * LoginModel is posted as the request body, and the payload is a UserInfo.
     */
    @POST("v1.5/login/withpassword")
    fun requestLoginWithPassword(@Body loginModel: LoginModel): Observable<ResponseBean<UserInfo>>

    /**
     * Posts the same LoginModel type as the login calls and also yields a UserInfo.
     */
    @POST("v1.5/login/editPassword")
    fun requestChangePassword(@Body loginModel: LoginModel): Observable<ResponseBean<UserInfo>>

    /**
     * Shares the LoginModel body and UserInfo payload with requestLoginWithPassword on the bare
     * v1.5/login path.
     */
    @POST("v1.5/login")
    fun requestLogin(@Body loginModel: LoginModel): Observable<ResponseBean<UserInfo>>

    /**
     * The account's sessionId travels as a form field next to the WeChat profile data. sex is a
     * String here, while the check and bind-login calls take an Int, but both end up as text in
     * the form body.
     */
    @FormUrlEncoded
    @POST("account/wxAccountBinding")
    fun requestBindWechat(@Field("nickname") nickname: String, @Field("photo") photo: String, @Field("sessionId") sessionId: String, @Field("sex") gender: String, @Field("uId") openid: String, @Field("dev_num") dev_num: String, @Field("version") version: String): Observable<ResponseBean<Int>>

    /**
     * All nine values are required form fields, and the result is parsed as a UserInfo.
     */
    @FormUrlEncoded
    @POST("login/v1.5/bindWechatLogin")
    fun requestBindwechatLogin(@Field("authCode") authCode: String, @Field("imei") imei: String, @Field("mobile") mobile: String, @Field("nickname") nickname: String, @Field("photo") photo: String, @Field("sex") sex: Int, @Field("uId") openid: String, @Field("dev_num") dev_num: String, @Field("version") version: String): Observable<ResponseBean<UserInfo>>

    /**
     * Posts the invite code with the session id. The payload type is Any, so callers can rely only
     * on the envelope.
     */
    @FormUrlEncoded
    @POST("account/bandingCode")
    fun requestBindInviteCode(@Field("inviteCode") inviteCode: String, @Field("sessionId") sessionId: String): Observable<ResponseBean<Any>>

    /**
     * The whole binding request is one BindPhoneBean body rather than form fields.
     */
    @POST("account/mobileBinding")
    fun requestBindPhone(@Body mb: BindPhoneBean): Observable<ResponseBean<UserInfo>>

    /**
     * Form post of the WeChat profile plus device identifiers, with no session id among the
     * fields.
     */
    @FormUrlEncoded
    @POST("login/wxAccountLogin")
    fun requestLoginByWechat(
        @Field("nickname") nickname: String,
        @Field("photo") photo: String, @Field("sex") gender: String,
        @Field("uId") uid: String, @Field("imei") imei: String, @Field("dev_num") dev_num: String, @Field("version") version: String
    ): Observable<ResponseBean<UserInfo>>  // 第三方登录（微信登录，获取用户id）

    // 第三方登录（微信登录，判断账号绑定情况）
    @FormUrlEncoded
    @POST("login/v1.5/checkWechatLogin")
    fun requestCheckWeChatLoginStatus(
        @Field("imei") imei: String,
        @Field("nickname") nickname: String,
        @Field("photo") photo: String,
        @Field("sex") gender: Int,
        @Field("uId") uid: String, @Field("dev_num") dev_num: String, @Field("version") version: String
    ): Observable<ResponseBean<UserInfo>>

    @GET
    fun requestModuleData(@Url url: String): Observable<BookDatas<List<Book>>>

    /**
     * The Module bean is referenced by its full name because it is not among the imports.
     */
    @GET("module/getIndex")
    fun requestModuleIndex(@Query("type") type: String, @Query("sessionId") sessionId: String, @Query("imei") imei: String): Observable<ResponseBean<List<com.qb.mango.bean.Module>>>

    @GET
    fun requestVideoModuleData(@Url url: String): Observable<ResponseBean<List<VideoListDetailModel>>>

    /**
     * Two overloads share this path, and this one sends no paging parameters at all.
     */
    @GET("book/readTheDirectory")
    fun requestChapterInfo(@Query("bookId") bookId: Int, @Query("imei") imei: String, @Query("sessionId") sessionId: String): Observable<ResponseBean<ChapterInfo>>

    /**
     * Paged overload. The page key here is pageNum, not the pageNo used by the other paged calls,
     * so the names must not be unified.
     */
    @GET("book/readTheDirectory")
    fun requestChapterInfo(@Query("bookId") bookId: Int, @Query("imei") imei: String, @Query("sessionId") sessionId: String, @Query("pageSize") pageSize: Int, @Query("pageNum") pageNum: Int): Observable<ResponseBean<ChapterInfo>>

    //获取UserPrefs
    @GET("preference/getPreference")
    fun requestGetUserPrefs(@Query("imei") imei: String): Observable<ResponseBean<List<UserPrefs>>>

    //添加 UserPrefs
    @POST("preference/addPreference")
    fun requestSetUserPrefs(@Body bean: UserPrefs): Observable<ResponseBean<Any>>

    /**
     * The whole body is parsed into WeeklyReadInfo directly, not into a ResponseBean envelope, so
     * any status fields must come from that type.
     */
    @GET("account/findReadBookByMonth")
    fun requestFindReadRecordByMonth(
        @Query("imei") imei: String,
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sessionId") sessionId: String
    ): Observable<WeeklyReadInfo>


    /**
     * Weekly counterpart on the v1.2 path, with the same parameters and the same WeeklyReadInfo
     * result as the monthly call.
     */
    @GET("account/v1.2/findReadBookByWeek")
    fun requestWeeklyReadBooks(@Query("imei") imei: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sessionId") sessionId: String): Observable<WeeklyReadInfo>

    //保存阅读进度
    @GET("book/v1.4/saveBookReadingProgress")
    fun requestSaveReadHistory(@Query("bookId") bookId: Int, @Query("chapterId") chapterId: Int, @Query("flag") flag: String, @Query("imei") imei: String, @Query("sessionId") sessionId: String?, @Query("whetherRemind") remind: Int?): Observable<ResponseBean<Int>>

    //书架
    @GET("account/v1.5/myBookshelf")
    fun requestBookShelf(@Query("imei") imei: String, @Query("sessionId") session: String?): Observable<ResponseBean<BookShelfData>>

    /**
     * Form post that sends the session and device ids, and the payload is Any.
     */
    @FormUrlEncoded
    @POST("account/deleteReadingRecord")
    fun requestDeleteReadRecord(@Field("sessionId") sessionId: String, @Field("imei") imei: String): Observable<ResponseBean<Any>>

    @FormUrlEncoded
    @POST("account/deleteBookshelf")
    fun requestDeleteBookFromShelf(@Field("imei") imei: String, @Field("sessionId") sessionId: String, @Field("userBookshelfIds") userBookshelfIds: IntArray): Observable<ResponseBean<Any>>

    /**
     * Its query shape matches requestUpgradeInfo, and the payload is a single String.
     */
    @GET("app/v1.2/getHotFix")
    fun requestFixZipUrl(@Query("channel") channel: String, @Query("versionCode") versionCode: String): Observable<ResponseBean<String>>

    /**
     * Takes no parameters and returns the leaderboards as a list.
     */
    @GET("book/getLeaderboard")
    fun requestRanking(): Observable<ResponseBean<List<RankingDataModel>>>

    /**
     * The gender value is sent under the key sex. The result is a plain list inside the envelope,
     * with no total count.
     */
    @GET("book/v1.6/getLeaderboardBook")
    fun requestRankingDetail(@Query("id") id: Int, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sex") gender: Int): Observable<ResponseBean<List<Book>>>


    /**
     * Keyed only by bookId.
     */
    @GET("book/v1.6/getLeaderboardTop10")
    fun requestLeaderboardTop10(@Query("bookId") bookId: Int): Observable<ResponseBean<LeaderboardTop>>

    //缓存下载
    @GET("book/findChapterContentByChapterId")
    fun requestChapterContentById(@Query("chapterId") chapterId: Int, @Query("sessionId") sessionId: String): Observable<ResponseBean<GChapter>>

    /**
     * Posts a ReportModel body. The Any payload means callers can rely only on the envelope.
     */
    @POST("datastatis/reportStatis")
    fun reportData(@Body reportModel: ReportModel): Observable<ResponseBean<Any>>

    /**
     * sex is a String here, unlike the Int gender of the book calls, and the whole body parses
     * into CateGoryTypeMainBean.
     */
    @GET("book/getCategory")
    fun requestCategoryType(@Query("sex") sex: String): Observable<CateGoryTypeMainBean>

    /**
     * Fetches a single video by id, wrapped in ResponseBean.
     */
    @GET("video/getVideoDetail")
    fun requestVideoDetail(@Query("videoId") videoId: Int): Observable<ResponseBean<VideoListDetailModel>>

    /**
     * Sends the same inviteCode and sessionId fields as requestBindInviteCode, but on the points
     * path and returning a String payload.
     */
    @FormUrlEncoded
    @POST("point/v1.1/sendInviteCode")
    fun requestSendInviteCode(@Field("inviteCode") inviteCode: String, @Field("sessionId") sessionId: String): Observable<ResponseBean<String>>

    //积分相关 接口
    @GET("point/v1.1/checkPointEarn")
    fun requestPointEarn(@Query("sessionId") sessionId: String): Observable<ResponseBean<String>>

    /**
     * The balance comes back as an Int payload.
     */
    @GET("point/v1.1/getCurrentPoints")
    fun requestCurrentPoints(@Query("sessionId") sessionId: String): Observable<ResponseBean<Int>>

    /**
     * The integer type is passed through unchanged as a form field, and the result is an
     * EarnPoints.
     */
    @FormUrlEncoded
    @POST("point/v1.1/sendEarnPoint")
    fun requestEarnPoints(@Field("sessionId") sessionId: String, @Field("type") type: Int): Observable<ResponseBean<EarnPoints>>

    /**
     * The paged history is parsed directly into PointsDetail, without the ResponseBean wrapper.
     */
    @GET("point/v1.1/pointDetail")
    fun requestPointsDetail(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sessionId") sessionId: String): Observable<PointsDetail>

    /**
     * Like the other point posts, it sends only the session id.
     */
    @FormUrlEncoded
    @POST("point/v1.1/sendAnswerQuestion")
    fun requestSendAnswerQuestion(@Field("sessionId") sessionId: String): Observable<ResponseBean<Int>>

    /**
     * Sends only the session id, and the payload is parsed as a ShareResponse.
     */
    @FormUrlEncoded
    @POST("point/v1.1/sendShare")
    fun requestSendShare(@Field("sessionId") sessionId: String): Observable<ResponseBean<ShareResponse>>

    /**
     * A v1.5 form post carrying just the session id, with an Int payload.
     */
    @FormUrlEncoded
    @POST("point/v1.5/sendReadTime")
    fun requestSendReadTime(@Field("sessionId") sessionId: String): Observable<ResponseBean<Int>>

    /**
     * Returns a PointsData payload for the session.
     */
    @GET("point/v1.5/pointCenter")
    fun requestPointsData(@Query("sessionId") sessionId: String): Observable<ResponseBean<PointsData>>

    /**
     * The state comes back as a String payload, which callers must interpret themselves.
     */
    @FormUrlEncoded
    @POST("point/v1.1/isSignIn")
    fun requestSignState(@Field("sessionId") sessionId: String): Observable<ResponseBean<String>>

    /**
     * Uses the same single-field layout as requestSignState, and only the path differs.
     */
    @FormUrlEncoded
    @POST("point/v1.1/signIn")
    fun requestSign(@Field("sessionId") sessionId: String): Observable<ResponseBean<String>>

    /**
     * FeedbackModel is posted as the body, and the payload is an Int.
     */
    @POST("account/feedback/submit")
    fun requestFeedback(@Body feedbackModel: FeedbackModel): Observable<ResponseBean<Int>>

    //加入书架
    @FormUrlEncoded
    @POST("account/addBookshelf")
    fun requestAddToShelf(@Field("bookId") bookId: Int, @Field("imei") imei: String, @Field("sessionId") sessionId: String): Observable<ResponseBean<Int>>

    /**
     * conditions and session are required Strings, and videoId is sent as an Int.
     */
    @GET("video/getVideoDetailList")
    fun requestVideoDetailList(@Query("conditions") conditions: String, @Query("sessionId") session: String, @Query("videoId") videoId: Int): Observable<ResponseBean<List<VideoListDetailModel>>>

    /**
     * All four filter and paging values are always sent.
     */
    @GET("video/getSearchVideo")
    fun requestSearchVideoList(@Query("conditions") conditions: String, @Query("orderType") orderType: String, @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int): Observable<ResponseBean<List<VideoListDetailModel>>>

    /**
     * type is sent as an Int query value.
     */
    @GET("book/v1.4/getBanner")
    fun requestBanner(@Query("type") type: Int): Observable<ResponseBean<List<BannerBean>>>

    //修改头像
    @FormUrlEncoded
    @POST("account/v1.1/updateAvatar")
    fun requestUpdateAvatarEx(@Field("avatarUrl") avatarUrl: String, @Field("sessionId") sessionId: String): Observable<ResponseBean<Any>>

    //消息接口
    @GET("account/v1.1/message/allMessageCount")
    fun requestMsgCounts(@Query("sessionId") sessionId: String): Observable<ResponseBean<String>>

    /**
     * Parsed into MessageInfo typed by SystemMsg, not into ResponseBean.
     */
    @GET("account/message/findMessage")
    fun requestSystemMessages(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sessionId") sessionId: String): Observable<MessageInfo<SystemMsg>>

    /**
     * Takes only the session id and returns a NotificationInfo.
     */
    @GET("account/v1.1/message/findMessageCountByAccount")
    fun requestSystemMessagePre(@Query("sessionId") sessionId: String): Observable<ResponseBean<NotificationInfo>>

    /**
     * Reward counterpart of requestSystemMessages, with the same paging keys and the MessageInfo
     * wrapper.
     */
    @GET("account/v1.1/message/findReward")
    fun requestRewardMessages(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int, @Query("sessionId") sessionId: String): Observable<MessageInfo<RewardMsg>>

    /**
     * Reward counterpart of requestSystemMessagePre, also returning a NotificationInfo.
     */
    @GET("account/v1.1/message/findRewardCountByAccount")
    fun requestRewardMessagePre(@Query("sessionId") sessionId: String): Observable<ResponseBean<NotificationInfo>>

    /**
     * A v1.5 call returning a MessageNotification for the session.
     */
    @GET("account/v1.5/message/findMessageCountAll")
    fun requestMsgNotifications(@Query("sessionId") sessionId: String): Observable<ResponseBean<MessageNotification>>

}
