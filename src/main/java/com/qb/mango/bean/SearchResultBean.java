/*
 * Carries one search hit with a book id, an int ownership value, a content String and a reading
 * volume stored as a double. The accessors read and write each field with no checks.
 */
package com.qb.mango.bean;

public class SearchResultBean extends BaseBean
{
  private int bookId;
  private int bookOwn;
  private String contValue;
  private double realReadingVolume;

  public int getBookId()
  {
    return this.bookId;
  }

  public int getBookOwn()
  {
    return this.bookOwn;
  }

  public String getContValue()
  {
    return this.contValue;
  }

  public double getRealReadingVolume()
  {
    return this.realReadingVolume;
  }

  public void setBookId(int bookId)
  {
    this.bookId = bookId;
  }

  public void setBookOwn(int bookOwn)
  {
    this.bookOwn = bookOwn;
  }

  public void setContValue(String contValue)
  {
    this.contValue = contValue;
  }

  public void setRealReadingVolume(double realReadingVolume)
  {
    this.realReadingVolume = realReadingVolume;
  }

  /**
   * Prints bookOwn first and bookId last, not in declaration order, and wraps contValue in single
   * quotes, so a null shows as 'null'.
   */
  @Override
  public String toString()
  {
    return "SearchResultBean{bookOwn=" + this.bookOwn + ", contValue='" + this.contValue + '\'' + ", realReadingVolume=" + this.realReadingVolume + ", bookId=" + this.bookId + '}';
  }
}
