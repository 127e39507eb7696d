/*
 * Converts City values to and from JSON through Gson, writing all eleven properties under fixed
 * names and rebuilding an AutoValue_City from a JSON object. The constructor only forwards its
 * arguments to the superclass. GsonTypeAdapter fetches one adapter per property from the supplied
 * Gson when it is constructed, and write and read then use those adapters in a single pass over
 * the object.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $$AutoValue_City extends $$$AutoValue_City {

  $$AutoValue_City(String name, int code, String key, int position, boolean country, boolean light, boolean glass, boolean video, boolean horn, boolean custom, String sound) {
    super(name, code, key, position, country, light, glass, video, horn, custom, sound);
  }

  /**
   * Every property adapter is fetched once in the constructor, so write and read do no adapter
   * lookups of their own.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<City> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<Integer> codeAdapter;
    private final TypeAdapter<String> keyAdapter;
    private final TypeAdapter<Integer> positionAdapter;
    private final TypeAdapter<Boolean> countryAdapter;
    private final TypeAdapter<Boolean> lightAdapter;
    private final TypeAdapter<Boolean> glassAdapter;
    private final TypeAdapter<Boolean> videoAdapter;
    private final TypeAdapter<Boolean> hornAdapter;
    private final TypeAdapter<Boolean> customAdapter;
    private final TypeAdapter<String> soundAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(Integer.class);
      this.keyAdapter = gson.getAdapter(String.class);
      this.positionAdapter = gson.getAdapter(Integer.class);
      this.countryAdapter = gson.getAdapter(Boolean.class);
      this.lightAdapter = gson.getAdapter(Boolean.class);
      this.glassAdapter = gson.getAdapter(Boolean.class);
      this.videoAdapter = gson.getAdapter(Boolean.class);
      this.hornAdapter = gson.getAdapter(Boolean.class);
      this.customAdapter = gson.getAdapter(Boolean.class);
      this.soundAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, City object) throws IOException {
      // Properties are written in a fixed order and without any null check, so a null name, key or
      // sound is handed to the String adapter as is.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("code");
      // code() and position() return int, which is autoboxed to Integer to match codeAdapter and
      // positionAdapter.
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("key");
      keyAdapter.write(jsonWriter, object.key());
      jsonWriter.name("position");
      positionAdapter.write(jsonWriter, object.position());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.name("light");
      lightAdapter.write(jsonWriter, object.light());
      jsonWriter.name("glass");
      glassAdapter.write(jsonWriter, object.glass());
      jsonWriter.name("video");
      videoAdapter.write(jsonWriter, object.video());
      jsonWriter.name("horn");
      hornAdapter.write(jsonWriter, object.horn());
      jsonWriter.name("custom");
      customAdapter.write(jsonWriter, object.custom());
      jsonWriter.name("sound");
      soundAdapter.write(jsonWriter, object.sound());
      jsonWriter.endObject();
    }

    @Override
    public City read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      // These defaults survive for any property that is absent or JSON null, so an empty object {}
      // yields null name, key and sound, 0 for code and position, and false for every flag.
      String name = null;
      int code = 0;
      String key = null;
      int position = 0;
      boolean country = false;
      boolean light = false;
      boolean glass = false;
      boolean video = false;
      boolean horn = false;
      boolean custom = false;
      String sound = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped before dispatch; otherwise {"code": null} would have codeAdapter
        // return null, and unboxing that into the int would throw NullPointerException.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each case overwrites its local, so if a name repeats in the input the last value wins.
        switch (_name) {
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "code": {
            // The Integer result is unboxed into the int; it is never null here because null
            // tokens were skipped above.
            code = codeAdapter.read(jsonReader);
            continue;
          }
          case "key": {
            key = keyAdapter.read(jsonReader);
            continue;
          }
          case "position": {
            position = positionAdapter.read(jsonReader);
            continue;
          }
          case "country": {
            // Boolean results are unboxed into primitive flags, so only a non-null value reaches
            // this assignment.
            country = countryAdapter.read(jsonReader);
            continue;
          }
          case "light": {
            light = lightAdapter.read(jsonReader);
            continue;
          }
          case "glass": {
            glass = glassAdapter.read(jsonReader);
            continue;
          }
          case "video": {
            video = videoAdapter.read(jsonReader);
            continue;
          }
          case "horn": {
            horn = hornAdapter.read(jsonReader);
            continue;
          }
          case "custom": {
            custom = customAdapter.read(jsonReader);
            continue;
          }
          case "sound": {
            sound = soundAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown names have their value consumed so the next nextName call finds a name
            // rather than a leftover value; control then falls out of the switch and the loop
            // continues.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is built from whatever was collected, with the defaults for anything that was
      // missing.
      return new AutoValue_City(name, code, key, position, country, light, glass, video, horn, custom, sound);
    }
  }
}
