/*
 * Converts GoalTemplate values to and from JSON objects with Gson. write emits one named key per
 * property. read walks the object's keys in any order, filling local variables, then builds the
 * instance in one constructor call. All six properties are strings, so every adapter field holds a
 * String adapter.
 */
package com.valneza.RedLight.data.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_GoalTemplate extends $AutoValue_GoalTemplate {

  AutoValue_GoalTemplate(
      String eventType,
      String gameCode,
      String teamCode,
      String period,
      String originTimestamp,
      String isTeamAhead) {
    super(eventType, gameCode, teamCode, period, originTimestamp, isTeamAhead);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<GoalTemplate> {
    private final TypeAdapter<String> eventTypeAdapter;
    private final TypeAdapter<String> gameCodeAdapter;
    private final TypeAdapter<String> teamCodeAdapter;
    private final TypeAdapter<String> periodAdapter;
    private final TypeAdapter<String> originTimestampAdapter;
    private final TypeAdapter<String> isTeamAheadAdapter;

    /**
     * Each adapter is looked up once here, so write and read do not query Gson on every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.eventTypeAdapter = gson.getAdapter(String.class);
      this.gameCodeAdapter = gson.getAdapter(String.class);
      this.teamCodeAdapter = gson.getAdapter(String.class);
      this.periodAdapter = gson.getAdapter(String.class);
      this.originTimestampAdapter = gson.getAdapter(String.class);
      this.isTeamAheadAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, GoalTemplate object) throws IOException {
      jsonWriter.beginObject();
      jsonWriter.name("eventType");
      eventTypeAdapter.write(jsonWriter, object.eventType());
      jsonWriter.name("gameCode");
      gameCodeAdapter.write(jsonWriter, object.gameCode());
      jsonWriter.name("teamCode");
      teamCodeAdapter.write(jsonWriter, object.teamCode());
      jsonWriter.name("period");
      periodAdapter.write(jsonWriter, object.period());
      // originTimestamp is the only key left out entirely when null. The other keys are always
      // named, and whether a null value then appears in the output depends on the writer's
      // null-serialization setting.
      String originTimestamp = object.originTimestamp();
      if (originTimestamp != null) {
        jsonWriter.name("originTimestamp");
        originTimestampAdapter.write(jsonWriter, object.originTimestamp());
      }
      jsonWriter.name("isTeamAhead");
      isTeamAheadAdapter.write(jsonWriter, object.isTeamAhead());
      jsonWriter.endObject();
    }

    @Override
    public GoalTemplate read(JsonReader jsonReader) throws IOException {
      // Throws if the next token is not the start of a JSON object.
      jsonReader.beginObject();
      String eventType = null;
      String gameCode = null;
      String teamCode = null;
      String period = null;
      String originTimestamp = null;
      String isTeamAhead = null;
      // Keys may arrive in any order. A key seen twice keeps its last value, so
      // {"period":"1","period":"2"} yields period "2".
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and the variable stays null, exactly as if the key
        // were absent.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "eventType": {
            eventType = eventTypeAdapter.read(jsonReader);
            continue;
          }
          case "gameCode": {
            gameCode = gameCodeAdapter.read(jsonReader);
            continue;
          }
          case "teamCode": {
            teamCode = teamCodeAdapter.read(jsonReader);
            continue;
          }
          case "period": {
            period = periodAdapter.read(jsonReader);
            continue;
          }
          case "originTimestamp": {
            originTimestamp = originTimestampAdapter.read(jsonReader);
            continue;
          }
          case "isTeamAhead": {
            isTeamAhead = isTeamAheadAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys are skipped together with their whole value, including nested objects or
          // arrays, so extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No property is required here; absent keys reach the constructor as null.
      return new AutoValue_GoalTemplate(eventType, gameCode, teamCode, period, originTimestamp, isTeamAhead);
    }
  }

}
