/*
 * Immutable record of a paired glass device, with name and address required and master and
 * connected left nullable; AutoValue supplies the Parcelable code, the Gson adapter and the with
 * copies.
 */
package com.valneza.RedLight.data.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Glass implements Parcelable {

    public abstract String deviceName();

    public abstract String deviceAddress();

    @Nullable
    public abstract Boolean master();

    @Nullable
    public abstract Boolean connected();

    @SuppressWarnings("unused")
    public abstract Glass withMaster(Boolean value);

    @SuppressWarnings("unused")
    public abstract Glass withConnected(Boolean value);

    public static TypeAdapter<Glass> typeAdapter(Gson gson){
        return new $AutoValue_Glass.GsonTypeAdapter(gson);
    }

    /**
     * Treats an unset connected as false; the null check must come first because && short-circuits
     * before the unboxing, which would otherwise throw on null.
     */
    public boolean isConnected() {
        return connected() != null && connected();
    }

    public static Builder builder() {
        return new $$$AutoValue_Glass.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder deviceName(String value);
        public abstract Builder deviceAddress(String value);
        public abstract Builder master(Boolean value);
        public abstract Builder connected(Boolean value);
        public abstract Glass build();
    }
}
