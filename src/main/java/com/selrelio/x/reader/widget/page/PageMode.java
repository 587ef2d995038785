package com.selrelio.x.reader.widget.page;

/**
 * How a page turn is shown. SCROLL scrolls the pages vertically, COVER slides the new page in over
 * the current one, SIMULATION curls the page; NONE switches the page at once.
 */
public enum PageMode {
    SIMULATION, COVER, NONE, SCROLL
}
