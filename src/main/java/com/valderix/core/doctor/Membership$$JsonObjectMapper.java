/*
 * Converts a Membership to and from a JSON object with one name string, using the same token walk
 * as the Education and Experience mappers.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Membership$$JsonObjectMapper extends JsonMapper<Membership> {

  @Override
  public Membership parse(JsonParser jsonParser) throws IOException {
    Membership instance = new Membership();
    if (jsonParser.getCurrentToken() == null) {
      // Starts a parser that has not yet read any token.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value yields null after being skipped.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any nested value, so only the top-level keys are visited.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Membership instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // Every key other than name is ignored.
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Membership object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null name produces an empty object, or no fields at all when nested.
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
