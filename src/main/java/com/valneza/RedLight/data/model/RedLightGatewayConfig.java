/*
 * Immutable settings record exchanged as JSON through its Gson adapter, in the shape shown by the
 * sample at the end of the class.
 */
package com.valneza.RedLight.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RedLightGatewayConfig {

    public abstract boolean subscribe();
    public abstract boolean location();
    public abstract boolean mute();
    /**
     * delay is an int, so the JSON value must be a whole number; a fractional value fails when
     * Gson reads it.
     */
    public abstract int delay();
    public abstract String lang();
    public abstract String timezone();

    public static TypeAdapter<RedLightGatewayConfig> typeAdapter(Gson gson) {
        return new AutoValue_RedLightGatewayConfig.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_RedLightGatewayConfig.Builder();
    }

    /**
     * build() throws unless all six values are set, the booleans and delay included, since
     * AutoValue gives primitives no default.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder subscribe(boolean value);
        public abstract Builder location(boolean value);
        public abstract Builder mute(boolean value);
        public abstract Builder delay(int value);
        public abstract Builder lang(String value);
        public abstract Builder timezone(String value);

        public abstract RedLightGatewayConfig build();
    }

    /*
    * {"subscribe": true,
    * "location": false,
    * "mute": true,
    * "delay": 0,
    * "lang": "fr",
    * "timezone": "+0:00"
    *  }
    * */
}
