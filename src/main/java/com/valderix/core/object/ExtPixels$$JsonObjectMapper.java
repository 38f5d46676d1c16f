/*
 * Converts ExtPixels to and from a flat JSON object with two string members, "CLKD" and "IMPR". It
 * uses the model's setters when parsing and its getters when writing, and any other member is read
 * past and dropped.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ExtPixels$$JsonObjectMapper extends JsonMapper<ExtPixels> {

  @Override
  public ExtPixels parse(JsonParser jsonParser) throws IOException {
    ExtPixels instance = new ExtPixels();
    // Same token walk as the other mappers here: advance a fresh parser, return null for anything
    // but an object, then pass each member to parseField.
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
  public void parseField(ExtPixels instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("CLKD".equals(fieldName)) {
      // Numbers and booleans are read as their text. Objects and arrays fall back to null and are
      // then skipped by parse.
      instance.setCLKD(jsonParser.getValueAsString(null));
    } else if ("IMPR".equals(fieldName)) {
      instance.setIMPR(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ExtPixels object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Null values are left out, so an ExtPixels with both values null is written as {}.
    if (object.getCLKD() != null) {
      generator.writeStringField("CLKD", object.getCLKD());
    }
    if (object.getIMPR() != null) {
      generator.writeStringField("IMPR", object.getIMPR());
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
