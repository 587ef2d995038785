/*
 * AppDataManager is the app's single data facade. Each call is forwarded unchanged to one of three
 * backends: the preference helper for session and search state, the local database helper for
 * cached user info, read records and chapters, and the Retrofit service for every server request.
 * Nothing here transforms, caches or combines results, and no scheduler is applied, so callers
 * choose threading and error handling on the returned Observable, Completable or Call. The method
 * prefix does not show the backend. Several "request…" methods hit the local database rather than
 * the network, so check the delegate before assuming a network round trip.
 */
package com.qb.mango.data

import com.qb.mango.base.BaseApplication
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
import com.qb.mango.bean.LocalSearchHistoryItemBean
import com.qb.mango.bean.LoginModel
import com.qb.mango.bean.MessageInfo
import com.qb.mango.bean.MessageNotification
import com.qb.mango.bean.Module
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
import com.qb.mango.data.db.AppDbHelper
import com.qb.mango.data.db.DbHelper
import com.qb.mango.data.db.model.GChapter
import com.qb.mango.data.db.model.GReadRecord
import com.qb.mango.data.db.model.GUserInfoEntity
import com.qb.mango.helper.PrefHelper
import com.qb.mango.helper.PreferencesHelper
import com.qb.mango.http.ApiService
import com.qb.mango.http.RetrofitWrapper
import com.qb.mango.utils.AppUtils
import com.qb.mango.utils.LogTool

import io.reactivex.Completable
import io.reactivex.Observable

import retrofit2.Call

/**
 * As a Kotlin object this is a lazily created singleton. Its three fields are set once, in
 * declaration order, the first time any member is touched. Building the API service at that moment
 * reads BaseApplication.instances, so the application instance must exist before AppDataManager is
 * first used.
 */
object AppDataManager : DataManager {
    /**
     * There is one database helper for the whole process, since the singleton creates it exactly
     * once.
     */
    private val mDbHelper: DbHelper = AppDbHelper()
    /**
     * PrefHelper is assigned without construction, so it is itself a singleton object shared with
     * any other code that uses it directly.
     */
    private val mPreferencesHelper: PreferencesHelper = PrefHelper
    // Base URL is read from the "BASE_URL" manifest meta-data
    private val mApiService = RetrofitWrapper.getInstance(
            AppUtils.getAppMetaData(BaseApplication.instances, "BASE_URL")
    ).create(ApiService::class.java)

    /**
     * Reads the session id on PrefHelper directly rather than going through mPreferencesHelper. Both
     * refer to the same PrefHelper object.
     */
    override fun getSessionId(): String {
        return PrefHelper.getSessionId()
    }

    /**
     * This is a local database lookup keyed by session id, not a network call, even though the
     * server also knows the avatar.
     */
    override fun getAvatarUrl(sessionId: String): Observable<String> {
        return mDbHelper.getAvatarUrl(sessionId)
    }

    /**
     * The nickname is also read from the local user-info store for the given session id.
     */
    override fun getNickname(sessionId: String): Observable<String> {
        return mDbHelper.getNickname(sessionId)
    }

    /**
     * The session id is written through the same PrefHelper object that getSessionId reads from.
     */
    override fun updateSessionId(sessionId: String) {
        mPreferencesHelper.updateSessionId(sessionId)
    }

    /**
     * Popular search names are stored as a Set, so duplicates collapse before persisting.
     */
    override fun putPopularSearchNames(names: Set<String>) {
        mPreferencesHelper.putPopularSearchNames(names)
    }

    override fun getPopularSearchNames(): Set<String> {
        return mPreferencesHelper.getPopularSearchNames()
    }

    /**
     * Search history is stored as a List, so the order and any repeats the caller passes are kept
     * as given.
     */
    override fun putHistorySearchNames(names: List<LocalSearchHistoryItemBean>) {
        mPreferencesHelper.putHistorySearchNames(names)
    }

    override fun getHistorySearchNames(): List<LocalSearchHistoryItemBean> {
        return mPreferencesHelper.getHistorySearchNames()
    }

    /**
     * The banner type integer is sent as is. Its meaning is defined by the server, not here.
     */
    override fun requestBanner(type: Int): Observable<ResponseBean<List<BannerBean>>> {
        return mApiService.requestBanner(type)
    }

    /**
     * Both offset and pageNo are forwarded, and they are not reconciled here. Callers decide which
     * one the server should honour.
     */
    override fun requestChosenBooks(offset: Int, pageNo: Int, pageSize: Int, type: Int): Observable<BookDatas<List<Book>>> {
        return mApiService.requestChosenBooks(offset, pageNo, pageSize, type)
    }

    override fun requestLikeBooks(imei: String, pageNo: Int, pageSize: Int): Observable<BookDatas<List<Book>>> {
        return mApiService.requestLikeBooks(imei, pageNo, pageSize)
    }

    /**
     * The filters are nullable and passed through unchanged, so a caller can leave any of
     * book-finish state, count, category or gender unset.
     */
    override fun requestFinishedBooks(bookFinish: Int?, bookNum: Int?, category: String?, gender: Int?, pageNo: Int, pageSize: Int): Observable<BookDatas<List<Book>>> {
        return mApiService.requestFinishedBooks(bookFinish, bookNum, category, gender, pageNo, pageSize)
    }

    /**
     * This has the same filters as requestFinishedBooks plus an optional orderType, and serves as
     * the general-purpose book list query.
     */
    override fun requestBookListCommon(bookFinish: Int?, bookNum: Int?, category: String?, gender: Int?, orderType: String?, pageNo: Int, pageSize: Int): Observable<BookDatas<List<Book>>> {
        return mApiService.requestBookListCommon(bookFinish, bookNum, category, gender, orderType, pageNo, pageSize)
    }

    override fun requestPopularBooks(gender: Int): Observable<BookDatas<List<Book>>> {
        return mApiService.requestPopularBooks(gender)
    }

    override fun requestGirlGroupBooks(gender: Int): Observable<ResponseBean<GirlGroupData>> {
        return mApiService.requestGirlGroupBooks(gender)
    }

    override fun requestBoyGroupBooks(gender: Int): Observable<ResponseBean<BoyGroupData>> {
        return mApiService.requestBoyGroupBooks(gender)
    }


    /**
     * The older search suggestion returns plain strings. Compare requestSearchContent_v1_5 below,
     * which returns structured SearchResultBean items for the same key.
     */
    override fun requestSearchContent(key: String): Observable<ResponseBean<List<String>>> {
        return mApiService.requestSearchContent(key)
    }

    override fun requestSearchContent_v1_5(key: String): Observable<ResponseBean<List<SearchResultBean>>> {
        return mApiService.requestSearchContent_v1_5(key)
    }

    /**
     * This is a paged full search. Page arguments come before the query text, unlike
     * requestSearchContent.
     */
    override fun requestSearchBooks(pageNo: Int, pageSize: Int, content: String): Observable<BookDatas<List<Book>>> {
        return mApiService.requestSearchBooks(pageNo, pageSize, content)
    }

    /**
     * The channel and version code are sent as strings, so numeric version codes must be converted
     * by the caller.
     */
    override fun requestFixZipUrl(channel: String, versionCode: String): Observable<ResponseBean<String>> {
        return mApiService.requestFixZipUrl(channel, versionCode)
    }

    /**
     * The points, sign and message-count calls take the session id explicitly rather than reading
     * getSessionId, so a stale id supplied by the caller is sent as is.
     */
    override fun requestPointEarn(sessionId: String): Observable<ResponseBean<String>> {
        return mApiService.requestPointEarn(sessionId)
    }

    override fun requestMsgCounts(sessionId: String): Observable<ResponseBean<String>> {
        return mApiService.requestMsgCounts(sessionId)
    }

    override fun requestUpgradeInfo(channel: String, versionCode: String): Observable<ResponseBean<UpgradeInfo>> {
        return mApiService.requestUpgradeInfo(channel, versionCode)
    }

    override fun requestSignState(sessionId: String): Observable<ResponseBean<String>> {
        return mApiService.requestSignState(sessionId)
    }

    override fun requestPointsData(sessionId: String): Observable<ResponseBean<PointsData>> {
        return mApiService.requestPointsData(sessionId)
    }

    /**
     * The current point balance comes back as a bare Int inside ResponseBean.
     */
    override fun requestCurrentPoints(sessionId: String): Observable<ResponseBean<Int>> {
        return mApiService.requestCurrentPoints(sessionId)
    }

    /**
     * The type selects which earning action is being credited. It is forwarded without validation.
     */
    override fun requestEarnPoints(sessionId: String, type: Int): Observable<ResponseBean<EarnPoints>> {
        return mApiService.requestEarnPoints(sessionId, type)
    }

    /**
     * Code-based login, password login and password change all send a LoginModel and expect
     * UserInfo back. They differ only in the endpoint chosen.
     */
    override fun requestLogin(loginModel: LoginModel): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestLogin(loginModel)
    }

    override fun requestLoginWithPassword(loginModel: LoginModel): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestLoginWithPassword(loginModel)
    }

    override fun requestChangePassword(loginModel: LoginModel): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestChangePassword(loginModel)
    }

    override fun requestBindPhone(mb: BindPhoneBean): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestBindPhone(mb)
    }

    /**
     * The SMS-code response payload is typed Any, so callers should rely on the ResponseBean
     * status rather than its data.
     */
    override fun requestSmsCode(mobile: String): Observable<ResponseBean<Any>> {
        return mApiService.requestSmsCode(mobile)
    }

    /**
     * This returns a plain Long instead of a stream, so the insert happens on whatever thread
     * calls it.
     */
    override fun insertUserInfo(userInfo: GUserInfoEntity): Long {
        return mDbHelper.insertUserInfo(userInfo)
    }

    /**
     * The Completable signals success or failure only. No deleted count is reported.
     */
    override fun deleteUserInfo(sessionId: String): Completable {
        return mDbHelper.deleteUserInfo(sessionId)
    }

    override fun queryUserInfo(session: String): Observable<GUserInfoEntity> {
        return mDbHelper.queryUserInfo(session)
    }

    /**
     * Sending an invite code and binding one are separate endpoints with the same arguments in the
     * same order.
     */
    override fun requestSendInviteCode(inviteCode: String, sessionId: String): Observable<ResponseBean<String>> {
        return mApiService.requestSendInviteCode(inviteCode, sessionId)
    }

    override fun requestBindInviteCode(inviteCode: String, sessionId: String): Observable<ResponseBean<Any>> {
        return mApiService.requestBindInviteCode(inviteCode, sessionId)
    }

    /**
     * Weekly reading history is returned as WeeklyReadInfo directly, without the ResponseBean
     * wrapper used by most calls.
     */
    override fun requestWeeklyReadBooks(imei: String, pageNo: Int, pageSize: Int, sessionId: String): Observable<WeeklyReadInfo> {
        return mApiService.requestWeeklyReadBooks(imei, pageNo, pageSize, sessionId)
    }

    override fun requestSystemMessagePre(sessionId: String): Observable<ResponseBean<NotificationInfo>> {
        return mApiService.requestSystemMessagePre(sessionId)
    }

    override fun requestRewardMessagePre(sessionId: String): Observable<ResponseBean<NotificationInfo>> {
        return mApiService.requestRewardMessagePre(sessionId)
    }

    override fun requestMsgNotifications(sessionId: String): Observable<ResponseBean<MessageNotification>> {
        return mApiService.requestMsgNotifications(sessionId)
    }

    /**
     * System and reward message lists share the paging signature, with pageNo first, but are typed
     * with different message classes.
     */
    override fun requestSystemMessages(pageNo: Int, pageSize: Int, sessionId: String): Observable<MessageInfo<SystemMsg>> {
        return mApiService.requestSystemMessages(pageNo, pageSize, sessionId)
    }

    override fun requestRewardMessages(pageNo: Int, pageSize: Int, sessionId: String): Observable<MessageInfo<RewardMsg>> {
        return mApiService.requestRewardMessages(pageNo, pageSize, sessionId)
    }

    /**
     * Unlike the rest, this returns a Retrofit Call. Nothing is sent until the caller executes or
     * enqueues it.
     */
    override fun requestOssToken(content: String): Call<ResponseBean<String>> {
        return mApiService.requestOssToken(content)
    }

    override fun requestFeedback(feedbackModel: FeedbackModel): Observable<ResponseBean<Int>> {
        return mApiService.requestFeedback(feedbackModel)
    }

    override fun requestPointsDetail(pageNo: Int, pageSize: Int, sessionId: String): Observable<PointsDetail> {
        return mApiService.requestPointsDetail(pageNo, pageSize, sessionId)
    }

    /**
     * The session is nullable, so a bookshelf can be requested by device imei alone.
     */
    override fun requestBookShelf(imei: String, session: String?): Observable<ResponseBean<BookShelfData>> {
        return mApiService.requestBookShelf(imei, session)
    }

    override fun requestRanking(): Observable<ResponseBean<List<RankingDataModel>>> {
        return mApiService.requestRanking()
    }

    /**
     * This overload omits paging. The one below adds pageSize and then pageNum. Both are Int, so
     * swapping them at a call site compiles silently.
     */
    override fun requestChapterInfo(bookId: Int, imei: String, sessionId: String): Observable<ResponseBean<ChapterInfo>> {
        return mApiService.requestChapterInfo(bookId, imei, sessionId)
    }

    override fun requestChapterInfo(bookId: Int, imei: String, sessionId: String, pageSize: Int, pageNum: Int): Observable<ResponseBean<ChapterInfo>> {
        return mApiService.requestChapterInfo(bookId, imei, sessionId, pageSize, pageNum)
    }

    /**
     * The chapter content arrives as GChapter, the same entity that saveChapterInfo stores
     * locally, so a fetched chapter can be cached directly.
     */
    override fun requestChapterContentById(chapterId: Int, sessionId: String): Observable<ResponseBean<GChapter>> {
        return mApiService.requestChapterContentById(chapterId, sessionId)
    }

    override fun requestBookChapterCount(bookId: Int): Observable<ResponseBean<Int>> {
        return mApiService.requestBookChapterCount(bookId)
    }

    override fun requestBookDetail(bookId: Int, imei: String, session: String): Observable<ResponseBean<BookDetailDataModel>> {
        return mApiService.requestBookDetail(bookId, imei, session)
    }

    /**
     * This second detail endpoint has an identical signature and model to requestBookDetail.
     * Choose by endpoint, because the types will not catch a mix-up.
     */
    override fun requestBookDetailV1_4(bookId: Int, imei: String, session: String): Observable<ResponseBean<BookDetailDataModel>> {
        return mApiService.requestBookDetailV1_4(bookId, imei, session)
    }

    /**
     * The ranking detail is paged and filtered by gender for the ranking id obtained from
     * requestRanking.
     */
    override fun requestRankingDetail(id: Int, pageNo: Int, pageSize: Int, gender: Int): Observable<ResponseBean<List<Book>>> {
        return mApiService.requestRankingDetail(id, pageNo, pageSize, gender)
    }

    override fun requestLeaderboardTop10(bookId: Int): Observable<ResponseBean<LeaderboardTop>> {
        return mApiService.requestLeaderboardTop10(bookId)
    }

    /**
     * The category may be null and is forwarded unchanged.
     */
    override fun requestOtherReaderRecommend(bookId: Int, category: String?): Observable<ResponseBean<List<BookDetailOtherDataModel>>> {
        return mApiService.requestOtherReaderRecommend(bookId, category)
    }

    /**
     * Despite the name, this updates the avatar URL in the local user-info store and emits the
     * updated entity. The server-side update is requestUpdateAvatarEx.
     */
    override fun requestUpdateAvatar(sessionId: String, url: String): Observable<GUserInfoEntity> {
        return mDbHelper.requestUpdateAvatar(sessionId, url)
    }

    /**
     * This is a local database update that emits a Boolean result.
     */
    override fun requestUpdateUserInforEntity(entity: GUserInfoEntity): Observable<Boolean> {
        return mDbHelper.requestUpdateUserInforEntity(entity)
    }


    /**
     * Books are removed by their bookshelf entry ids, not by book ids.
     */
    override fun requestDeleteBookFromShelf(imei: String, sessionId: String, userBookshelfIds: IntArray): Observable<ResponseBean<Any>> {
        return mApiService.requestDeleteBookFromShelf(imei, sessionId, userBookshelfIds)
    }

    /**
     * The nickname change is written to the local store only.
     */
    override fun requestUpdateNickName(session: String, nickName: String): Observable<Boolean> {
        return mDbHelper.requestUpdateNickName(session, nickName)
    }

    /**
     * Read records are local and keyed by book id.
     */
    override fun queryReadRecord(bookId: Int): Observable<GReadRecord> {
        return mDbHelper.queryReadRecord(bookId)
    }

    /**
     * A null record is accepted here and passed to the database helper unchanged.
     */
    override fun saveReadRecord(readRecord: GReadRecord?): Observable<Boolean> {
        return mDbHelper.saveReadRecord(readRecord)
    }

    /**
     * The book id is logged before the add-to-shelf request is created.
     */
    override fun requestAddToShelf(bookId: Int, imei: String, sessionId: String): Observable<ResponseBean<Int>> {
        LogTool.i("请求加入书架的bookId:$bookId")
        return mApiService.requestAddToShelf(bookId, imei, sessionId)
    }

    /**
     * This pairs with putFirstEnterReader to track the reader's first-launch flag in preferences.
     */
    override fun getFirstEnterReader(): Boolean {
        return mPreferencesHelper.getFirstEnterReader()
    }

    /**
     * This is a generic boolean preference store. Keys are free-form strings chosen by callers.
     */
    override fun putBooleanValue(key: String, value: Boolean) {
        mPreferencesHelper.putBooleanValue(key, value)
    }

    /**
     * The caller supplies the fallback, which is forwarded to the preference helper.
     */
    override fun getBooleanValue(key: String, defaultValue: Boolean): Boolean {
        return mPreferencesHelper.getBooleanValue(key, defaultValue)
    }

    override fun putFirstEnterReader(firstEnter: Boolean) {
        mPreferencesHelper.putFirstEnterReader(firstEnter)
    }

    /**
     * The chapter is cached locally and the Boolean result is emitted.
     */
    override fun saveChapterInfo(chapter: GChapter): Observable<Boolean> {
        return mDbHelper.saveChapterInfo(chapter)
    }

    /**
     * The chapter is returned synchronously as a non-null GChapter, so the lookup runs on the
     * calling thread.
     */
    override fun queryChapterInfo(chapterId: Int): GChapter {
        return mDbHelper.queryChapterInfo(chapterId)
    }

    /**
     * The conditions and orderType strings are sent verbatim. Their format is defined by the
     * server.
     */
    override fun requestSearchVideoList(conditions: String, orderType: String, pageNo: Int, pageSize: Int): Observable<ResponseBean<List<VideoListDetailModel>>> {
        return mApiService.requestSearchVideoList(conditions, orderType, pageNo, pageSize)
    }

    override fun requestVideoDetail(videoId: Int): Observable<ResponseBean<VideoListDetailModel>> {
        return mApiService.requestVideoDetail(videoId)
    }

    /**
     * This fetches the list of videos related to videoId, filtered by conditions for the given
     * session.
     */
    override fun requestVideoDetailList(conditions: String, session: String, videoId: Int): Observable<ResponseBean<List<VideoListDetailModel>>> {
        return mApiService.requestVideoDetailList(conditions, session, videoId)
    }

    override fun requestSendAnswerQuestion(sessionId: String): Observable<ResponseBean<Int>> {
        return mApiService.requestSendAnswerQuestion(sessionId)
    }

    override fun requestUserSystemParam(): Observable<ResponseBean<SystemParamater>> {
        return mApiService.requestUserSystemParam()
    }

    /**
     * The sessionId and remind values are nullable, so a read position can be saved for an
     * anonymous device identified by imei.
     */
    override fun requestSaveReadHistory(bookId: Int, chapterId: Int, flag: String, imei: String, sessionId: String?, remind: Int?): Observable<ResponseBean<Int>> {
        return mApiService.requestSaveReadHistory(bookId, chapterId, flag, imei, sessionId, remind)
    }

    override fun requestSendReadTime(sessionId: String): Observable<ResponseBean<Int>> {
        return mApiService.requestSendReadTime(sessionId)
    }

    override fun requestSendShare(sessionId: String): Observable<ResponseBean<ShareResponse>> {
        return mApiService.requestSendShare(sessionId)
    }

    /**
     * This is the Int counterpart of putBooleanValue. The return simply yields Unit.
     */
    override fun putIntValue(key: String, value: Int) {
        return mPreferencesHelper.putIntValue(key, value)
    }

    /**
     * The default value is forwarded to the preference helper.
     */
    override fun getIntValue(key: String, defaultValue: Int): Int {
        return mPreferencesHelper.getIntValue(key, defaultValue)
    }

    override fun requestSign(sessionId: String): Observable<ResponseBean<String>> {
        return mApiService.requestSign(sessionId)
    }

    /**
     * Category types are returned as CateGoryTypeMainBean directly, with no ResponseBean wrapper.
     */
    override fun requestCategoryType(sex: String): Observable<CateGoryTypeMainBean> {
        return mApiService.requestCategoryType(sex)
    }

    /**
     * This updates the avatar on the server. Note that the URL comes before the session id here,
     * the reverse of requestUpdateAvatar.
     */
    override fun requestUpdateAvatarEx(avatarUrl: String, sessionId: String): Observable<ResponseBean<Any>> {
        return mApiService.requestUpdateAvatarEx(avatarUrl, sessionId)

    }

    /**
     * There are two profile-update endpoints. This one takes a ProfileInfoModel, and
     * requestModifyUserInfoEx sends a whole UserInfo.
     */
    override fun requestModifyUserInfo(infoModel: ProfileInfoModel): Observable<ResponseBean<Int>> {
        return mApiService.requestModifyUserInfo(infoModel)
    }

    override fun requestUserInfor(session: String): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestUserInfor(session)
    }

    override fun requestModifyUserInfoEx(userInfo: UserInfo): Observable<ResponseBean<Int>> {
        return mApiService.requestModifyUserInfoEx(userInfo)
    }

    /**
     * The WeChat methods forward by position. The argument order and gender type differ between
     * them: String here and in requestBindWechat, Int in requestCheckWeChatLoginStatus. Match each
     * signature exactly.
     */
    override fun requestLoginByWechat(nickname: String, photo: String, gender: String, uid: String, imei: String, dev_num: String, version: String): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestLoginByWechat(nickname, photo, gender, uid, imei, dev_num, version);
    }

    override fun requestCheckWeChatLoginStatus(imei: String, nickname: String, photo: String, gender: Int, uid: String, dev_num: String, version: String): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestCheckWeChatLoginStatus(imei, nickname, photo, gender, uid, dev_num, version);
    }

    override fun requestBindWechat(nickname: String, photo: String, sessionId: String, gender: String, uid: String, dev_num: String, version: String): Observable<ResponseBean<Int>> {
        return mApiService.requestBindWechat(nickname, photo, sessionId, gender, uid, dev_num, version);
    }

    /**
     * This binds WeChat while logging in with an SMS auth code and mobile. The sex argument is an
     * Int.
     */
    override fun requestBindwechatLogin(authCode: String, imei: String, mobile: String, nickname: String, photo: String, sex: Int, openid: String, dev_num: String, version: String): Observable<ResponseBean<UserInfo>> {
        return mApiService.requestBindwechatLogin(authCode, imei, mobile, nickname, photo, sex, openid, dev_num, version);
    }


    /**
     * Monthly reading history reuses the WeeklyReadInfo model and paging arguments of
     * requestWeeklyReadBooks.
     */
    override fun requestFindReadRecordByMonth(imei: String, pageNo: Int, pageSize: Int, sessionId: String): Observable<WeeklyReadInfo> {
        return mApiService.requestFindReadRecordByMonth(imei, pageNo, pageSize, sessionId);
    }


    /**
     * The session id comes before imei here, the reverse of most other calls.
     */
    override fun requestDeleteReadRecord(sessionId: String, imei: String): Observable<ResponseBean<Any>> {
        return mApiService.requestDeleteReadRecord(sessionId, imei)
    }

    /**
     * A ReportModel is sent and only the response status is meaningful, since the payload is Any.
     */
    override fun reportData(reportModel: ReportModel): Observable<ResponseBean<Any>> {
        return mApiService.reportData(reportModel)
    }

    /**
     * This is a paged recommendation list for the device and session.
     */
    override fun requestHotRecommend(
        imei: String,
        pageNo: Int,
        pageSize: Int,
        session: String
    ): Observable<BookDatas<List<Book>>> {
        return mApiService.requestHotRecommend(imei, pageNo, pageSize, session)
    }

    /**
     * The module index lists home-page modules for a type. Their entries are then loaded through
     * requestModuleData or requestVideoModuleData.
     */
    override fun requestModuleIndex(
        type: String,
        sessionId: String,
        imei: String
    ): Observable<ResponseBean<List<Module>>> {
        return mApiService.requestModuleIndex(type, sessionId, imei)
    }

    /**
     * The module list is fetched from a caller-supplied URL rather than a fixed endpoint.
     */
    override fun requestModuleData(url: String): Observable<BookDatas<List<Book>>> {
        return mApiService.requestModuleData(url)
    }

    /**
     * This is the video counterpart of requestModuleData, returning video models for the given
     * URL.
     */
    override fun requestVideoModuleData(url: String): Observable<ResponseBean<List<VideoListDetailModel>>> {
        return mApiService.requestVideoModuleData(url)
    }

    /**
     * User preferences are read per device imei and written as a single UserPrefs object.
     */
    override fun requestGetUserPrefs(imei: String): Observable<ResponseBean<List<UserPrefs>>> {
        return mApiService.requestGetUserPrefs(imei)
    }

    override fun requestSetUserPrefs(userPrefs: UserPrefs): Observable<ResponseBean<Any>> {
        return mApiService.requestSetUserPrefs(userPrefs)
    }
}
