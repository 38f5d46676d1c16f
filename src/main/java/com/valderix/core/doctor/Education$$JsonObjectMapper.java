/*
 * Reads and writes an Education as a JSON object of three string fields, using the Jackson
 * streaming parser. parse walks the object's fields and hands each value to parseField. serialize
 * writes back only the fields that are not null.
 */
package com.valderix.core.doctor;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class Education$$JsonObjectMapper extends JsonMapper<Education> {

  @Override
  public Education parse(JsonParser jsonParser) throws IOException {
    Education instance = new Education();
    // A parser that has not started yet has no current token, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value other than an object, such as an array or a JSON null, is skipped whole and
      // yields null rather than an empty Education.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, which parseField expects as the current token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that parseField ignored, this skips to its end so the
      // loop resumes at the next field name. For a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Education instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("degree".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null or a nested structure, and text for a
      // number or boolean, so a numeric year such as 2010 arrives as "2010".
      instance.setDegree(jsonParser.getValueAsString(null));
    } else if ("institute".equals(fieldName)) {
      instance.setInstitute(jsonParser.getValueAsString(null));
    } else if ("yearOfPassing".equals(fieldName)) {
      instance.setYearOfPassing(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(Education object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false, the fields are written into an object the caller has already opened, as when
    // this value is nested.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDegree() != null) {
      jsonGenerator.writeStringField("degree", object.getDegree());
    }
    if (object.getInstitute() != null) {
      jsonGenerator.writeStringField("institute", object.getInstitute());
    }
    if (object.getYearOfPassing() != null) {
      jsonGenerator.writeStringField("yearOfPassing", object.getYearOfPassing());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
