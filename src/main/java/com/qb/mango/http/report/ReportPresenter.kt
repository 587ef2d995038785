/*
 * Builds analytics payloads for book, video, page, click and device events and uploads each one as
 * a ReportModel. Every public method packs its fields into a string map, serializes it with the
 * shared Gson instance, and hands the JSON plus a report type code to reportData. reportData
 * attaches device and session identifiers, subscribes to the upload, and keeps the subscription in
 * one shared CompositeDisposable until it succeeds or fails. Click-style events nest a second map
 * of str1..strN values, serialized to a string, under a "param" key. dispose() cancels pending
 * uploads and is meant to be the last call.
 */
package com.qb.mango.http.report

import android.os.Build
import com.google.gson.Gson
import com.qb.mango.bean.Module
import com.qb.mango.bean.ReportModel
import com.qb.mango.common.R
import com.qb.mango.helper.PrefHelper
import com.qb.mango.rx.RxScheduler
import com.qb.mango.utils.AppUtils
import com.qb.mango.utils.DateUtils
import com.qb.mango.utils.DeviceUtils
import com.qb.mango.utils.LogTool
import com.qb.mango.utils.NetworkUtils
import com.qb.mango.utils.SizeUtils
import com.qb.mango.utils.Utils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.HashMap

object ReportPresenter {
    //上报书籍的类型
    private const val REPORT_BOOK = 0
    /**
     * The type code travels as the last ReportModel field; payloads that share an actType value,
     * such as 1 for a book read count and 1 for a video read click, are told apart only by this
     * code.
     */
    private const val REPORT_VIDEO = 1
    private const val REPORT_POINTS = 2
    private const val REPORT_PAGE = 3
    private const val REPORT_CLICK = 4
    private const val REPORT_DEV_INFO = 5

    /**
     * Holds every upload subscription still in flight; reportData adds each one and removes it
     * when it ends, so the set only keeps unfinished uploads.
     */
    private val mDisposable : CompositeDisposable by lazy { CompositeDisposable() }
    private val gson : Gson by lazy { Gson() }
    /**
     * Resolved on the first call that reads it, then reused for the life of the process.
     */
    private val mContext by lazy { Utils.getContext() }

    //阅读量按钮点击
    fun reportBookReadCount(bookId: Int, bookName: String) {
        // actType 1 marks a read-count click within REPORT_BOOK; 2 is a share and 3 a reading
        // time, so all three book events share one type code.
        val map = HashMap<String, String>(3).apply {
            put("bookId", bookId.toString())
            put("bookName", bookName)
            put("actType", "1")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_BOOK)
    }

    //分享按钮点击
    fun reportBookShare(bookId: Int, bookName: String) {
        val map = HashMap<String, String>(3).apply {
            put("bookId", bookId.toString())
            put("bookName", bookName)
            put("actType", "2")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_BOOK)
    }

    //阅读时长
    fun reportBookReadTime(bookId: Int, bookName: String, readTime: Long) {
        // readTime is sent as its decimal string, e.g. 90000L becomes "90000"; nothing here
        // converts its unit.
        val map = HashMap<String, String>(4).apply {
            put("bookId", bookId.toString())
            put("bookName", bookName)
            put("time", readTime.toString())
            put("actType", "3")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_BOOK)
    }

    //视频详情页，之读一下
    fun reportReadBtnClickInVideoPage(videoId: Int, videoName: String) {
        val map = HashMap<String, String>(3).apply {
            put("videoId", videoId.toString())
            put("videoName", videoName)
            put("actType", "1")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_VIDEO)
    }

    //视频详情页，分享
    fun reportVideoShare(videoId: Int, videoName: String) {
        val map = HashMap<String, String>(3).apply {
            put("videoId", videoId.toString())
            put("videoName", videoName)
            put("actType", "2")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_VIDEO)
    }

    //视频详情页，播放时长
    fun reportVideoPlayTime(videoId: Int, videoName: String, playTime: Long) {
        val map = HashMap<String, String>(4).apply {
            put("videoId", videoId.toString())
            put("videoName", videoName)
            put("time", playTime.toString())
            put("actType", "3")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_VIDEO)
    }

    //书籍详情页，访问量
    fun reportBookDetailPageVisit(bookId: Int) {
        // The page name is read from the context's string resources, so its text depends on the
        // app's resources for the current configuration.
        val bookDetailPage = mContext.getString(R.string.book_detail_page)
        val map = HashMap<String, String>(3).apply {
            put("pageName", bookDetailPage)
            put("bookId", bookId.toString())
            put("actType", "0")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_PAGE)
    }

    //视频播放页，访问量
    fun reportVideoPageVisit(videoId: Int) {
        val videoPlayPage = mContext.getString(R.string.video_play_page)
        val map = HashMap<String, String>(3).apply {
            put("pageName", videoPlayPage)
            put("videoId", videoId.toString())
            put("actType", "0")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_PAGE)
    }

    //页面访问量
    fun reportPageVisit(pageName: String) {
        // Visits use actType 0 and stay time uses actType 1, both under REPORT_PAGE.
        val map = HashMap<String, String>(2).apply {
            put("pageName", pageName)
            put("actType", "0")
        }

        val content = gson.toJson(map)
        reportData(content, REPORT_PAGE)
    }

    //页面访问量
    fun postPageVisitEvent(params: Map<String, String>?) {
        val map = HashMap<String, String>(2).apply {
            // str1 to str3 hold serial number, current time and app version; putAll runs after
            // them, so a caller key such as "str3" overwrites the version.
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            // params must be non-null: the !! throws NullPointerException before anything is sent.
            putAll(params!!)
        }

        // The inner map is serialized first and stored as a string, so the body looks like
        // {"buttonName":"…","param":"{\"str1\":\"…\"}"} with the inner JSON escaped.
        val param = HashMap<String, String>(3).apply {
            put("buttonName", "访问更多页")
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        // Although shaped like a click event, this payload is sent with the page type code.
        reportData(content, REPORT_PAGE)
    }

    //页面停留时间
    fun reportPageVisitTime(pageName: String, time: Long) {
        val map = HashMap<String, String>(3).apply {
            put("pageName", pageName)
            put("time", time.toString())
            put("actType", "1")
        }
        val content = gson.toJson(map)
        reportData(content, REPORT_PAGE)
    }

    /**
     * val4 and val5 become str4 and str5 after the three fixed fields; the four-argument overload
     * adds val6 as str6.
     */
    fun reportClickEvent(buttonName: String, val4: String, val5: String) {
        val map = HashMap<String, String>(5).apply {
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            put("str4", val4)
            put("str5", val5)
        }

        val param = HashMap<String, String>(3).apply {
            put("buttonName", buttonName)
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        reportData(content, REPORT_CLICK)
    }

    fun reportClickEvent(buttonName: String, val4: String, val5: String, val6: String) {
        val map = HashMap<String, String>(5).apply {
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            put("str4", val4)
            put("str5", val5)
            put("str6", val6)
        }

        val param = HashMap<String, String>(3).apply {
            put("buttonName", buttonName)
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        reportData(content, REPORT_CLICK)
    }

    //模块区域推荐书籍点击事件
    fun reportModuleBookClickEvent(bookId: Int, module: Module?) {
        // A null module sends nothing and returns silently.
        if (module == null)
            return

        val map = HashMap<String, String>(6).apply {
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            // This overload takes a book id and a fixed button label, putting the book in str4 and
            // the module id and title in str5 and str6; the String overload below moves the module
            // into str4 and str5.
            put("str4", "" + bookId)
            put("str5", "" + module.id)
            put("str6", module.title)
        }

        val param = HashMap<String, String>(3).apply {
            put("buttonName", "点击组件区域推荐书籍")
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        reportData(content, REPORT_CLICK)
    }

    //通用点击
    fun commonReportClickEvent(buttonName: String, params: Map<String, String>?) {
        val map = HashMap<String, String>(3).apply {
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            // A null params throws here; keys named str1 to str3 replace the fixed device, time
            // and version values.
            putAll(params!!)
        }

        val param = HashMap<String, String>(3).apply {
            put("buttonName", buttonName)
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        reportData(content, REPORT_CLICK)
    }

    //模块区域推荐书籍点击事件
    fun reportModuleBookClickEvent(buttonName: String, module: Module?) {
        // Overload resolution picks this one when the first argument is a String; the Int overload
        // above is used for book ids.
        if (module == null)
            return

        val map = HashMap<String, String>(5).apply {
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            put("str4", "" + module.id)
            put("str5", module.title)
        }

        val param = HashMap<String, String>(3).apply {
            put("buttonName", buttonName)
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        reportData(content, REPORT_CLICK)
    }

    //模块区域换一换
    fun reportModuleRefreshClickEvent(module: Module?) {
        if (module == null) {
            return
        }
        val map = HashMap<String, String>(6).apply {
            put("str1", DeviceUtils.getSerialNo())
            put("str2", DateUtils.formatDate(Date(), "yyyy-MM-dd HH:mm:ss"))
            put("str3", AppUtils.getVersionName())
            put("str4", "" + module.id)
            put("str5", module.title)
        }

        val param = HashMap<String, String>(3).apply {
            put("buttonName", "点击换一换")
            put("param", gson.toJson(map))
        }

        val content = gson.toJson(param)
        reportData(content, REPORT_CLICK)
    }

    fun reportDevInfo() {
        // Each field is read at report time, so a report reflects the device and app state at that
        // moment.
        val manufacture = Build.MANUFACTURER
        val model = Build.MODEL
        val os = Build.VERSION.RELEASE
        val appVersion = AppUtils.getVersionName()
        val appOrigin = AppUtils.getAppMetaData(mContext, "UMENG_CHANNEL")
        LogTool.v("channel:$appOrigin")
        val screenHeight = SizeUtils.getScreenHeight(mContext)
        val screenWidth = SizeUtils.getScreenWidth(mContext)

        val imsi = DeviceUtils.getImsi(mContext)

        val map = HashMap<String, String>(16).apply {
            put("manufacture", manufacture)
            put("model", model)
            put("os", "Android")
            put("osVersion", if (os.isNotEmpty()) os else "")
            put("appVersion", if (appVersion.isNotEmpty()) appVersion else "")
            // A null or empty appOrigin is written as "" instead.
            put("appOrigin", if (appOrigin.isNullOrEmpty()) "" else appOrigin)
            // Screen sizes are sent as decimal strings, e.g. 1920 becomes "1920".
            put("screenHeight", screenHeight.toString())
            put("screenWidth", screenWidth.toString())
            put("imsi", imsi)
        }

        val content = gson.toJson(map)
        reportData(content, REPORT_DEV_INFO)
    }

    private fun reportData(content: String, type: Int) {
        LogTool.v("content:$content")
        // Identifiers are gathered on every call, so each report carries the session id PrefHelper
        // holds at that moment.
        val deviceId = DeviceUtils.getSerialNo()
        val imei = DeviceUtils.getIMEI(Utils.getContext())
        val ipAddress = NetworkUtils.getIPAddress(true)
        val sessionId = PrefHelper.getSessionId()
        val reportModel = ReportModel(content, deviceId, imei, ipAddress, sessionId, type)

        // A failed upload is dropped; nothing retries or logs it. Either way its subscription leaves
        // the composite.
        var disposable: Disposable? = null
        val d = ReportRepository.reportData(reportModel)
                .compose{RxScheduler.toSimpleSingle(it)}
                .subscribe({
                    val status = it.status
                    disposable?.let { mDisposable.remove(it) }
                }) {
                    disposable?.let { mDisposable.remove(it) }
                }
        disposable = d
        addDisposable(d)
        // If the Single ended before disposable was assigned, the callbacks saw null and removed
        // nothing; a finished subscription reports isDisposed, so it is removed right after being
        // added.
        if (d.isDisposed) mDisposable.remove(d)
    }

    private fun addDisposable(disposable: Disposable) {
        // Once the composite has been disposed, add disposes the new subscription at once, so an
        // upload started after dispose() is cancelled.
        mDisposable.add(disposable)
    }

    /**
     * Cancels every pending upload; this object keeps the disposed composite, so later reports do
     * not get through.
     */
    fun dispose() {
        mDisposable.dispose()
    }
}
