package com.selrelio.x.reader.widget.page;

import android.view.View;

/**
 * Supplies the views the page view shows instead of text: the book cover before the first page,
 * and an ad page (null when there is none).
 */
public interface IReaderPageTypeListener {

    View getAdView();

    void onRequestCacheAd();

    View getCoverView();
}
