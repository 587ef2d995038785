package com.selrelio.x.reader.model;

import com.google.gson.annotations.SerializedName;
import com.selrelio.x.reader.model.bean.Chapter;

import java.util.List;

/**
 * The catalog answer of {@code book/readTheDirectory} as the reader reads it (the twin of
 * {@link com.qb.mango.bean.ChapterInfo} with reader chapters).
 */
public class ChapterInfo {

    @SerializedName("chaptersContentList")
    private List<Chapter> chapters;

    public List<Chapter> getChapters() {
        return chapters;
    }
}
