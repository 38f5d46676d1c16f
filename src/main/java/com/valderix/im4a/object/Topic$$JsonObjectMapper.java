/*
 * Maps a Topic to and from a JSON object with a single integer id, dropping every other key.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class Topic$$JsonObjectMapper extends JsonMapper<Topic> {

  @Override
  public Topic parse(JsonParser jsonParser) throws IOException {
    Topic instance = new Topic();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null topic value yields null instead of a Topic with id 0.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Topic instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsInt returns 0 for JSON null or a non-numeric string, so "id": "12" reads as 12
      // and "id": null as 0.
      instance.id = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Topic object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The id is always written, so a Topic never parsed still comes out as {"id":0}.
    jsonGenerator.writeNumberField("id", object.id);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
