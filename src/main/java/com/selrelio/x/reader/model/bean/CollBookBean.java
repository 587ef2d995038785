/*
 * Carries one book between screens as a Parcelable. The parcel constructor and writeToParcel must
 * handle the same fields in the same order, with each boolean stored as one byte. The chapter list
 * is never parcelled. A copy rebuilt from a parcel therefore starts with an empty list, and the
 * catalog has to be added again through addChapters before any chapter can be looked up.
 */
package com.selrelio.x.reader.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The book the reader opens, handed over as the {@code extra_coll_book} parcel or built from the
 * book id. Its chapters come from the catalog answer and are not parcelled.
 */
public class CollBookBean implements Parcelable {

    private String _id;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private boolean hasCp;
    private int latelyFollower;
    private double retentionRatio;
    private String updated;
    private int chaptersCount;
    private String lastChapter;
    private boolean isLocal;
    private boolean isUpdate;
    /**
     * The list is final and created here, so it is never null. It is also left out of the parcel.
     */
    private final List<Chapter> chapters = new ArrayList<>();

    public CollBookBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If one side gains, loses or
     * reorders a field without the other, every later value is read from the wrong bytes. Any
     * nonzero byte counts as true.
     */
    protected CollBookBean(Parcel in) {
        _id = in.readString();
        title = in.readString();
        author = in.readString();
        shortIntro = in.readString();
        cover = in.readString();
        hasCp = in.readByte() != 0;
        latelyFollower = in.readInt();
        retentionRatio = in.readDouble();
        updated = in.readString();
        chaptersCount = in.readInt();
        lastChapter = in.readString();
        isLocal = in.readByte() != 0;
        isUpdate = in.readByte() != 0;
    }

    /**
     * Writes the fields in the order the parcel constructor reads them back. Each boolean becomes
     * 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(shortIntro);
        dest.writeString(cover);
        dest.writeByte((byte) (hasCp ? 1 : 0));
        dest.writeInt(latelyFollower);
        dest.writeDouble(retentionRatio);
        dest.writeString(updated);
        dest.writeInt(chaptersCount);
        dest.writeString(lastChapter);
        dest.writeByte((byte) (isLocal ? 1 : 0));
        dest.writeByte((byte) (isUpdate ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild the object from a parcel. It goes through the
     * protected constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setHasCp(boolean hasCp) {
        this.hasCp = hasCp;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public void setRetentionRatio(double retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public void setIsLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    /**
     * Returns the live list, not a copy, so any change a caller makes also changes this book.
     */
    public List<Chapter> getChapters() {
        return chapters;
    }

    /**
     * Appends to the existing chapters without clearing them or checking for duplicates. Adding
     * the same catalog twice lists every chapter twice. Passing null makes ArrayList.addAll throw
     * a NullPointerException.
     */
    public void addChapters(List<Chapter> list) {
        chapters.addAll(list);
    }
}
