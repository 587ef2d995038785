package com.selrelio.x.reader.model.local;

import com.qb.mango.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Chapter text cache: one file per chapter under the app's files dir, in a folder per book and
 * named by the chapter title (the presenter saves by title, the page loader reads by title).
 */
public class BookRepository {

    private static volatile BookRepository sInstance;

    public static BookRepository getInstance() {
        if (sInstance == null) {
            synchronized (BookRepository.class) {
                if (sInstance == null) {
                    sInstance = new BookRepository();
                }
            }
        }
        return sInstance;
    }

    private File getChapterFile(String bookId, String title) {
        File dir = new File(BaseApplication.instances.getFilesDir(), "book_cache" + File.separator + bookId);
        try {
            return new File(dir, URLEncoder.encode(title, "UTF-8") + ".txt");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void saveChapterInfo(String bookId, String title, String content) {
        File file = getChapterFile(bookId, title);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write((content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file.delete();
        }
    }

    /**
     * The cached text, or null when the chapter has not been saved.
     */
    public String getChapterContent(String bookId, String title) {
        File file = getChapterFile(bookId, title);
        if (!file.exists()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
