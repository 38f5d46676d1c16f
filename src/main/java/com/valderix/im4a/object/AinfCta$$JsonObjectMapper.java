/*
 * Reads and writes an AinfCta as a JSON object with the string fields displayText, type and
 * redirectUrl. parse walks the object's fields and hands each value to parseField, skipping
 * anything nested, so unknown fields are ignored. It returns null when the input is not an object.
 * serialize writes only the non-null fields and wraps them in braces only when writeStartAndEnd is
 * true.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AinfCta$$JsonObjectMapper extends JsonMapper<AinfCta> {

  @Override
  public AinfCta parse(JsonParser jsonParser) throws IOException {
    AinfCta instance = new AinfCta();
    // A fresh parser has no current token yet, so it is moved to the first one.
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
  public void parseField(AinfCta instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayText".equals(fieldName)) {
      // Gives null for a JSON null, object or array, and text for other scalars; for example, 5
      // becomes "5".
      instance.displayText = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AinfCta object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.displayText != null) {
      jsonGenerator.writeStringField("displayText", object.displayText);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
