/*
 * Immutable goal-event payload, built through its Builder and read or written as JSON by the Gson
 * adapter.
 */
package com.valneza.RedLight.data.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class GoalTemplate  {

    /**
     * The constants spell the teamCode and isTeamAhead property names, so they match only while
     * those accessors keep their names.
     */
    public static final String TEAM_CODE = "teamCode";
    public static final String TEAM_AHEAD = "isTeamAhead";

    public abstract String teamCode();
    public abstract String eventType();
    public abstract String gameCode();
    public abstract String period();
    /**
     * isTeamAhead is a String, not a boolean, so callers compare text rather than test a flag.
     */
    public abstract String isTeamAhead();

    @Nullable
    public abstract String originTimestamp();

    public static TypeAdapter<GoalTemplate> typeAdapter(Gson gson){
        return new AutoValue_GoalTemplate.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_GoalTemplate.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder teamCode(String value);
        public abstract Builder eventType(String value);
        public abstract Builder gameCode(String value);
        public abstract Builder period(String value);
        public abstract Builder isTeamAhead(String value);
        /**
         * Only originTimestamp may be skipped; build() throws if any other setter was not called.
         */
        public abstract Builder originTimestamp(String value);

        public abstract GoalTemplate build();
    }
}
