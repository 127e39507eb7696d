/*
 * Immutable parameter set for requesting an access token, built through its Builder and turned
 * into JSON by the Gson adapter using the keys pinned below.
 */
package com.valneza.RedLight.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class TwilioAccessTokenParams {

    @SerializedName("email")
    public abstract String email();

    @SerializedName("bundleId")
    public abstract String bundleId();

    @SerializedName("deviceToken")
    public abstract String deviceToken();

    @SerializedName("language")
    public abstract String language();

    @SerializedName("fullName")
    public abstract String fullName();

    /**
     * subscribe is a primitive, so it appears in the JSON as true or false and is never absent or
     * null.
     */
    @SerializedName("subscribe")
    public abstract boolean subscribe();

    @SerializedName("device")
    public abstract String device();

    @SerializedName("template")
    public abstract String template();

    public static TypeAdapter<TwilioAccessTokenParams> typeAdapter(Gson gson){
        return new AutoValue_TwilioAccessTokenParams.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_TwilioAccessTokenParams.Builder();
    }

    /**
     * All eight setters must be called, subscribe included, or build() throws.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder email(String value);
        public abstract Builder bundleId(String value);
        public abstract Builder deviceToken(String value);
        public abstract Builder language(String value);
        public abstract Builder fullName(String value);
        public abstract Builder subscribe(boolean value);
        public abstract Builder device(String value);
        public abstract Builder template(String value);
        public abstract TwilioAccessTokenParams build();
    }
}
