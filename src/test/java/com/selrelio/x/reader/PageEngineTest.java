/*
 * Checks the reader's page engine without an activity: a PageView measured to a fixed size
 * paginates a book of three chapters whose text is stored in BookRepository. One test counts lines
 * per page from the text size and gaps, the other turns past the last page and expects the next
 * chapter to be requested and opened. The listener records every chapter request in a list the
 * tests read.
 */
package com.selrelio.x.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.gson.Gson;
import com.qb.mango.base.BaseApplication;
import com.google.gson.reflect.TypeToken;
import com.selrelio.x.reader.model.bean.Chapter;
import com.selrelio.x.reader.model.bean.CollBookBean;
import com.selrelio.x.reader.model.local.BookRepository;
import com.selrelio.x.reader.model.page.TxtChapter;
import com.selrelio.x.reader.model.page.TxtPage;
import com.selrelio.x.reader.widget.page.PageLoader;
import com.selrelio.x.reader.widget.page.PageView;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The page engine's rules: pagination by line height, text size, turning into the next chapter. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PageEngineTest {
    /**
     * Fixed size so the expected lines per page can be worked out from these numbers.
     */
    private static final int WIDTH = 480;
    private static final int HEIGHT = 800;

    private Context context;
    private PageView view;
    private PageLoader loader;
    /**
     * One entry per requestChapters call, in call order.
     */
    private final List<List<TxtChapter>> requests = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // MMKV is initialized before the page view and loader are built.
        MMKV.initialize(context);
        CollBookBean book = new CollBookBean();
        book.set_id("77");
        List<Chapter> chapters = new Gson().fromJson(
                "[{\"id\":701,\"chapterName\":\"第一章\"},{\"id\":702,\"chapterName\":\"第二章\"},{\"id\":703,\"chapterName\":\"第三章\"}]",
                new TypeToken<List<Chapter>>() { }.getType());
        for (Chapter chapter : chapters) {
            // Each chapter is tied to book 77, the same id the book and the stored chapter text
            // use.
            chapter.setBookId("77");
        }
        book.addChapters(chapters);
        view = new PageView(context, null);
        loader = view.getPageLoader(book);
        loader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos, boolean forceView) {
            }

            @Override
            public void requestChapters(List<TxtChapter> chapters) {
                requests.add(chapters);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
            }

            @Override
            public void onPageCountChange(int count) {
            }

            @Override
            public void onPageChange(int pos) {
            }
        });
        // Measuring and laying out at the fixed size gives the loader its page area before any
        // text is opened.
        view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, WIDTH, HEIGHT);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Stores the text of the first chapter and makes the loader reload; the tests assert on the
     * pages right after, so the reload finishes synchronously here.
     */
    private void open(String content) {
        BookRepository.getInstance().saveChapterInfo("77", "第一章", content);
        loader.refreshChapterList();
    }

    @Test
    public void paginationFillsPagesByLineHeight() {
        // one-line paragraphs: each takes the text size plus the line gap plus the paragraph gap
        open(String.join("\n", Collections.nCopies(80, "短句")));
        int size = (int) px(TypedValue.COMPLEX_UNIT_SP, 20);
        int gap = (int) (size * 0.5f);
        // The visible height leaves a 28dp margin at the top and the bottom.
        int visible = HEIGHT - 2 * (int) px(TypedValue.COMPLEX_UNIT_DIP, 28);
        int perPage = 0;
        // A line fits while the space left holds the text size; each line placed takes the text
        // size plus two gaps. At a density of 1: size 20, gap 10, visible 744, so used runs 0, 40
        // up to 720 and 19 lines fit.
        for (int used = 0; visible - used >= size; used += size + 2 * gap) {
            perPage++;
        }
        List<TxtPage> pages = loader.getCurPageList();
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        // More than two pages makes page 1 a full middle page; page 0 also carries the title
        // lines.
        assertTrue(pages.size() > 2);
        assertEquals(perPage, pages.get(1).getLines().size());
        int lines = 0;
        for (TxtPage page : pages) {
            lines += page.getLines().size();
        }
        // Each short sentence fills one line, so the lines of all pages add up to the title lines
        // plus the 80 sentences.
        assertEquals(pages.get(0).titleLines + 80, lines);
    }

    @Test
    public void turningPastTheLastPageAsksForTheNextChapter() {
        open("第一段。\n第二段。");
        loader.skipToPage(loader.getCurPageList().size() - 1);
        // Cleared so only the request caused by the turn is checked.
        requests.clear();

        // Turning past the last page succeeds even before the next chapter's text exists, moving
        // to chapter 1 in the loading state.
        assertTrue(loader.skipToNextPage());

        assertEquals(1, loader.getChapterPos());
        assertEquals(PageLoader.STATUS_LOADING, loader.getPageStatus());
        assertEquals("第二章", requests.get(0).get(0).getTitle());
        BookRepository.getInstance().saveChapterInfo("77", "第二章", "来了。");
        loader.openChapter();
        assertEquals(PageLoader.STATUS_FINISH, loader.getPageStatus());
        assertEquals(0, loader.getPagePos());
        // The next chapter opens on its first page, whose first line is its title.
        assertEquals("第二章", loader.getCurPageList().get(0).getLines().get(0));
    }
}
