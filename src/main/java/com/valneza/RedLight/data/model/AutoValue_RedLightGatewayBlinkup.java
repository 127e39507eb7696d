/*
 * Serializes a RedLightGatewayBlinkup, which has seven string properties, to a flat JSON object
 * and parses one back through a Gson TypeAdapter. write emits the keys in a fixed order. read
 * accepts them in any order and collects each into a local before a single constructor call
 * creates the value.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedLightGatewayBlinkup extends $AutoValue_RedLightGatewayBlinkup {

  AutoValue_RedLightGatewayBlinkup(
      String deviceId,
      String macAddress,
      String planId,
      String email,
      String name,
      String userAgent,
      String venue) {
    super(deviceId, macAddress, planId, email, name, userAgent, venue);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RedLightGatewayBlinkup> {
    private final TypeAdapter<String> deviceIdAdapter;
    private final TypeAdapter<String> macAddressAdapter;
    private final TypeAdapter<String> planIdAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> userAgentAdapter;
    private final TypeAdapter<String> venueAdapter;

    /**
     * Each property gets its own String adapter, looked up once when this adapter is created.
     */
    public GsonTypeAdapter(Gson gson) {
      this.deviceIdAdapter = gson.getAdapter(String.class);
      this.macAddressAdapter = gson.getAdapter(String.class);
      this.planIdAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.userAgentAdapter = gson.getAdapter(String.class);
      this.venueAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, RedLightGatewayBlinkup object) throws IOException {
      // Every key is named on each write, even when its value is null. A null value is then
      // written or dropped according to the writer's settings.
      jsonWriter.beginObject();
      jsonWriter.name("deviceId");
      deviceIdAdapter.write(jsonWriter, object.deviceId());
      jsonWriter.name("macAddress");
      macAddressAdapter.write(jsonWriter, object.macAddress());
      jsonWriter.name("planId");
      planIdAdapter.write(jsonWriter, object.planId());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("userAgent");
      userAgentAdapter.write(jsonWriter, object.userAgent());
      jsonWriter.name("venue");
      venueAdapter.write(jsonWriter, object.venue());
      jsonWriter.endObject();
    }

    @Override
    public RedLightGatewayBlinkup read(JsonReader jsonReader) throws IOException {
      // The reader must be positioned at the start of an object, otherwise beginObject throws.
      jsonReader.beginObject();
      String deviceId = null;
      String macAddress = null;
      String planId = null;
      String email = null;
      String name = null;
      String userAgent = null;
      String venue = null;
      // Each pass consumes one name and its value. The loop ends when the object has no more keys.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is skipped, so the property stays null, the same as for a key that never
        // appears.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier one: {"venue":"A","venue":"B"} gives venue "B".
        switch (_name) {
          case "deviceId": {
            deviceId = deviceIdAdapter.read(jsonReader);
            continue;
          }
          case "macAddress": {
            macAddress = macAddressAdapter.read(jsonReader);
            continue;
          }
          case "planId": {
            planId = planIdAdapter.read(jsonReader);
            continue;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            continue;
          }
          case "userAgent": {
            userAgent = userAgentAdapter.read(jsonReader);
            continue;
          }
          case "venue": {
            venue = venueAdapter.read(jsonReader);
            continue;
          }
          // The value of any other key is skipped whatever its shape, so the reader stays aligned
          // on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Keys that were absent or null are passed on as null.
      return new AutoValue_RedLightGatewayBlinkup(deviceId, macAddress, planId, email, name, userAgent, venue);
    }
  }

}
