/*
 * Immutable video entry of seven strings, created positionally or read from JSON through the Gson
 * adapter.
 */
package com.valneza.RedLight.data.model;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Video {

    public abstract String title();
    public abstract String thumbnail();
    public abstract String youtube_en();
    public abstract String facebook_en();
    public abstract String youtube_fr();
    public abstract String facebook_fr();
    public abstract String date();

    /**
     * All seven parameters are Strings, so swapping two, say youtube_en and facebook_en, compiles
     * and silently stores them in the wrong properties; none may be null.
     */
    public static Video create(
            String title, String thumbnail,
            String youtube_en, String facebook_en,
            String youtube_fr, String facebook_fr,
            String date) {
        return new AutoValue_Video(
                title, thumbnail,
                youtube_en, facebook_en,
                youtube_fr, facebook_fr,
                date);
    }

    public static TypeAdapter<Video> typeAdapter(Gson gson){
        return new AutoValue_Video.GsonTypeAdapter(gson);
    }
}
