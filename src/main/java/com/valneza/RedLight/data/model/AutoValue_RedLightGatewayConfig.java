/*
 * Maps RedLightGatewayConfig to and from JSON: an integer delay, three boolean flags and two
 * strings. The Gson adapter writes every key on each call. read takes the keys in any order into
 * locals that start at 0, false or null, so a missing key yields that default.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedLightGatewayConfig extends $AutoValue_RedLightGatewayConfig {

  AutoValue_RedLightGatewayConfig(
      int delay,
      boolean mute,
      boolean subscribe,
      boolean location,
      String timezone,
      String lang) {
    super(delay, mute, subscribe, location, timezone, lang);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RedLightGatewayConfig> {
    /**
     * The primitive properties use boxed adapter types; values are boxed on write and unboxed on
     * read.
     */
    private final TypeAdapter<Integer> delayAdapter;
    private final TypeAdapter<Boolean> muteAdapter;
    private final TypeAdapter<Boolean> subscribeAdapter;
    private final TypeAdapter<Boolean> locationAdapter;
    private final TypeAdapter<String> timezoneAdapter;
    private final TypeAdapter<String> langAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.delayAdapter = gson.getAdapter(Integer.class);
      this.muteAdapter = gson.getAdapter(Boolean.class);
      this.subscribeAdapter = gson.getAdapter(Boolean.class);
      this.locationAdapter = gson.getAdapter(Boolean.class);
      this.timezoneAdapter = gson.getAdapter(String.class);
      this.langAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, RedLightGatewayConfig object) throws IOException {
      // The four primitive keys can never hold null, so they always appear with a number or
      // boolean. timezone and lang may be null.
      jsonWriter.beginObject();
      jsonWriter.name("delay");
      delayAdapter.write(jsonWriter, object.delay());
      jsonWriter.name("mute");
      muteAdapter.write(jsonWriter, object.mute());
      jsonWriter.name("subscribe");
      subscribeAdapter.write(jsonWriter, object.subscribe());
      jsonWriter.name("location");
      locationAdapter.write(jsonWriter, object.location());
      jsonWriter.name("timezone");
      timezoneAdapter.write(jsonWriter, object.timezone());
      jsonWriter.name("lang");
      langAdapter.write(jsonWriter, object.lang());
      jsonWriter.endObject();
    }

    @Override
    public RedLightGatewayConfig read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These are the defaults for absent keys: {"timezone":"UTC"} alone yields delay 0, mute
      // false, subscribe false, location false and lang null.
      int delay = 0;
      boolean mute = false;
      boolean subscribe = false;
      boolean location = false;
      String timezone = null;
      String lang = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // This check protects the primitives. A JSON null would make the boxed adapter return
        // null, and assigning that to an int or boolean local would throw a NullPointerException.
        // Skipping keeps the default instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "delay": {
            // The Integer adapter reads through the reader's int parsing, so a fractional number
            // such as 1.5 is rejected with an exception rather than rounded.
            delay = delayAdapter.read(jsonReader);
            continue;
          }
          case "mute": {
            mute = muteAdapter.read(jsonReader);
            continue;
          }
          case "subscribe": {
            subscribe = subscribeAdapter.read(jsonReader);
            continue;
          }
          case "location": {
            location = locationAdapter.read(jsonReader);
            continue;
          }
          case "timezone": {
            timezone = timezoneAdapter.read(jsonReader);
            continue;
          }
          case "lang": {
            lang = langAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped together with their whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_RedLightGatewayConfig(delay, mute, subscribe, location, timezone, lang);
    }
  }

}
