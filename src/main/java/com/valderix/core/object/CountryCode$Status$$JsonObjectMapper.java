/*
 * Converts CountryCode.Status to and from a JSON object with a numeric "code" and a string
 * "message". It follows the same token walk as the CountryCode mapper, which calls it for the
 * "status" member.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CountryCode$Status$$JsonObjectMapper extends JsonMapper<CountryCode.Status> {

  @Override
  public CountryCode.Status parse(JsonParser jsonParser) throws IOException {
    CountryCode.Status instance = new CountryCode.Status();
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
  public void parseField(CountryCode.Status instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsInt gives 0 for a value that is neither a number nor numeric text. An absent
      // "code" also leaves the int at 0.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      // Numbers and booleans come back as their text, while objects, arrays and JSON null fall
      // back to the given null.
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(CountryCode.Status object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    // Always written, because an int cannot be absent. A status parsed without "code" is therefore
    // written back as "code":0.
    generator.writeNumberField("code", object.code);
    if (object.message != null) {
      generator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
