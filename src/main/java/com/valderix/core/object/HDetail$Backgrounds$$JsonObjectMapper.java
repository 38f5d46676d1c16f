/*
 * Reads and writes HDetail.Backgrounds objects, which hold two string keys, key and url. parse
 * hands each key to parseField, skips any value it did not consume, and returns null for
 * non-object input; serialize writes only the keys whose value is non-null.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HDetail.Backgrounds;

import java.io.IOException;

public final class HDetail$Backgrounds$$JsonObjectMapper extends JsonMapper<Backgrounds> {

  @Override
  public Backgrounds parse(JsonParser jsonParser) throws IOException {
    Backgrounds instance = new Backgrounds();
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
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Backgrounds instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string, the textual form of a number or
      // boolean (12 becomes "12"), and null for JSON null, objects and arrays.
      instance.key = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(Backgrounds object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null; since an absent key also parses
    // to null, the round trip keeps the value.
    if (object.key != null) {
      jsonGenerator.writeStringField("key", object.key);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
