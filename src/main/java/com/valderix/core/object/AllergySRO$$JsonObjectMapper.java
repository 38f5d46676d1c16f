/*
 * Converts AllergySRO between JSON and the object using Jackson's streaming parser and generator.
 * parse walks one JSON object field by field and hands each name to parseField; serialize writes
 * back only the non-null fields.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AllergySRO$$JsonObjectMapper extends JsonMapper<AllergySRO> {
  @Override
  public AllergySRO parse(JsonParser jsonParser) throws IOException {
    AllergySRO instance = new AllergySRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar where the object should be gives null rather than an empty
    // AllergySRO.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the contents of any object or array value that parseField did not read, so unknown
      // or nested fields cannot throw the loop off.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AllergySRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("enabled".equals(fieldName)) {
      // getValueAsString turns a number or boolean into its text, so enabled: true becomes "true".
      // JSON null or an object value gives null, and names not listed here are ignored.
      instance.enabled = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AllergySRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.enabled != null) {
      jsonGenerator.writeStringField("enabled", object.enabled);
    }
    if (object.id != null) {
      jsonGenerator.writeStringField("id", object.id);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
