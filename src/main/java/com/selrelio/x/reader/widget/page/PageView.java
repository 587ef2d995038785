/*
 * Shows the page a PageLoader draws, through a PageAnimation chosen by PageMode, and turns pages
 * from touches. onSizeChanged records the size, builds the animation for the current mode and
 * hands the size to the loader; before a size exists, setPageMode only remembers the mode. The
 * animation calls back through mAnimListener to draw neighbour pages and to ask for turns. Every
 * turn, whether from the animation, a tap, a swipe or autoPrevPage/autoNextPage, goes through
 * turnPage, where the TouchListener may refuse it before the loader moves.
 */
package com.selrelio.x.reader.widget.page;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.selrelio.x.reader.model.bean.CollBookBean;
import com.selrelio.x.reader.widget.animation.CoverPageAnim;
import com.selrelio.x.reader.widget.animation.HorizontalPageAnim;
import com.selrelio.x.reader.widget.animation.PageAnimation;
import com.selrelio.x.reader.widget.animation.ScrollPageAnim;
import com.selrelio.x.reader.widget.animation.SimulationPageAnim;

/**
 * The reading surface. It shows the page its {@link PageLoader} draws and turns pages on taps
 * (left third back, right third forward, middle for the menu), on horizontal drags, and in SCROLL
 * mode on vertical drags.
 */
public class PageView extends View {

    /**
     * Asked by the page view: onTouch on every down (false = the touch is used up, e.g. it closed
     * the menu), center for a tap in the middle, prePage/nextPage before a turn (false = no
     * turn), cancel when a drag ends without a turn.
     */
    public interface TouchListener {
        boolean onTouch();

        void center();

        boolean prePage();

        boolean nextPage();

        void cancel();
    }

    /**
     * Set in onSizeChanged and zero until the first layout; setPageMode and getPageLoader wait for
     * positive values.
     */
    private int mViewWidth;
    private int mViewHeight;
    private int mBgColor;
    /**
     * Down position of the current gesture; drag offsets and tap or swipe direction are measured
     * from here.
     */
    private float mStartX;
    private float mStartY;
    /**
     * Y of the previous event, so SCROLL mode scrolls by the step since the last move rather than
     * by the total drag.
     */
    private float mLastY;
    /**
     * Becomes true once the finger leaves the touch slop and stays true until the next down; on up
     * it decides between tap and drag.
     */
    private boolean isMove;
    /**
     * Result of TouchListener.onTouch on the last down; while false, every later event of that
     * gesture is swallowed.
     */
    private boolean canTouch = true;
    /**
     * Platform touch slop in pixels; movement within it still counts as a tap.
     */
    private final int mTouchSlop;

    private PageMode mPageMode = PageMode.COVER;
    private PageAnimation mPageAnim;
    private PageLoader mPageLoader;
    private TouchListener mTouchListener;
    private IReaderPageTypeListener mPageTypeListener;

    /**
     * The animation's bridge to the loader: a turn is allowed only when the loader has a page on
     * that side and turnPage accepts it, and neighbour bitmaps are painted by the loader.
     */
    private final PageAnimation.OnPageChangeListener mAnimListener = new PageAnimation.OnPageChangeListener() {
        @Override
        public boolean turnPrev() {
            return mPageLoader.hasPrevPage() && turnPage(false);
        }

        @Override
        public boolean turnNext() {
            return mPageLoader.hasNextPage() && turnPage(true);
        }

        @Override
        public boolean drawNext(Bitmap bitmap) {
            return mPageLoader.drawNextPage(bitmap);
        }

        @Override
        public boolean drawPrev(Bitmap bitmap) {
            return mPageLoader.drawPrevPage(bitmap);
        }

        @Override
        public int getBgColor() {
            return mBgColor;
        }
    };

    public PageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Rebuilds the animation for the new size, because each animation is constructed with a
        // fixed width and height; the old animation object is replaced.
        setPageMode(mPageMode);
        if (mPageLoader != null) {
            mPageLoader.prepareDisplay(w, h);
        }
    }

    /** Creates the loader for the book once and returns it. */
    public PageLoader getPageLoader(CollBookBean collBook) {
        // The loader is built only on the first call; later calls return the same loader and
        // ignore the book passed in.
        if (mPageLoader == null) {
            mPageLoader = new PageLoader(this, collBook);
            // If the view is already laid out, the loader gets the size now; otherwise
            // onSizeChanged passes it later.
            if (mViewWidth > 0 && mViewHeight > 0) {
                mPageLoader.prepareDisplay(mViewWidth, mViewHeight);
            }
        }
        return mPageLoader;
    }

    public void setTouchListener(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    public void setReaderPageTypeListener(IReaderPageTypeListener listener) {
        mPageTypeListener = listener;
    }

    IReaderPageTypeListener getReaderPageTypeListener() {
        return mPageTypeListener;
    }

    void setPageMode(PageMode pageMode) {
        mPageMode = pageMode;
        // Before layout only the mode is stored; onSizeChanged calls back here to build the
        // animation once the size is known.
        if (mViewWidth <= 0 || mViewHeight <= 0) {
            return;
        }
        switch (pageMode) {
            case SCROLL:
                mPageAnim = new ScrollPageAnim(mViewWidth, mViewHeight, this, mAnimListener);
                break;
            case COVER:
                mPageAnim = new CoverPageAnim(mViewWidth, mViewHeight, this, mAnimListener);
                break;
            case SIMULATION:
                mPageAnim = new SimulationPageAnim(mViewWidth, mViewHeight, this, mAnimListener);
                break;
            // NONE, and any mode without its own case, gets the plain PageAnimation.
            default:
                mPageAnim = new PageAnimation(mViewWidth, mViewHeight, this, mAnimListener);
                break;
        }
    }

    public PageAnimation getPageAnim() {
        return mPageAnim;
    }

    void setBgColor(int color) {
        mBgColor = color;
    }

    /** Draws the loader's current page anew. */
    void drawCurPage() {
        if (mPageAnim == null || mPageLoader == null) {
            return;
        }
        // The loader paints into the animation's current bitmap. The animation is then told the
        // page changed, and invalidate schedules onDraw.
        mPageLoader.drawCurPage(mPageAnim.getCurBitmap());
        mPageAnim.onPageChanged();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The view is filled with the background colour first, so any area the animation leaves
        // uncovered shows that colour.
        canvas.drawColor(mBgColor);
        if (mPageAnim != null) {
            mPageAnim.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The result of super is ignored; this method always returns true, so the view keeps
        // receiving the whole gesture.
        super.onTouchEvent(event);
        if (mPageAnim == null || mPageLoader == null) {
            return true;
        }
        // A down always gets through, so a new gesture can reset canTouch.
        if (!canTouch && event.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        boolean scroll = mPageAnim instanceof ScrollPageAnim;
        HorizontalPageAnim turn = mPageAnim instanceof HorizontalPageAnim ? (HorizontalPageAnim) mPageAnim : null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = x;
                mStartY = y;
                mLastY = y;
                isMove = false;
                // With no listener set, touches are always allowed.
                canTouch = mTouchListener == null || mTouchListener.onTouch();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isMove) {
                    // Once either axis passes the slop, the gesture becomes a drag. A
                    // HorizontalPageAnim then starts a drag from the down y: toward the next page
                    // when the finger moved left (x < mStartX), otherwise toward the previous
                    // page.
                    isMove = Math.abs(x - mStartX) > mTouchSlop || Math.abs(y - mStartY) > mTouchSlop;
                    if (isMove && turn != null) {
                        turn.startDrag(x < mStartX, mStartY);
                    }
                }
                // In SCROLL mode the pages scroll by mLastY - y; for example, a finger moving from
                // y 500 to 480 scrolls by 20.
                if (isMove && scroll) {
                    ((ScrollPageAnim) mPageAnim).setDragging(true);
                    ((ScrollPageAnim) mPageAnim).scrollBy(mLastY - y);
                } else if (turn != null && turn.isDragging()) {
                    // The drag offset is measured from the down point, not from the last event.
                    turn.dragTo(x - mStartX, y - mStartY);
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!isMove) {
                    // Tap zones on a 900 px wide view: x strictly between 300 and 600 is the
                    // centre and calls center(). x >= 600 turns forward. x <= 300, including
                    // exactly 300, turns back.
                    if (x > mViewWidth / 3f && x < mViewWidth * 2 / 3f) {
                        if (mTouchListener != null) {
                            mTouchListener.center();
                        }
                    } else {
                        animateTurn(x >= mViewWidth * 2 / 3f, y);
                    }
                } else if (scroll) {
                    ((ScrollPageAnim) mPageAnim).setDragging(false);
                } else if (turn != null && turn.isDragging()) {
                    // A false result from release is reported to the listener as a cancel.
                    if (!turn.release() && mTouchListener != null) {
                        mTouchListener.cancel();
                    }
                } else if (Math.abs(x - mStartX) > mTouchSlop) {
                    turnPage(x < mStartX);
                } else if (mTouchListener != null) {
                    mTouchListener.cancel();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // In SCROLL mode a cancel only clears the dragging state. Otherwise, an open
                // horizontal drag is closed with finish(false) and the listener is told.
                if (scroll) {
                    ((ScrollPageAnim) mPageAnim).setDragging(false);
                } else if (isMove) {
                    if (turn != null && turn.isDragging()) {
                        turn.finish(false);
                    }
                    if (mTouchListener != null) {
                        mTouchListener.cancel();
                    }
                }
                break;
        }
        return true;
    }

    /**
     * Turns one page forward (next) or back, when the touch listener allows it; true when the
     * page changed.
     */
    private boolean turnPage(boolean next) {
        // The listener can refuse a turn: its nextPage or prePage is asked first, and a false
        // return skips the loader.
        if (mTouchListener != null && !(next ? mTouchListener.nextPage() : mTouchListener.prePage())) {
            return false;
        }
        return next ? mPageLoader.next() : mPageLoader.prev();
    }

    /** Turns one page with the mode's animation, at once when it has none or the page is not there yet. */
    private boolean animateTurn(boolean next, float y) {
        // When the animation accepts startDrag, the turn is completed with finish(true). Otherwise
        // turnPage changes the page directly, with no animation.
        if (mPageAnim instanceof HorizontalPageAnim && ((HorizontalPageAnim) mPageAnim).startDrag(next, y)) {
            return ((HorizontalPageAnim) mPageAnim).finish(true);
        }
        return turnPage(next);
    }

    boolean autoPrevPage() {
        // Programmatic turns use the view height, the bottom edge, as the drag start y.
        return animateTurn(false, mViewHeight);
    }

    boolean autoNextPage() {
        return animateTurn(true, mViewHeight);
    }

    public boolean isRunning() {
        return mPageAnim != null && mPageAnim.isRunning();
    }

    public void abortAnimation() {
        if (mPageAnim != null) {
            mPageAnim.abortAnim();
        }
    }
}
