/*
 * Hosts each of the other five library style fragments in turn. For each one it checks that page
 * 0's module list reaches its full size and that its first module row shows a book from the server
 * data.
 */
package com.qb.mango.ui.home.library;

import static com.qb.mango.testing.Screens.host;
import static com.qb.mango.ui.home.library.LibraryTestSupport.moduleList;
import static com.qb.mango.ui.home.library.LibraryTestSupport.showsBook;
import static com.qb.mango.testing.Screens.waitFor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qb.mango.testing.HostRule;
import com.qb.mango.ui.home.library.style2.LibraryFragmentS2;
import com.qb.mango.ui.home.library.style3.LibraryFragmentS3;
import com.qb.mango.ui.home.library.style4.LibraryFragmentS4;
import com.qb.mango.ui.home.library.style5.LibraryFragmentS5;
import com.qb.mango.ui.home.library.style6.LibraryFragmentS6;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryStylesTest {
    @Rule
    public HostRule host = new HostRule();

    /** Each library style, hosted, shows the library home's module rows (style 3 has no banner header). */
    @Test
    public void everyStyleShowsTheLibraryHome() throws Exception {
        // The styles are hosted one after another within the same test and rule.
        Fragment[] styles = {new LibraryFragmentS2(), new LibraryFragmentS3(), new LibraryFragmentS4(), new LibraryFragmentS5(), new LibraryFragmentS6()};
        for (Fragment style : styles) {
            host(style);
            View root = style.requireView();
            // Style 3 has no banner header, so it has 12 adapter items where the others have 13.
            int rows = style instanceof LibraryFragmentS3 ? 12 : 13;
            String name = style.getClass().getSimpleName();
            waitFor(name + " modules", () -> moduleList(root, 0) != null && moduleList(root, 0).getAdapter().getItemCount() == rows);
            RecyclerView list = moduleList(root, 0);
            // rows - 12 is the first module row: position 1 when there is a header, position 0
            // without one.
            waitFor(name + " first row", () -> list.findViewHolderForAdapterPosition(rows - 12) != null
                    && showsBook(list.findViewHolderForAdapterPosition(rows - 12).itemView));
        }
    }
}
