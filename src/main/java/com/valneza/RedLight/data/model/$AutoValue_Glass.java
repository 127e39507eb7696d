/*
 * Converts Glass values to and from JSON with Gson. GsonTypeAdapter fetches one adapter per
 * property from the given Gson. write always emits deviceName and deviceAddress but emits
 * connected and master only when they are non-null. read collects whichever known names appear and
 * builds an AutoValue_Glass from them. The constructor only forwards its arguments to the
 * superclass.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Glass extends $$AutoValue_Glass {


  $AutoValue_Glass(String deviceName, String deviceAddress, Boolean connected, Boolean master) {
    super(deviceName, deviceAddress, connected, master);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<Glass> {
    private final TypeAdapter<String> deviceNameAdapter;
    private final TypeAdapter<String> deviceAddressAdapter;
    private final TypeAdapter<Boolean> connectedAdapter;
    private final TypeAdapter<Boolean> masterAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.deviceNameAdapter = gson.getAdapter(String.class);
      this.deviceAddressAdapter = gson.getAdapter(String.class);
      this.connectedAdapter = gson.getAdapter(Boolean.class);
      this.masterAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Glass object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("deviceName");
      deviceNameAdapter.write(jsonWriter, object.deviceName());
      jsonWriter.name("deviceAddress");
      deviceAddressAdapter.write(jsonWriter, object.deviceAddress());
      // When connected or master is null the key is left out, and read then leaves that property
      // null, so a null value comes back as null.
      if (object.connected() != null) {
        jsonWriter.name("connected");
        connectedAdapter.write(jsonWriter, object.connected());
      }
      if (object.master() != null) {
        jsonWriter.name("master");
        masterAdapter.write(jsonWriter, object.master());
      }
      jsonWriter.endObject();
    }

    @Override
    public Glass read(JsonReader jsonReader) throws IOException {
      jsonReader.beginObject();
      String deviceName = null;
      String deviceAddress = null;
      // All four locals are objects, so absent or JSON-null properties stay null; for example
      // {"deviceName":"x"} yields a null deviceAddress, connected and master.
      Boolean connected = null;
      Boolean master = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null tokens are consumed here before dispatch, which is why the defaults above are what
        // a JSON null produces.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // Each case overwrites its local, so a repeated name keeps its last value.
        switch (_name) {
          case "deviceName": {
            deviceName = deviceNameAdapter.read(jsonReader);
            continue;
          }
          case "deviceAddress": {
            deviceAddress = deviceAddressAdapter.read(jsonReader);
            continue;
          }
          case "connected": {
            connected = connectedAdapter.read(jsonReader);
            continue;
          }
          case "master": {
            master = masterAdapter.read(jsonReader);
            continue;
          }
          default: {
            // Unknown names have their value consumed so that the next nextName call sees a name
            // and not a leftover value.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_Glass(deviceName, deviceAddress, connected, master);
    }
  }
}
