package com.qb.mango.player;

import android.content.Context;

import com.qb.mango.ijkplayer.custom.XVideoPlayerController;

/**
 * Controller of the video in a book's detail header. It keeps the book, the video's url and
 * whether the book was on the shelf when the controller was made.
 */
public class MangoVideoPlayerController extends XVideoPlayerController {
    private final int bookId;
    private final String url;
    private final boolean inShelf;

    public MangoVideoPlayerController(Context context, int bookId, String url, boolean inShelf) {
        super(context);
        this.bookId = bookId;
        this.url = url;
        this.inShelf = inShelf;
    }
}
