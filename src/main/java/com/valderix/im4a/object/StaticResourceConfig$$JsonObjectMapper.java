/*
 * Converts StaticResourceConfig to and from JSON for LoganSquare, using a streaming Jackson parser
 * and generator. parse iterates the fields of one JSON object and delegates each to parseField,
 * which fills the base URL string, the includeParams flag and two string lists. serialize writes
 * the same keys back, skipping null values.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StaticResourceConfig$$JsonObjectMapper extends JsonMapper<StaticResourceConfig> {
  @Override
  public StaticResourceConfig parse(JsonParser jsonParser) throws IOException {
    StaticResourceConfig object = new StaticResourceConfig();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      // Skips the value of any unknown key whose value is an object or array, so the loop resumes
      // at the next field name.
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(StaticResourceConfig object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("baseResourceUrl".equals(fieldName)) {
      object.baseResourceUrl = jsonParser.getValueAsString(null);
    } else if ("checkTransParams".equals(fieldName)) {
      // Only an array fills the list, and an empty array gives an empty list. Any other value,
      // JSON null included, sets the list to null, while a JSON null element inside the array is
      // stored as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        object.checkTransParams = collection1;
      } else {
        object.checkTransParams = null;
      }
    } else if ("includeParams".equals(fieldName)) {
      // getValueAsBoolean gives false for values that cannot be read as a boolean, such as JSON
      // null.
      object.includeParams = jsonParser.getValueAsBoolean();
    } else if ("prefixBeforeParams".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item1 = jsonParser.getValueAsString(null);
          collection1.add(item1);
        }
        object.prefixBeforeParams = collection1;
      } else {
        object.prefixBeforeParams = null;
      }
    }
  }

  @Override
  public void serialize(StaticResourceConfig object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.baseResourceUrl != null) {
      jsonGenerator.writeStringField("baseResourceUrl", object.baseResourceUrl);
    }
    List<String> collection1 = object.checkTransParams;
    if (collection1 != null) {
      jsonGenerator.writeFieldName("checkTransParams");

      jsonGenerator.writeStartArray();
      for (String item1 : collection1) {
        // Null entries are dropped, so a parsed ["a", null] is written back as ["a"].
        if (item1 != null) {
          jsonGenerator.writeString(item1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // includeParams is always written, as false when unset.
    jsonGenerator.writeBooleanField("includeParams", object.includeParams);
    List<String> collection2 = object.prefixBeforeParams;
    if (collection2 != null) {
      jsonGenerator.writeFieldName("prefixBeforeParams");

      jsonGenerator.writeStartArray();
      for (String item2 : collection2) {
        if (item2 != null) {
          jsonGenerator.writeString(item2);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
