package com.selrelio.x.reader.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.qb.mango.helper.PrefHelper;
import com.selrelio.x.reader.model.bean.Chapter;
import com.selrelio.x.reader.model.bean.CollBookBean;
import com.selrelio.x.reader.model.local.BookRepository;
import com.selrelio.x.reader.model.page.TxtChapter;
import com.selrelio.x.reader.model.page.TxtPage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Turns the chapters of a book into pages for the page view: it asks for the text of the chapters
 * around the current one, splits a chapter into lines that fit the view width and into pages that
 * fit its height, draws a page with its header (chapter title) and footer (page, time, battery),
 * and moves through the pages and chapters.
 */
public class PageLoader {

    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;
    public static final int STATUS_EMPTY = 4;
    public static final int STATUS_CATEGORY_EMPTY = 5;

    private static final int MARGIN_WIDTH_DP = 15;
    private static final int MARGIN_HEIGHT_DP = 28;
    private static final int TIP_SIZE_SP = 12;
    private static final int EXTRA_TITLE_SIZE_SP = 4;
    /** Line gap as a share of the text size, for the spacing index 0 (large), 1 and 2 (small). */
    private static final float[] INTERVAL_FACTORS = {0.8f, 0.5f, 0.3f};

    public interface OnPageChangeListener {
        /** The current chapter changed; forceView is set for a chapter that asks for an ad. */
        void onChapterChange(int pos, boolean forceView);

        /** The text of these chapters is needed (all in one request). */
        void requestChapters(List<TxtChapter> requestChapters);

        /** The catalog is ready. */
        void onCategoryFinish(List<TxtChapter> chapters);

        /** The current chapter has count pages (0 while it is loading or failed). */
        void onPageCountChange(int count);

        /** The page pos of the current chapter is shown. */
        void onPageChange(int pos);
    }

    private final PageView mPageView;
    private final Context mContext;
    private final CollBookBean mCollBook;
    private final ReadSettingManager mSettingManager;
    private OnPageChangeListener mPageChangeListener;

    private final List<TxtChapter> mChapterList = new ArrayList<>();
    private List<TxtPage> mCurPageList;
    /** The pages of the chapter before the current one, when its text is there. */
    public List<TxtPage> mPrePageList;
    private TxtPage mCurPage;

    private int mStatus = STATUS_LOADING;
    private boolean isChapterListPrepare;
    private boolean isPrepare;
    private boolean isChapterOpen;
    private boolean isClose;

    private int mCurChapterPos;
    /** Where the current chapter opens: a page, the page holding a line, or its last page. */
    private int mStartPagePos;
    private String mStartContent;
    private boolean mStartAtLastPage;
    private int mAnnouncedChapterPos = -1;
    /** The chapter whose neighbourhood was last requested, so it is not requested twice. */
    private int mRequestedForPos = -1;

    private PageMode mPageMode;
    private PageStyle mPageStyle;
    private int mTextSize;
    private int mTitleSize;
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;
    private final int mMarginWidth;
    private final int mMarginHeight;
    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mVisibleWidth;
    private int mVisibleHeight;

    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTipPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBatteryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mBatteryLevel = 100;

    private int mAdInterval;
    private int mAdStartPage;
    private int mAdStartChapter;

    PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;
        mSettingManager = ReadSettingManager.getInstance();
        mMarginWidth = (int) dpToPx(MARGIN_WIDTH_DP);
        mMarginHeight = (int) dpToPx(MARGIN_HEIGHT_DP);
        mTitlePaint.setFakeBoldText(true);
        mTipPaint.setTextSize(spToPx(TIP_SIZE_SP));
        mTipPaint.setTextAlign(Paint.Align.LEFT);
        mPageMode = mSettingManager.getPageMode();
        mPageView.setPageMode(mPageMode);
        setUpTextParams(mSettingManager.getTextSize(), mSettingManager.getTextInterval());
        applyPageStyle(mSettingManager.getPageStyle());
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    // ---------------------------------------------------------------- settings

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    private float spToPx(int sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mContext.getResources().getDisplayMetrics());
    }

    private void setUpTextParams(int textSizeSp, int intervalIndex) {
        float factor = INTERVAL_FACTORS[Math.max(0, Math.min(INTERVAL_FACTORS.length - 1, intervalIndex))];
        mTextSize = (int) spToPx(textSizeSp);
        mTitleSize = (int) spToPx(textSizeSp + EXTRA_TITLE_SIZE_SP);
        mTextInterval = (int) (mTextSize * factor);
        mTitleInterval = (int) (mTitleSize * factor);
        mTextPara = mTextInterval;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    private void applyPageStyle(PageStyle style) {
        mPageStyle = style;
        int textColor = ContextCompat.getColor(mContext, style.getFontColor());
        mTextPaint.setColor(textColor);
        mTitlePaint.setColor(textColor);
        mTipPaint.setColor(textColor);
        mTipPaint.setAlpha(0x99);
        mBatteryPaint.setColor(textColor);
        mBatteryPaint.setAlpha(0x99);
        mPageView.setBgColor(ContextCompat.getColor(mContext, style.getBgColor()));
    }

    /** Text size in sp; the chapter is paginated anew. */
    public void setTextSize(int textSize) {
        mSettingManager.setTextSize(textSize);
        setUpTextParams(textSize, mSettingManager.getTextInterval());
        repaginate();
    }

    /** Line spacing: 0 large, 1 normal, 2 small; the chapter is paginated anew. */
    public void setTextInterval(int index) {
        mSettingManager.setTextInterval(index);
        setUpTextParams(mSettingManager.getTextSize(), index);
        repaginate();
    }

    /**
     * Sets the background; NIGHT is night mode. With save, the style and the night flag are
     * stored, so the next reader opens with them.
     */
    public void setPageStyle(PageStyle pageStyle, boolean save) {
        if (save) {
            mSettingManager.setPageStyle(pageStyle);
            mSettingManager.setNightMode(pageStyle == PageStyle.NIGHT);
        }
        applyPageStyle(pageStyle);
        mPageView.drawCurPage();
    }

    public PageStyle getPageStyle() {
        return mPageStyle;
    }

    public void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        mSettingManager.setPageMode(pageMode);
        mPageView.setPageMode(pageMode);
        mPageView.drawCurPage();
    }

    public PageMode getPageMode() {
        return mPageMode;
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    public void updateTime() {
        if (!mPageView.isRunning()) {
            mPageView.drawCurPage();
        }
    }

    /**
     * Ad pages come every interval pages from page startPage of chapter startChapter on, when
     * the page type listener has an ad view to show.
     */
    public void setAdInterval(int interval, int startPage, int startChapter) {
        mAdInterval = interval;
        mAdStartPage = startPage;
        mAdStartChapter = startChapter;
    }

    /** No more ad pages in this reader. */
    public void removeAdPages() {
        mAdInterval = 0;
    }

    // ---------------------------------------------------------------- state

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public List<TxtChapter> getChapterCategory() {
        return mChapterList;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getPagePos() {
        return mCurPage != null ? mCurPage.position : mStartPagePos;
    }

    public List<TxtPage> getCurPageList() {
        return mCurPageList;
    }

    /** The page pagePos of the current chapter, or null when it is not there. */
    public TxtPage getCurPageNoCallback(int pagePos) {
        if (mCurPageList == null || pagePos < 0 || pagePos >= mCurPageList.size()) {
            return null;
        }
        return mCurPageList.get(pagePos);
    }

    public int getPageStatus() {
        return mStatus;
    }

    /** How far into the book the current page is, e.g. "12.5%". */
    public String getProgressStr() {
        if (mChapterList.isEmpty()) {
            return "0.0%";
        }
        float inChapter = mCurPageList == null || mCurPageList.isEmpty() ? 0
                : (getPagePos() + 1f) / mCurPageList.size();
        float percent = (mCurChapterPos + inChapter) * 100f / mChapterList.size();
        return String.format(Locale.getDefault(), "%.1f%%", percent);
    }

    // ---------------------------------------------------------------- opening

    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        mVisibleWidth = width - mMarginWidth * 2;
        mVisibleHeight = height - mMarginHeight * 2;
        isPrepare = true;
        if (isChapterOpen) {
            repaginate();
        } else {
            openChapter();
        }
    }

    /** Takes the book's chapters as the catalog and opens the current chapter. */
    public void refreshChapterList() {
        mChapterList.clear();
        for (Chapter chapter : mCollBook.getChapters()) {
            TxtChapter txtChapter = new TxtChapter();
            txtChapter.setBookId(chapter.getBookId());
            txtChapter.setChapterId(chapter.getChapterId());
            txtChapter.setTitle(chapter.getChapterName());
            mChapterList.add(txtChapter);
        }
        isChapterListPrepare = true;
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }
        if (!isChapterOpen) {
            openChapter();
        }
    }

    /**
     * Opens the current chapter: paginates its text when it is there, else shows the loading page
     * and asks for it. Nothing happens before the catalog and the view size are known.
     */
    public void openChapter() {
        if (!isPrepare || !isChapterListPrepare || isClose) {
            return;
        }
        if (mChapterList.isEmpty()) {
            mStatus = STATUS_CATEGORY_EMPTY;
            mPageView.drawCurPage();
            return;
        }
        mCurChapterPos = Math.max(0, Math.min(mCurChapterPos, mChapterList.size() - 1));
        if (mAnnouncedChapterPos != mCurChapterPos) {
            mAnnouncedChapterPos = mCurChapterPos;
            if (mPageChangeListener != null) {
                mPageChangeListener.onChapterChange(mCurChapterPos, false);
            }
        }
        List<TxtPage> pages = loadPageList(mCurChapterPos);
        if (pages == null) {
            mStatus = STATUS_LOADING;
            mCurPageList = null;
            mCurPage = null;
            requestChapters();
            if (mPageChangeListener != null) {
                mPageChangeListener.onPageCountChange(0);
            }
            mPageView.drawCurPage();
            return;
        }
        mCurPageList = pages;
        mStatus = pages.isEmpty() ? STATUS_EMPTY : STATUS_FINISH;
        int pos = mStartAtLastPage ? pages.size() - 1 : findPage(pages, mStartContent, mStartPagePos);
        mCurPage = pages.isEmpty() ? null : pages.get(Math.max(0, Math.min(pos, pages.size() - 1)));
        mStartPagePos = 0;
        mStartContent = null;
        mStartAtLastPage = false;
        isChapterOpen = true;
        mPrePageList = mCurChapterPos > 0 ? loadPageList(mCurChapterPos - 1) : null;
        requestChapters();
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(pages.size());
        }
        mPageView.drawCurPage();
    }

    private static int findPage(List<TxtPage> pages, String content, int defaultPos) {
        if (content != null) {
            for (TxtPage page : pages) {
                if (page.marked(content)) {
                    return page.position;
                }
            }
        }
        return defaultPos;
    }

    /** Asks once for the text of the current chapter and its neighbours that is not there yet. */
    private void requestChapters() {
        if (mRequestedForPos == mCurChapterPos || mPageChangeListener == null) {
            return;
        }
        List<TxtChapter> missing = new ArrayList<>();
        for (int pos : new int[]{mCurChapterPos, mCurChapterPos + 1, mCurChapterPos - 1}) {
            if (pos >= 0 && pos < mChapterList.size() && loadContent(pos) == null) {
                missing.add(mChapterList.get(pos));
            }
        }
        if (!missing.isEmpty()) {
            mRequestedForPos = mCurChapterPos;
            mPageChangeListener.requestChapters(missing);
        }
    }

    private String loadContent(int chapterPos) {
        TxtChapter chapter = mChapterList.get(chapterPos);
        return BookRepository.getInstance().getChapterContent(chapter.getBookId(), chapter.getTitle());
    }

    /** The pages of a chapter, or null when its text is not there yet. */
    private List<TxtPage> loadPageList(int chapterPos) {
        String content = loadContent(chapterPos);
        return content == null ? null : loadPages(mChapterList.get(chapterPos), content, chapterPos == 0);
    }

    /**
     * Splits a chapter into pages: the title first, then each paragraph indented, broken into
     * lines of the visible width; a page takes lines while their height (with the line and
     * paragraph gaps) fits the visible height. The book's first chapter starts with the cover.
     */
    private List<TxtPage> loadPages(TxtChapter chapter, String content, boolean withCover) {
        List<TxtPage> pages = new ArrayList<>();
        if (content.trim().isEmpty()) {
            return pages;
        }
        IReaderPageTypeListener typeListener = mPageView.getReaderPageTypeListener();
        if (withCover && typeListener != null && typeListener.getCoverView() != null) {
            TxtPage cover = new TxtPage();
            cover.title = chapter.getTitle();
            cover.lines = new ArrayList<>();
            cover.isCover = true;
            pages.add(cover);
        }
        String[] paragraphs = content.split("\n");
        List<String> lines = new ArrayList<>();
        int titleLines = 0;
        int rHeight = mVisibleHeight;
        for (int i = -1; i < paragraphs.length; i++) {
            boolean isTitle = i < 0;
            String paragraph;
            if (isTitle) {
                paragraph = chapter.getTitle() == null ? "" : chapter.getTitle().trim();
            } else {
                paragraph = paragraphs[i].replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
                if (paragraph.isEmpty()) {
                    continue;
                }
                paragraph = "\u3000\u3000" + paragraph;
            }
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            int lineHeight = isTitle ? mTitleSize : mTextSize;
            int interval = isTitle ? mTitleInterval : mTextInterval;
            while (paragraph.length() > 0) {
                if (rHeight < lineHeight && !lines.isEmpty()) {
                    pages.add(newPage(pages.size(), chapter.getTitle(), titleLines, lines));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    rHeight = mVisibleHeight;
                }
                int count = Math.max(1, paint.breakText(paragraph, true, mVisibleWidth, null));
                lines.add(paragraph.substring(0, count));
                paragraph = paragraph.substring(count);
                rHeight -= lineHeight + interval;
                if (isTitle) {
                    titleLines++;
                }
            }
            rHeight -= isTitle ? mTitlePara : mTextPara;
        }
        if (!lines.isEmpty()) {
            pages.add(newPage(pages.size(), chapter.getTitle(), titleLines, lines));
        }
        return pages;
    }

    private static TxtPage newPage(int position, String title, int titleLines, List<String> lines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = title;
        page.titleLines = titleLines;
        page.lines = lines;
        return page;
    }

    /**
     * Paginates the open chapter again (new size, text size or spacing) and stays on the page that
     * holds the first line of the page shown before.
     */
    private void repaginate() {
        List<TxtPage> pages = isPrepare && isChapterOpen && mStatus == STATUS_FINISH
                ? loadPageList(mCurChapterPos) : null;
        if (pages == null || pages.isEmpty()) {
            mPageView.drawCurPage();
            return;
        }
        String anchor = null;
        if (mCurPage != null && mCurPage.lines.size() > mCurPage.titleLines) {
            anchor = mCurPage.lines.get(mCurPage.titleLines);
        }
        int oldPos = mCurPage == null ? 0 : mCurPage.position;
        mCurPageList = pages;
        mCurPage = pages.get(Math.min(findPage(pages, anchor, oldPos), pages.size() - 1));
        mPrePageList = mCurChapterPos > 0 ? loadPageList(mCurChapterPos - 1) : null;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(mCurPage.position);
            mPageChangeListener.onPageCountChange(pages.size());
        }
        mPageView.drawCurPage();
    }

    /**
     * The text of a requested chapter failed to arrive; when the current chapter waits for it,
     * the error page is shown.
     */
    public void chapterError() {
        mRequestedForPos = -1;
        if (mStatus != STATUS_LOADING) {
            return;
        }
        mStatus = STATUS_ERROR;
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(0);
        }
        mPageView.drawCurPage();
    }

    public void closeBook() {
        isClose = true;
        mPageChangeListener = null;
        mChapterList.clear();
        mCurPageList = null;
        mPrePageList = null;
        mCurPage = null;
    }

    /** Opens the book at this position (the reading progress kept by the server). */
    public void locationBook(String bookId, int chapterPos, int pagePos) {
        openChapterAt(chapterPos, pagePos, null, false);
    }

    /**
     * With true, the book opens where it was last left on this device (when it is the book last
     * read); with false the position stays as it is.
     */
    public void useLocalReadRecord(boolean use) {
        if (use && String.valueOf(PrefHelper.INSTANCE.getInt(PrefHelper.KEY_LAST_READ_BOOKID, -1)).equals(mCollBook.get_id())) {
            openChapterAt(PrefHelper.INSTANCE.getInt(PrefHelper.KEY_LAST_READ_CHAPTER_POS, 0), 0, null, false);
        }
    }

    private void openChapterAt(int chapterPos, int pagePos, String content, boolean lastPage) {
        mCurChapterPos = chapterPos;
        mStartPagePos = pagePos;
        mStartContent = content;
        mStartAtLastPage = lastPage;
        mCurPage = null;
        mCurPageList = null;
        isChapterOpen = false;
        openChapter();
    }

    // ---------------------------------------------------------------- moving

    public void skipToChapter(int pos) {
        openChapterAt(pos, 0, null, false);
    }

    /** Opens a chapter at the page holding content (a bookmark's line), else at pagePos. */
    public void skipToChapter(int chapterPos, int pagePos, String content) {
        openChapterAt(chapterPos, pagePos, content, false);
    }

    public void skipToPage(int pos) {
        if (mStatus != STATUS_FINISH || mCurPageList == null) {
            return;
        }
        mCurPage = mCurPageList.get(Math.max(0, Math.min(pos, mCurPageList.size() - 1)));
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(mCurPage.position);
        }
        mPageView.drawCurPage();
    }

    public boolean skipPreChapter() {
        if (!isChapterListPrepare || mCurChapterPos <= 0) {
            return false;
        }
        skipToChapter(mCurChapterPos - 1);
        return true;
    }

    public boolean skipNextChapter() {
        if (!isChapterListPrepare || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        skipToChapter(mCurChapterPos + 1);
        return true;
    }

    public boolean skipToPrePage() {
        return mPageView.autoPrevPage();
    }

    public boolean skipToNextPage() {
        return mPageView.autoNextPage();
    }

    /**
     * One page forward; past the chapter's last page into the next chapter's first page (asking
     * for its text when it is not there). False on the book's last page and while loading.
     */
    boolean next() {
        if (mStatus == STATUS_LOADING || !isChapterListPrepare) {
            return false;
        }
        if (mStatus == STATUS_FINISH && mCurPage.position < mCurPageList.size() - 1) {
            showPage(mCurPage.position + 1);
            return true;
        }
        if (mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        openChapterAt(mCurChapterPos + 1, 0, null, false);
        return true;
    }

    /** One page back; before the chapter's first page onto the previous chapter's last page. */
    boolean prev() {
        if (mStatus == STATUS_LOADING || !isChapterListPrepare) {
            return false;
        }
        if (mStatus == STATUS_FINISH && mCurPage.position > 0) {
            showPage(mCurPage.position - 1);
            return true;
        }
        if (mCurChapterPos <= 0) {
            return false;
        }
        openChapterAt(mCurChapterPos - 1, 0, null, true);
        return true;
    }

    private void showPage(int pos) {
        mCurPage = mCurPageList.get(pos);
        mPageView.drawCurPage();
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(pos);
        }
    }

    /** Whether a page before the current one is there to turn to at once. */
    boolean hasPrevPage() {
        return mStatus == STATUS_FINISH && (mCurPage.position > 0 || (mPrePageList != null && !mPrePageList.isEmpty()));
    }

    /** Whether a page after the current one is there to turn to at once. */
    boolean hasNextPage() {
        return mStatus == STATUS_FINISH && nextPageList() != null;
    }

    /** The list holding the page after the current one, or null. */
    private List<TxtPage> nextPageList() {
        if (mCurPage.position < mCurPageList.size() - 1) {
            return mCurPageList;
        }
        if (mCurChapterPos + 1 >= mChapterList.size()) {
            return null;
        }
        List<TxtPage> next = loadPageList(mCurChapterPos + 1);
        return next == null || next.isEmpty() ? null : next;
    }

    // ---------------------------------------------------------------- drawing

    void drawCurPage(Bitmap bitmap) {
        if (mStatus == STATUS_FINISH && !isClose) {
            drawPage(bitmap, mCurPageList, mCurPage.position);
        } else {
            drawStatus(bitmap);
        }
    }

    /** Draws the page after the current one; false when there is none to show. */
    boolean drawNextPage(Bitmap bitmap) {
        if (mStatus != STATUS_FINISH || isClose) {
            return false;
        }
        List<TxtPage> list = nextPageList();
        if (list == null) {
            return false;
        }
        drawPage(bitmap, list, list == mCurPageList ? mCurPage.position + 1 : 0);
        return true;
    }

    /** Draws the page before the current one; false when there is none to show. */
    boolean drawPrevPage(Bitmap bitmap) {
        if (isClose || !hasPrevPage()) {
            return false;
        }
        boolean inChapter = mCurPage.position > 0;
        drawPage(bitmap, inChapter ? mCurPageList : mPrePageList,
                inChapter ? mCurPage.position - 1 : mPrePageList.size() - 1);
        return true;
    }

    private void drawPage(Bitmap bitmap, List<TxtPage> pages, int pos) {
        Canvas canvas = new Canvas(bitmap);
        TxtPage page = pages.get(pos);
        canvas.drawColor(ContextCompat.getColor(mContext, mPageStyle.getBgColor()));
        if (page.isCover) {
            drawCover(canvas);
            return;
        }
        drawTips(canvas, page.title, (pos + 1) + "/" + pages.size());
        float top = mMarginHeight;
        for (int i = 0; i < page.lines.size(); i++) {
            String line = page.lines.get(i);
            boolean isTitle = i < page.titleLines;
            TextPaint paint = isTitle ? mTitlePaint : mTextPaint;
            top += isTitle ? mTitleSize : mTextSize;
            float x = isTitle ? (mDisplayWidth - paint.measureText(line)) / 2 : mMarginWidth;
            canvas.drawText(line, x, top - paint.descent(), paint);
            top += isTitle ? mTitleInterval : mTextInterval;
            if (i == page.titleLines - 1) {
                top += mTitlePara;
            } else if (!isTitle && i + 1 < page.lines.size() && page.lines.get(i + 1).startsWith("\u3000\u3000")) {
                top += mTextPara;
            }
        }
    }

    private void drawCover(Canvas canvas) {
        View cover = mPageView.getReaderPageTypeListener().getCoverView();
        cover.measure(View.MeasureSpec.makeMeasureSpec(mDisplayWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(mDisplayHeight, View.MeasureSpec.EXACTLY));
        cover.layout(0, 0, mDisplayWidth, mDisplayHeight);
        cover.draw(canvas);
    }

    private void drawStatus(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(ContextCompat.getColor(mContext, mPageStyle.getBgColor()));
        String tip;
        switch (mStatus) {
            case STATUS_ERROR:
                tip = "加载失败";
                break;
            case STATUS_EMPTY:
                tip = "文章内容为空";
                break;
            case STATUS_CATEGORY_EMPTY:
                tip = "目录列表为空";
                break;
            default:
                tip = "正在拼命加载中...";
                break;
        }
        if (!isClose && mCurChapterPos < mChapterList.size()) {
            drawTips(canvas, mChapterList.get(mCurChapterPos).getTitle(), "");
        }
        float x = (mDisplayWidth - mTextPaint.measureText(tip)) / 2;
        float y = (mDisplayHeight - (mTextPaint.descent() + mTextPaint.ascent())) / 2;
        canvas.drawText(tip, x, y, mTextPaint);
    }

    /** Header: chapter title; footer: page number, battery and time. */
    private void drawTips(Canvas canvas, String title, String pageText) {
        float tipHeight = mTipPaint.descent() - mTipPaint.ascent();
        float headerY = (mMarginHeight - tipHeight) / 2 - mTipPaint.ascent();
        if (title != null) {
            canvas.drawText(title, mMarginWidth, headerY, mTipPaint);
        }
        float footerY = mDisplayHeight - (mMarginHeight - tipHeight) / 2 - mTipPaint.descent();
        canvas.drawText(pageText, mMarginWidth, footerY, mTipPaint);

        // battery: an outline with a head, filled to the level
        float batteryHeight = tipHeight * 0.6f;
        float batteryWidth = batteryHeight * 2;
        float right = mDisplayWidth - mMarginWidth;
        float bottom = footerY + mTipPaint.descent() - (tipHeight - batteryHeight) / 2;
        RectF head = new RectF(right - batteryHeight / 6, bottom - batteryHeight * 2 / 3,
                right, bottom - batteryHeight / 3);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(head, mBatteryPaint);
        RectF body = new RectF(head.left - batteryWidth, bottom - batteryHeight, head.left, bottom);
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(1);
        canvas.drawRect(body, mBatteryPaint);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        float inset = 2;
        canvas.drawRect(new RectF(body.left + inset, body.top + inset,
                body.left + inset + (body.width() - inset * 2) * mBatteryLevel / 100f, body.bottom - inset), mBatteryPaint);

        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        float timeX = body.left - mTipPaint.measureText(time) - dpToPx(4);
        canvas.drawText(time, timeX, footerY, mTipPaint);
    }
}
