/*
 * Reads and writes Video values as JSON objects with Gson. All seven properties, including date,
 * are plain strings, so no date parsing or formatting happens here. write always emits the seven
 * keys in a fixed order, and read gathers them in any order into locals before building the value.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_Video extends $AutoValue_Video {

  AutoValue_Video(
      String title,
      String thumbnail,
      String youtube_en,
      String facebook_en,
      String youtube_fr,
      String facebook_fr,
      String date) {
    super(title, thumbnail, youtube_en, facebook_en, youtube_fr, facebook_fr, date);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Video> {
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> thumbnailAdapter;
    private final TypeAdapter<String> youtube_enAdapter;
    private final TypeAdapter<String> facebook_enAdapter;
    private final TypeAdapter<String> youtube_frAdapter;
    private final TypeAdapter<String> facebook_frAdapter;
    private final TypeAdapter<String> dateAdapter;

    /**
     * Each String adapter is resolved once, at construction, and reused on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.titleAdapter = gson.getAdapter(String.class);
      this.thumbnailAdapter = gson.getAdapter(String.class);
      this.youtube_enAdapter = gson.getAdapter(String.class);
      this.facebook_enAdapter = gson.getAdapter(String.class);
      this.youtube_frAdapter = gson.getAdapter(String.class);
      this.facebook_frAdapter = gson.getAdapter(String.class);
      this.dateAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Video object) throws IOException {
      // Keys are named even when their values are null. The writer's null setting decides whether
      // such a pair reaches the output.
      jsonWriter.beginObject();
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("thumbnail");
      thumbnailAdapter.write(jsonWriter, object.thumbnail());
      jsonWriter.name("youtube_en");
      youtube_enAdapter.write(jsonWriter, object.youtube_en());
      jsonWriter.name("facebook_en");
      facebook_enAdapter.write(jsonWriter, object.facebook_en());
      jsonWriter.name("youtube_fr");
      youtube_frAdapter.write(jsonWriter, object.youtube_fr());
      jsonWriter.name("facebook_fr");
      facebook_frAdapter.write(jsonWriter, object.facebook_fr());
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      jsonWriter.endObject();
    }

    @Override
    public Video read(JsonReader jsonReader) throws IOException {
      // Expects an object; any other starting token makes beginObject throw.
      jsonReader.beginObject();
      String title = null;
      String thumbnail = null;
      String youtube_en = null;
      String facebook_en = null;
      String youtube_fr = null;
      String facebook_fr = null;
      String date = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and leave the property null, the same as an absent key.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Key matching is exact and case-sensitive, so "Youtube_en" falls to the default branch
        // and is ignored.
        switch (_name) {
          case "title": {
            title = titleAdapter.read(jsonReader);
            continue;
          }
          case "thumbnail": {
            thumbnail = thumbnailAdapter.read(jsonReader);
            continue;
          }
          case "youtube_en": {
            youtube_en = youtube_enAdapter.read(jsonReader);
            continue;
          }
          case "facebook_en": {
            facebook_en = facebook_enAdapter.read(jsonReader);
            continue;
          }
          case "youtube_fr": {
            youtube_fr = youtube_frAdapter.read(jsonReader);
            continue;
          }
          case "facebook_fr": {
            facebook_fr = facebook_frAdapter.read(jsonReader);
            continue;
          }
          case "date": {
            date = dateAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped along with any nested value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A key repeated in the input keeps its last value: {"title":"A","title":"B"} gives title
      // "B".
      return new AutoValue_Video(title, thumbnail, youtube_en, facebook_en, youtube_fr, facebook_fr, date);
    }
  }

}
