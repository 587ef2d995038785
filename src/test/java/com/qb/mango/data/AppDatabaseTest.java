/*
 * Builds the app's Room database on a Robolectric application and checks its DAOs. A second insert
 * with the same book id replaces the first row. Reading time is looked up per device and book,
 * while the show query totals it per book name across devices. The database is closed in finally,
 * so a failed assertion does not leave it open.
 */
package com.qb.mango.data;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.qb.mango.data.entities.Book;
import com.qb.mango.data.entities.ReadRecord;
import com.qb.mango.data.entities.ReadRecordShow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Room: the database as the app builds it, its view and its callback table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDatabaseTest {

    @Test
    public void storesBooksAndSumsReadTimePerBook() {
        AppDatabase db = AppDatabase.Companion.createDatabase(RuntimeEnvironment.getApplication());
        try {
            // BookDetailPresenter saves a book on every visit: the server id keeps one row per book.
            Book book = new Book();
            book.setId(12);
            book.setName("first");
            db.getBookDao().insert(book);
            book.setName("again");
            db.getBookDao().insert(book);
            // Two inserts of id 12 leave one row holding the second name, so an insert on a
            // clashing id replaces the row instead of adding one.
            assertEquals(1, db.getBookDao().getAll().size());
            assertEquals("again", db.getBookDao().getBook(12).getName());

            db.getReadRecordDao().insert(new ReadRecord("phone", "A", 100L, null),
                    new ReadRecord("tablet", "A", 50L, null), new ReadRecord("phone", "B", 7L, 3));
            // Only the phone's row for A counts: 100, not the 150 that A has across both devices.
            assertEquals(Long.valueOf(100L), db.getReadRecordDao().getReadTime("phone", "A"));
            assertEquals(2, db.getReadRecordDao().getAll().size()); // realBookId is null
            List<ReadRecordShow> shown = db.getReadRecordDao().getAllShow();
            assertEquals(2, shown.size());
            for (ReadRecordShow row : shown) {
                // A is the phone's 100 plus the tablet's 50, which is 150; B is its single row of
                // 7.
                assertEquals(row.getBookName().equals("A") ? 150L : 7L, row.getReadTime());
            }
        } finally {
            db.close();
        }
    }
}
