/*
 * Immutable video entry of seven required strings, with value-based equals and hashCode.
 * Construction fails on the first null in parameter order. Once an object is built, every accessor
 * returns non-null, so the other methods use the fields without null checks.
 */
package com.valneza.RedLight.data.model;

abstract class $AutoValue_Video extends Video {

  private final String title;
  private final String thumbnail;
  private final String youtube_en;
  private final String facebook_en;
  private final String youtube_fr;
  private final String facebook_fr;
  /**
   * Kept as a String; nothing here parses or validates it as a date.
   */
  private final String date;

  /**
   * For example, passing null for both thumbnail and date throws "Null thumbnail", because
   * thumbnail is checked first.
   */
  $AutoValue_Video(
      String title,
      String thumbnail,
      String youtube_en,
      String facebook_en,
      String youtube_fr,
      String facebook_fr,
      String date) {
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (thumbnail == null) {
      throw new NullPointerException("Null thumbnail");
    }
    this.thumbnail = thumbnail;
    if (youtube_en == null) {
      throw new NullPointerException("Null youtube_en");
    }
    this.youtube_en = youtube_en;
    if (facebook_en == null) {
      throw new NullPointerException("Null facebook_en");
    }
    this.facebook_en = facebook_en;
    if (youtube_fr == null) {
      throw new NullPointerException("Null youtube_fr");
    }
    this.youtube_fr = youtube_fr;
    if (facebook_fr == null) {
      throw new NullPointerException("Null facebook_fr");
    }
    this.facebook_fr = facebook_fr;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String thumbnail() {
    return thumbnail;
  }

  @Override
  public String youtube_en() {
    return youtube_en;
  }

  @Override
  public String facebook_en() {
    return facebook_en;
  }

  @Override
  public String youtube_fr() {
    return youtube_fr;
  }

  @Override
  public String facebook_fr() {
    return facebook_fr;
  }

  @Override
  public String date() {
    return date;
  }

  @Override
  public String toString() {
    return "Video{"
        + "title=" + title
        + ", thumbnail=" + thumbnail
        + ", youtube_en=" + youtube_en
        + ", facebook_en=" + facebook_en
        + ", youtube_fr=" + youtube_fr
        + ", facebook_fr=" + facebook_fr
        + ", date=" + date
        + "}";
  }

  /**
   * Any Video with equal accessor values is equal, whatever its concrete class. All comparisons
   * use exact, case-sensitive String.equals.
   */
  @Override
  public boolean equals(Object o) {
    boolean result = true;
    if (o != this) {
      if (o instanceof Video) {
        Video that = (Video) o;
        if (!(this.title.equals(that.title())
            && this.thumbnail.equals(that.thumbnail())
            && this.youtube_en.equals(that.youtube_en())
            && this.facebook_en.equals(that.facebook_en())
            && this.youtube_fr.equals(that.youtube_fr())
            && this.facebook_fr.equals(that.facebook_fr())
            && this.date.equals(that.date()))) {
          result = false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  /**
   * Runs seven multiply-then-XOR steps in field order. Equal Videos always get equal hashes
   * because equals and hashCode read the same fields.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.thumbnail.hashCode();
    h *= 1000003;
    h ^= this.youtube_en.hashCode();
    h *= 1000003;
    h ^= this.facebook_en.hashCode();
    h *= 1000003;
    h ^= this.youtube_fr.hashCode();
    h *= 1000003;
    h ^= this.facebook_fr.hashCode();
    h *= 1000003;
    h ^= this.date.hashCode();
    return h;
  }

}
