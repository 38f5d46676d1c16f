/*
 * Maps an Experience to and from a JSON object holding role and company strings. parse loops over
 * the fields and passes each one to parseField, while serialize leaves out null fields.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Experience$$JsonObjectMapper extends JsonMapper<Experience> {

  @Override
  public Experience parse(JsonParser jsonParser) throws IOException {
    Experience instance = new Experience();
    if (jsonParser.getCurrentToken() == null) {
      // Advances a parser that has not yet read any token.
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object is skipped and reported as null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any array or object value, so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Experience instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than role and company are ignored, and a key seen twice keeps its last value.
    if ("role".equals(fieldName)) {
      instance.setRole(jsonParser.getValueAsString(null));
    } else if ("company".equals(fieldName)) {
      instance.setCompany(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Experience object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as JSON null; parsing the output back still
    // leaves it null.
    if (object.getRole() != null) {
      jsonGenerator.writeStringField("role", object.getRole());
    }
    if (object.getCompany() != null) {
      jsonGenerator.writeStringField("company", object.getCompany());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
