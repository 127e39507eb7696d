/*
 * Immutable value with six string properties: eventType, gameCode, teamCode, period and
 * isTeamAhead must be non-null, and originTimestamp may be null. The constructor enforces this by
 * throwing NullPointerException. equals and hashCode compare all six and handle null only for
 * originTimestamp. The nested Builder collects properties one at a time, either from scratch or
 * copied from an existing GoalTemplate, and build validates them before calling the
 * AutoValue_GoalTemplate constructor.
 */
package com.valneza.RedLight.data.model;

import android.support.annotation.Nullable;

abstract class $AutoValue_GoalTemplate extends GoalTemplate {

  private final String eventType;
  private final String gameCode;
  private final String teamCode;
  private final String period;
  private final String originTimestamp;
  private final String isTeamAhead;

  $AutoValue_GoalTemplate(
      String eventType,
      String gameCode,
      String teamCode,
      String period,
      @Nullable String originTimestamp,
      String isTeamAhead) {
    // Checks run in field order, so the exception names the first null among eventType, gameCode,
    // teamCode, period and isTeamAhead.
    if (eventType == null) {
      throw new NullPointerException("Null eventType");
    }
    this.eventType = eventType;
    if (gameCode == null) {
      throw new NullPointerException("Null gameCode");
    }
    this.gameCode = gameCode;
    if (teamCode == null) {
      throw new NullPointerException("Null teamCode");
    }
    this.teamCode = teamCode;
    if (period == null) {
      throw new NullPointerException("Null period");
    }
    this.period = period;
    // originTimestamp is stored without a check because it is the one nullable property.
    this.originTimestamp = originTimestamp;
    if (isTeamAhead == null) {
      throw new NullPointerException("Null isTeamAhead");
    }
    this.isTeamAhead = isTeamAhead;
  }

  @Override
  public String eventType() {
    return eventType;
  }

  @Override
  public String gameCode() {
    return gameCode;
  }

  @Override
  public String teamCode() {
    return teamCode;
  }

  @Override
  public String period() {
    return period;
  }

  @Nullable
  @Override
  public String originTimestamp() {
    return originTimestamp;
  }

  @Override
  public String isTeamAhead() {
    return isTeamAhead;
  }

  @Override
  public String toString() {
    return "GoalTemplate{"
        + "eventType=" + eventType + ", "
        + "gameCode=" + gameCode + ", "
        + "teamCode=" + teamCode + ", "
        + "period=" + period + ", "
        + "originTimestamp=" + originTimestamp + ", "
        + "isTeamAhead=" + isTeamAhead
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GoalTemplate) {
      GoalTemplate that = (GoalTemplate) o;
      // Only originTimestamp needs the null-safe ternary; the other fields are non-null by the
      // constructor's checks, so calling equals on them directly cannot throw.
      return (this.eventType.equals(that.eventType()))
           && (this.gameCode.equals(that.gameCode()))
           && (this.teamCode.equals(that.teamCode()))
           && (this.period.equals(that.period()))
           && ((this.originTimestamp == null) ? (that.originTimestamp() == null) : this.originTimestamp.equals(that.originTimestamp()))
           && (this.isTeamAhead.equals(that.isTeamAhead()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in after multiplying by 1000003, so field order affects the result and
    // overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= this.eventType.hashCode();
    h *= 1000003;
    h ^= this.gameCode.hashCode();
    h *= 1000003;
    h ^= this.teamCode.hashCode();
    h *= 1000003;
    h ^= this.period.hashCode();
    h *= 1000003;
    // A null originTimestamp contributes 0, matching equals, which treats two nulls as equal.
    h ^= (originTimestamp == null) ? 0 : originTimestamp.hashCode();
    h *= 1000003;
    h ^= this.isTeamAhead.hashCode();
    return h;
  }

  /**
   * All builder fields start null and the setters accept anything, including null; validation is
   * deferred to build.
   */
  static final class Builder extends GoalTemplate.Builder {
    private String eventType;
    private String gameCode;
    private String teamCode;
    private String period;
    private String originTimestamp;
    private String isTeamAhead;

    Builder() {
    }

    /**
     * Copies all six properties so a caller can change some of them and build a modified copy.
     */
    Builder(GoalTemplate source) {
      this.eventType = source.eventType();
      this.gameCode = source.gameCode();
      this.teamCode = source.teamCode();
      this.period = source.period();
      this.originTimestamp = source.originTimestamp();
      this.isTeamAhead = source.isTeamAhead();
    }

    @Override
    public GoalTemplate.Builder eventType(String eventType) {
      this.eventType = eventType;
      return this;
    }

    @Override
    public GoalTemplate.Builder gameCode(String gameCode) {
      this.gameCode = gameCode;
      return this;
    }

    @Override
    public GoalTemplate.Builder teamCode(String teamCode) {
      this.teamCode = teamCode;
      return this;
    }

    @Override
    public GoalTemplate.Builder period(String period) {
      this.period = period;
      return this;
    }

    @Override
    public GoalTemplate.Builder originTimestamp(@Nullable String originTimestamp) {
      this.originTimestamp = originTimestamp;
      return this;
    }

    @Override
    public GoalTemplate.Builder isTeamAhead(String isTeamAhead) {
      this.isTeamAhead = isTeamAhead;
      return this;
    }

    @Override
    public GoalTemplate build() {
      // Every missing required name is collected before throwing; with only eventType and period
      // set, the message is "Missing required properties: gameCode teamCode isTeamAhead".
      String missing = "";
      if (eventType == null) {
        missing += " eventType";
      }
      if (gameCode == null) {
        missing += " gameCode";
      }
      if (teamCode == null) {
        missing += " teamCode";
      }
      if (period == null) {
        missing += " period";
      }
      if (isTeamAhead == null) {
        missing += " isTeamAhead";
      }
      // originTimestamp is not among the checks, so a builder that never sets it produces a
      // GoalTemplate with a null originTimestamp.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // build does not reset the builder's fields, so calling it again returns another value with
      // the same properties.
      return new AutoValue_GoalTemplate(
          this.eventType,
          this.gameCode,
          this.teamCode,
          this.period,
          this.originTimestamp,
          this.isTeamAhead);
    }
  }

}
