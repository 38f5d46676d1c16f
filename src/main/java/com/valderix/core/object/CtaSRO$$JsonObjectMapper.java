/*
 * Reads and writes the single ctaText field of a CtaSRO with a streaming JSON parser. Every other
 * key is read past and dropped, and serializing an object whose ctaText is null writes an empty
 * object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CtaSRO$$JsonObjectMapper extends JsonMapper<CtaSRO> {

  @Override
  public CtaSRO parse(JsonParser jsonParser) throws IOException {
    CtaSRO instance = new CtaSRO();
    // Advances only when no token is current yet, so this works both on a fresh parser and on one
    // already placed at this object's start.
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
      // Keeps the parser in step by skipping any nested value under a key that was not read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CtaSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ctaText".equals(fieldName)) {
      instance.ctaText = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CtaSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.ctaText != null) {
      jsonGenerator.writeStringField("ctaText", object.ctaText);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
