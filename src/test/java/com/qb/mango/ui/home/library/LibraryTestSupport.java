package com.qb.mango.ui.home.library;

import static com.qb.mango.testing.Screens.find;
import static com.qb.mango.testing.Screens.pump;
import static com.qb.mango.testing.Screens.texts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** What the library tests look for and do on its pages (hosting and waiting: {@link com.qb.mango.testing.Screens}). */
public final class LibraryTestSupport {
    /** Book names of stubs/server/data.json. */
    public static final List<String> BOOKS = List.of("星河剑途", "都市夜行人", "长安烽火录", "末日方舟", "电竞之王", "青云官道",
            "总裁的契约新娘", "凤栖梧桐", "青柠味的夏天", "重生之锦绣农女", "狐仙娘娘", "月下听风");

    private LibraryTestSupport() {
    }

    public static boolean showsBook(View root) {
        for (String text : texts(root)) {
            if (BOOKS.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The module list of the library page at this pager position, once its fragment has a view. */
    public static RecyclerView moduleList(View styleRoot, int position) {
        androidx.viewpager2.widget.ViewPager2 pager = find(styleRoot, androidx.viewpager2.widget.ViewPager2.class).get(0);
        LibraryListFragment page = ((com.qb.mango.ui.home.library.adapter.ViewPager2FragmentAdapter) pager.getAdapter()).getFragment(position);
        return page == null || page.getView() == null ? null : find(page.getView(), RecyclerView.class).get(0);
    }

    /** A finger drag from the top of the view downward, as a pull to refresh. */
    public static void pullDown(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 10, 0));
        for (int y = 60; y <= 410; y += 50) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 500, android.view.MotionEvent.ACTION_UP, 50, 410, 0));
        pump();
    }

    /** Scrolls the list to its last row and lets it settle, as a fling to the end. */
    public static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        for (int i = 0; i < 100 && list.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || i == 0; i++) {
            pump();
        }
    }
}
