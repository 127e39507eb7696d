/*
 * Immutable request body of device and account details, built through its Builder and serialized
 * by Gson.
 */
package com.valneza.RedLight.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class RedLightGatewayBlinkup {

    @SerializedName("email")
    public abstract String email();

    @SerializedName("venue")
    public abstract String venue();

    @SerializedName("planId")
    public abstract String planId();

    @SerializedName("name")
    public abstract String name();

    @SerializedName("macAddress")
    public abstract String macAddress();

    @SerializedName("userAgent")
    public abstract String userAgent();

    public abstract String deviceId();

    public static TypeAdapter<RedLightGatewayBlinkup> typeAdapter(Gson gson){
        return new AutoValue_RedLightGatewayBlinkup.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_RedLightGatewayBlinkup.Builder();
    }

    /**
     * Setter order differs from accessor order with no effect; build() throws unless all seven are
     * set, and none may be null.
     */
    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder email(String value);
        public abstract Builder venue(String value);
        public abstract Builder name(String value);
        public abstract Builder macAddress(String value);
        public abstract Builder userAgent(String value);
        public abstract Builder planId(String value);
        public abstract Builder deviceId(String value);
        public abstract RedLightGatewayBlinkup build();
    }
}
