/*
 * Turns the access token parameters into a JSON object and back with a Gson TypeAdapter. Seven
 * string properties and one boolean, subscribe, are written under fixed keys in declaration order.
 * read accepts the keys in any order, skips nulls and unknown keys, and builds the value in one
 * constructor call once the object closes.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TwilioAccessTokenParams extends $AutoValue_TwilioAccessTokenParams {

  AutoValue_TwilioAccessTokenParams(
      String deviceToken,
      String bundleId,
      String fullName,
      String email,
      String device,
      String language,
      String template,
      boolean subscribe) {
    super(deviceToken, bundleId, fullName, email, device, language, template, subscribe);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TwilioAccessTokenParams> {
    /**
     * There is one adapter per property. Each is fetched from Gson once, when this adapter is
     * constructed, and reused for every write and read.
     */
    private final TypeAdapter<String> deviceTokenAdapter;
    private final TypeAdapter<String> bundleIdAdapter;
    private final TypeAdapter<String> fullNameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> deviceAdapter;
    private final TypeAdapter<String> languageAdapter;
    private final TypeAdapter<String> templateAdapter;
    private final TypeAdapter<Boolean> subscribeAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.deviceTokenAdapter = gson.getAdapter(String.class);
      this.bundleIdAdapter = gson.getAdapter(String.class);
      this.fullNameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.deviceAdapter = gson.getAdapter(String.class);
      this.languageAdapter = gson.getAdapter(String.class);
      this.templateAdapter = gson.getAdapter(String.class);
      this.subscribeAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TwilioAccessTokenParams object) throws IOException {
      // All eight keys are named on every call. subscribe is a primitive, so it is always written
      // as true or false.
      jsonWriter.beginObject();
      jsonWriter.name("deviceToken");
      deviceTokenAdapter.write(jsonWriter, object.deviceToken());
      jsonWriter.name("bundleId");
      bundleIdAdapter.write(jsonWriter, object.bundleId());
      jsonWriter.name("fullName");
      fullNameAdapter.write(jsonWriter, object.fullName());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("device");
      deviceAdapter.write(jsonWriter, object.device());
      jsonWriter.name("language");
      languageAdapter.write(jsonWriter, object.language());
      jsonWriter.name("template");
      templateAdapter.write(jsonWriter, object.template());
      jsonWriter.name("subscribe");
      subscribeAdapter.write(jsonWriter, object.subscribe());
      jsonWriter.endObject();
    }

    @Override
    public TwilioAccessTokenParams read(JsonReader jsonReader) throws IOException {
      // Fails if the reader is not positioned at the start of an object.
      jsonReader.beginObject();
      String deviceToken = null;
      String bundleId = null;
      String fullName = null;
      String email = null;
      String device = null;
      String language = null;
      String template = null;
      // subscribe defaults to false, so a body without it, or with "subscribe":null, parses with
      // subscribe false.
      boolean subscribe = false;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls here also guards subscribe. The Boolean adapter returns null for a JSON
        // null, and unboxing that into the boolean local would throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Duplicate keys overwrite: {"language":"en","language":"fr"} leaves language "fr".
        switch (_name) {
          case "deviceToken": {
            deviceToken = deviceTokenAdapter.read(jsonReader);
            continue;
          }
          case "bundleId": {
            bundleId = bundleIdAdapter.read(jsonReader);
            continue;
          }
          case "fullName": {
            fullName = fullNameAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            continue;
          }
          case "device": {
            device = deviceAdapter.read(jsonReader);
            continue;
          }
          case "language": {
            language = languageAdapter.read(jsonReader);
            continue;
          }
          case "template": {
            template = templateAdapter.read(jsonReader);
            continue;
          }
          case "subscribe": {
            // Reads a JSON boolean; Gson's Boolean adapter also accepts a string such as "true".
            subscribe = subscribeAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are consumed with their whole value, so the loop stays positioned on the
          // next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Strings that are not present in the JSON arrive as null.
      return new AutoValue_TwilioAccessTokenParams(deviceToken, bundleId, fullName, email, device, language, template, subscribe);
    }
  }

}
