package com.selrelio.x.reader.widget.page;

/**
 * How a page turn is shown. SCROLL scrolls the pages vertically; the other modes switch the page
 * at once.
 */
public enum PageMode {
    SIMULATION, COVER, NONE, SCROLL
}
