/*
 * Connects the reader screen to the remote and local repositories. Most request methods first
 * check the network and return silently if it is down, then call RemoteRepository and send the
 * outcome back through IReaderActivity callbacks. Their subscriptions go into one lazily created
 * CompositeDisposable, which detachView disposes together with the running chapter download.
 * Chapter contents are fetched one after another and saved through BookRepository; when the
 * network is missing the list is kept so reloadChapter can retry it. Analytics methods build Gson
 * JSON payloads and pass them to reportData with a report type.
 */
package com.selrelio.x.reader;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.qb.mango.bean.ReportModel;
import com.qb.mango.helper.PrefHelper;
import com.qb.mango.rx.RxScheduler;
import com.qb.mango.utils.AppUtils;
import com.qb.mango.utils.DateUtils;
import com.qb.mango.utils.DeviceUtils;
import com.qb.mango.utils.LogTool;
import com.qb.mango.utils.MD5Utils;
import com.qb.mango.utils.NetworkUtils;
import com.qb.mango.utils.ToastUtils;
import com.qb.mango.utils.Utils;
import com.selrelio.x.reader.model.BookmarkVO;
import com.selrelio.x.reader.model.ChapterInfo;
import com.selrelio.x.reader.model.bean.Chapter;
import com.selrelio.x.reader.model.local.BookRepository;
import com.selrelio.x.reader.model.page.TxtChapter;
import com.selrelio.x.reader.model.remote.RemoteRepository;
import com.selrelio.x.reader.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class XReaderPresenter {

    /**
     * Set once in the constructor; most callbacks use it without a null check, so the presenter
     * needs a non-null view.
     */
    private IReaderActivity mView;

    /**
     * Chapters from the last loadChapter call that stopped on a missing network or on an error in
     * its first chapter; any successfully saved chapter clears it, and reloadChapter replays it.
     */
    private List<TxtChapter> cachedBookChapters = null;

    /**
     * Subscription of the current chapter download, cancelled by the next loadChapter and by
     * detachView.
     */
    private Subscription mChapterSub;
    protected CompositeDisposable mDisposable;
    /**
     * Latest read-progress request; each request's callbacks clear it only while it still refers
     * to that request.
     */
    Disposable updateProgressDisposable;
    public static final String AD_PAGE_INDEX = "pageIndex";
    public static final String AD_RETURN_CHAPTER = "returnChapter";
    public static final String AD_RETURN_MSEC = "returnMsec";
    private Disposable disposable;

    public XReaderPresenter(IReaderActivity view) {
        mView = view;
    }

    void getConfig() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        addDisposable(RemoteRepository.getInstance()
                .getAdConfig()
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(runAdConfigBean -> {
                    mView.requestAd(runAdConfigBean.getData());
                }, throwable -> {
                    LogTool.v("阅读器配置广告间隔信息失败，+" + throwable.getMessage());
                    // Passing null still gives the view its callback when the config cannot be
                    // fetched.
                    mView.requestAd(null);
                }));
    }

    public void requestSaveReadProgress(int bookId, int chapterId, int whetherRemind, int pagePos, int chapterPos) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // A one-slot array lets the lambdas below reach the Disposable they belong to, which does
        // not exist yet while the chain is being built.
        final Disposable[] self = new Disposable[1];
        // The remote call takes chapterPos before pagePos, with pagePos sent as a string.
        updateProgressDisposable = self[0] = RemoteRepository.getInstance()
                .requestSaveReadProgress(bookId, chapterId,
                        chapterPos, String.valueOf(pagePos), whetherRemind)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(data -> {
                    if (data.getStatus() == 1 && data.getData() != null) {
                        if (mView != null) {
                            mView.postUpdateEvent(data.getData());
                        }
                    }
                    // The identity check stops an older request that finishes late from disposing
                    // and clearing the field of a newer request started after it.
                    if (updateProgressDisposable != null && updateProgressDisposable == self[0]) {
                        updateProgressDisposable.dispose();
                        updateProgressDisposable = null;
                    }
                }, throwable -> {
                    if (updateProgressDisposable != null && updateProgressDisposable == self[0]) {
                        updateProgressDisposable.dispose();
                        updateProgressDisposable = null;
                    }
                });
    }

    public void loadChapterList(final String bookId, int pageNum) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // Integer.parseInt throws NumberFormatException right here, before any subscription, when
        // bookId is not a decimal integer.
        addDisposable(RemoteRepository.getInstance().requestChapterInfo(Integer.parseInt(bookId))
                .doOnSuccess(bean -> {
                    ChapterInfo chapterInfo = bean.getData();
                    if (chapterInfo != null) {
                        List<Chapter> newChapters = chapterInfo.getChapters();
                        for (Chapter chapter : newChapters) {
                            // The local id is the 16-character MD5 of the chapter id written in
                            // decimal, so chapter 42 hashes the string "42".
                            chapter.set_id(MD5Utils.strToMd5By16(String.valueOf(chapter.getChapterId())));
                            chapter.setBookId(bookId);
                        }
                    }
                })
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(data -> {
                            if (data != null) {
                                if (data.getData() != null) {
                                    // The chapter list is shown whenever data is present, even
                                    // when the status below is -1.
                                    mView.showCategory(data.getData().getChapters());
                                }
                                // Status -1 opens the login route with postLogout set, but only
                                // when a session id is stored.
                                if (data.getStatus() == -1) {
                                    String sessionId = PrefHelper.INSTANCE.getSessionId();
                                    if (!TextUtils.isEmpty(sessionId)) {
                                        ARouter.getInstance().build("/userlogin/userlogin").withBoolean("postLogout", true).navigation();
                                    }
                                }
                            }
                        },
                        throwable -> {
                            LogTool.e("loadCategory Error:" + throwable);
                        }));
    }

    public void reloadChapter(final String bookId) {
        // Does nothing unless an earlier loadChapter left its list cached.
        if (cachedBookChapters == null) return;
        loadChapter(bookId, cachedBookChapters);
    }

    public void loadChapter(final String bookId, final List<TxtChapter> bookChapters) {
        final int size = bookChapters.size();
        // Cancelling the previous download first keeps two downloads from saving chapters and
        // calling finishChapter at the same time.
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }
        if (!NetworkUtils.isAvailable()) {
            mView.showNetworkError();
            // Keeping the list lets reloadChapter retry the same chapters later.
            cachedBookChapters = bookChapters;
            return;
        }
        // One Single per chapter and a queue of titles in the same order; the subscriber relies on
        // the two lining up.
        final List<Single<Chapter>> chapterInfos = new ArrayList<>(bookChapters.size());
        final Queue<String> titles = new ArrayDeque<>(bookChapters.size());
        for (int i = 0; i < size; i++) {
            final TxtChapter bookChapter = bookChapters.get(i);
            // The network is checked again for each chapter and once more after the loop, so a
            // connection lost while building requests stops the whole load.
            if (!NetworkUtils.isAvailable()) {
                cachedBookChapters = bookChapters;
                mView.showNetworkError();
                return;
            } else {
                chapterInfos.add(RemoteRepository.getInstance().requestChapterContentById(bookChapter.getChapterId()));
                titles.add(bookChapter.getTitle());
            }
        }
        if (!NetworkUtils.isAvailable()) {
            cachedBookChapters = bookChapters;
            mView.showNetworkError();
            return;
        }
        // Single.concat subscribes to the requests one at a time in list order, so results arrive
        // in the order the titles were queued.
        Single.concat(chapterInfos)
                .compose(RxScheduler.toSimpleFlow())
                .subscribe(new Subscriber<Chapter>() {
                    // Holds the title of the chapter being downloaded; the first title is taken
                    // when the subscriber is created, before any result arrives.
                    String title = titles.poll();

                    @Override
                    public void onSubscribe(Subscription s) {
                        // Integer.MAX_VALUE asks for every chapter at once; the subscription is
                        // stored so it can be cancelled.
                        s.request(Integer.MAX_VALUE);
                        XReaderPresenter.this.mChapterSub = s;
                    }

                    @Override
                    public void onNext(Chapter chapter) {
                        BookRepository.getInstance()
                                .saveChapterInfo(bookId, title, chapter.getChapterContent());
                        cachedBookChapters = null;
                        mView.finishChapter();
                        // Moves to the next title; for chapters A, B and C, title is A until A is
                        // saved, then B, then C.
                        title = titles.poll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reports an error only when the failing chapter is the first one; for A,
                        // B and C, a failure on B leaves title as B, so the view gets no call and
                        // nothing is cached.
                        if (bookChapters.get(0).getTitle().equals(title)) {
                            cachedBookChapters = bookChapters;
                            mView.errorChapter();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void detachView() {
        // Disposes every request added through addDisposable, then cancels the chapter download,
        // which is held apart from the composite.
        unSubscribe();
        if (mChapterSub != null) {
            mChapterSub.cancel();
            mChapterSub = null;
        }
    }

    public void loadBookDetail(int bookId) {

        if (!NetworkUtils.isAvailable()) {
            return;
        }

        addDisposable(RemoteRepository.getInstance()
                .requestBookDetail(bookId)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(bookDetailDataModel -> {
                    mView.onLoadBookDetail(bookDetailDataModel);
                }, throwable -> {
                    // Errors only reach the log and only when they carry a message; the view gets
                    // no callback.
                    if (throwable != null) {
                        if (throwable.getMessage() != null)
                            Log.e("XReader", throwable.getMessage());
                    }
                }));
    }

    public void loadBookMark(String bookId) {

        if (!NetworkUtils.isAvailable()) {
            return;
        }

        addDisposable(RemoteRepository.getInstance().requestQueryBookmark(bookId)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(data -> {
                    mView.onBookMarkLoaded(data);
                }, throwable -> Log.e("XReader", String.valueOf(throwable.getMessage()))));

    }

    public void deleteBookmark(String bookmarkId, int pos) {

        if (!NetworkUtils.isAvailable()) {
            return;
        }

        addDisposable(RemoteRepository.getInstance().requestDelBookmark(bookmarkId)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(aBoolean -> {
                    // pos is passed back so the view can tell which list entry was deleted.
                    mView.onBookMarkDeleted(true, pos);
                }, throwable -> {
                    mView.onBookMarkDeleted(false, pos);
                }));
    }

    public void addBookmark(final int bookId,
                            final int chapterId,
                            final int pagePos, final int chapterPos,
                            final String content, String chapterName, String progress) {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        BookmarkVO bookmarkVO = new BookmarkVO();
        // The add time is local time in the pattern year-month-day, a literal T, then
        // hours:minutes:seconds.
        bookmarkVO.setAddTime(StringUtils.dateConvert(System.currentTimeMillis(),
                "yyyy-MM-dd'T'HH:mm:ss"));
        bookmarkVO.setBookId(bookId);
        bookmarkVO.setChapterPos(chapterPos);
        bookmarkVO.setChaptersId(chapterId);
        bookmarkVO.setContent(content);
        bookmarkVO.setImei(DeviceUtils.getIMEI(mView.getActivity()));
        bookmarkVO.setPagePos(pagePos);
        bookmarkVO.setChapterName(chapterName);
        bookmarkVO.setProgress(progress);
        bookmarkVO.setSessionId(PrefHelper.INSTANCE.getSessionId());

        // The network is checked again after the bookmark is built, just before sending.
        if (!NetworkUtils.isAvailable()) {
            return;
        }

        addDisposable(RemoteRepository.getInstance().requestAddBookmark(bookmarkVO)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(success -> {
                    // The toast follows the returned flag, while the bookmark list below is
                    // reloaded either way.
                    ToastUtils.makeToast(success ? "添加书签成功" : "添加书签失败").show();
                    mView.onAddBookmark(success);

                    // Reloading bookmarks feeds onBookMarkLoaded so the view's list includes the
                    // new entry.
                    loadBookMark(String.valueOf(bookId));
                }, throwable -> {
                    ToastUtils.makeToast("网络问题，添加书签失败~").show();
                }));
    }

    public void addToBookshelf(int bookId) {
        // Adds without closing the screen afterwards.
        addToBookshelf(bookId, false);
    }

    public void addToBookshelf(final int bookId, final boolean closeAfterAdd) {

        if (!NetworkUtils.isAvailable()) {
            return;
        }

        String sessionId = PrefHelper.INSTANCE.getSessionId();

        addDisposable(RemoteRepository.getInstance()
                .requestAddToBookshelf(bookId, DeviceUtils.getIMEI(mView.getActivity()), sessionId)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(responseBean -> {
                    // A null response shows a failure toast; a status other than 1 shows the
                    // server's message, and onAddBookshelf is called only on status 1.
                    if (responseBean == null) {
                        ToastUtils.makeToast("加入书架失败").show();
                    } else {
                        if (responseBean.getStatus() == 1) {
                            ToastUtils.makeToast("成功加入书架").show();
                            mView.onAddBookshelf(true);
                        } else {
                            ToastUtils.makeToast(responseBean.getMessage()).show();
                        }
                    }
                    // With closeAfterAdd the screen closes after every result, success or failure,
                    // including the error path below.
                    if (closeAfterAdd) {
                        mView.closeActivity();
                    }
                }, throwable -> {
                    ToastUtils.makeToast("网络问题，添加到书架失败").show();
                    if (closeAfterAdd) {
                        mView.closeActivity();
                    }
                }));
    }

    void requestSendShare() {
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        // The result is ignored; only errors are logged.
        addDisposable(RemoteRepository.getInstance().requestSendShare(PrefHelper.INSTANCE.getSessionId())
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(integer -> {
                }, throwable -> LogTool.e(throwable.getMessage())));
    }

    void requestSendReadTime() {
        // Without a stored session id no read time is sent.
        String sessionId = PrefHelper.INSTANCE.getSessionId();
        if (TextUtils.isEmpty(sessionId)) {
            return;
        }
        if (!NetworkUtils.isAvailable()) {
            return;
        }
        addDisposable(RemoteRepository.getInstance().requestSendReadTime(sessionId)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(sendTime -> {
                    // The returned code goes to the view unchanged.
                    mView.onRequestSendReadTime(sendTime);
                }, throwable -> {
                    ToastUtils.makeToast("网络问题，阅读时长统计失败").show();
                }));
    }

    //上报类型 record
    private final int REPORT_BOOK = 0;
    /**
     * These values go to reportData as the report type; actType meanings depend on it, since page
     * reports use 0 for a visit and 1 for a visit time.
     */
    private final int REPORT_PAGE = 3;
    private final int REPORT_CLICK = 4;

    public void reportBookReadCount(int bookId, String bookName) {
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>(3);
        // Every value is a string, so bookId 12 is serialized as "12".
        params.put("bookId", String.valueOf(bookId));
        params.put("bookName", bookName);
        //actType=1 阅读书籍 actType=2 分享书籍 actType=3 统计书籍阅读时间
        params.put("actType", "1");
        reportData(gson.toJson(params), REPORT_BOOK);
    }

    public void reportBookShare(int bookId, String bookName) {
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>(3);
        params.put("bookId", String.valueOf(bookId));
        params.put("bookName", bookName);
        //actType=2 分享书籍
        params.put("actType", "2");
        reportData(gson.toJson(params), REPORT_BOOK);
    }

    public void reportBookReadTime(int bookId, String bookName, long time) {
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>(4);
        params.put("bookId", String.valueOf(bookId));
        params.put("bookName", bookName);
        // The duration is sent as a decimal string under the key time.
        params.put("time", String.valueOf(time));
        //actType=3 统计书籍阅读时间
        params.put("actType", "3");
        reportData(gson.toJson(params), REPORT_BOOK);
    }

    /**
     * 上报页面访问
     */
    public void reportPageVisit(String pageName) {
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>(2);
        params.put("pageName", pageName);
        params.put("actType", "0");
        reportData(gson.toJson(params), REPORT_PAGE);
    }

    public void reportPageVisitTime(String pageName, long visitTime) {
        Gson gson = new Gson();
        Map<String, String> params = new HashMap<>(3);
        params.put("pageName", pageName);
        // Sent under actType 1, which under the page report type means a visit time.
        params.put("time", String.valueOf(visitTime));
        params.put("actType", "1");
        reportData(gson.toJson(params), REPORT_PAGE);
    }

    /**
     * 上报点击事件，str1~str5为筛选字段
     *
     * @param eventName 点击事件名称
     */
    public void reportClickEvent(String eventName, String val4, String val5) {
        Gson gson = new Gson();

        Map<String, String> filterParams = new HashMap<>(5);
        // Fills five filter fields with the serial number, the current local time, the app version
        // name and the two caller values.
        filterParams.put("str1", DeviceUtils.getSerialNo());
        filterParams.put("str2", DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        filterParams.put("str3", AppUtils.getVersionName());
        filterParams.put("str4", val4);
        filterParams.put("str5", val5);

        Map<String, String> params = new HashMap<>(3);
        params.put("buttonName", eventName);
        // The filter map is serialized to JSON first and stored as a string, so the outer payload
        // carries it as an escaped JSON string under param.
        params.put("param", gson.toJson(filterParams));
        reportData(gson.toJson(params), REPORT_CLICK);
    }

    /**
     * 上报数据
     */
    private void reportData(String content, int reportType) {
        LogTool.v("content:" + content);
        // Every report carries the device serial number, IMEI, IP address and session id with the
        // content and its type.
        String serialNo = DeviceUtils.getSerialNo();
        String imei = DeviceUtils.getIMEI(Utils.getContext());
        String ip = NetworkUtils.getIPAddress(true);
        String sessionId = PrefHelper.INSTANCE.getSessionId();

        ReportModel reportModel =
                new ReportModel(content, serialNo, imei, ip, sessionId, reportType);

        // The response is ignored; a failure only logs a fixed message.
        addDisposable(RemoteRepository.getInstance().reportData(reportModel)
                .compose(RxScheduler::toSimpleSingle)
                .subscribe(dataBean -> {

                }, throwable -> {
                    LogTool.e("report data error");
                }));
    }

    public void addDisposable(Disposable disposable) {
        // The composite is created on demand, so a presenter can keep adding requests after
        // unSubscribe has disposed and cleared the old one.
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    protected void unSubscribe() {
        if (mDisposable != null) {
            mDisposable.dispose();
            // Clearing the reference matters because a disposed CompositeDisposable would dispose
            // every later addition at once.
            mDisposable = null;
        }
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void filterAdTimer() {
        // 30 * 60 seconds is a single 1800-second timer.
        Observable.timer(30 * 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registering the timer in the composite lets detachView cancel it
                                // before it fires.
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(Long aLong) {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
    }
}
