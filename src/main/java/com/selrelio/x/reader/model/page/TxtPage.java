package com.selrelio.x.reader.model.page;

import java.util.List;

/**
 * One page of a paginated chapter. The first titleLines lines are the chapter title; a page
 * without lines (the cover) is drawn from the cover view instead.
 */
public class TxtPage {

    public int position;
    public String title;
    public int titleLines;
    public List<String> lines;
    public boolean isCover;

    public List<String> getLines() {
        return lines;
    }

    /**
     * Whether the bookmark snippet (one line of the page it was taken from) is on this page. The
     * snippet is looked up in the page's text, so it is still found after the lines are broken
     * differently (another text size), as long as it does not straddle two pages.
     */
    public boolean marked(String content) {
        if (content == null || lines == null) {
            return false;
        }
        String snippet = content.replaceAll("[\\s\u3000]", "");
        if (snippet.isEmpty()) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            text.append(line.replaceAll("[\\s\u3000]", ""));
        }
        return text.indexOf(snippet) >= 0;
    }
}
