/*
 * Maps PatientRelativeResponse.Data, a type with no fields. parse returns a new empty Data for any
 * JSON object and null for any other value. serialize writes {} when asked to open and close the
 * object, otherwise nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PatientRelativeResponse$Data$$JsonObjectMapper extends JsonMapper<PatientRelativeResponse.Data> {
  @Override
  public PatientRelativeResponse.Data parse(JsonParser jsonParser) throws IOException {
    PatientRelativeResponse.Data instance = new PatientRelativeResponse.Data();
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

  /**
   * Reads nothing, so every key's value is passed over by skipChildren in parse; {"x":[1,2]} still
   * ends at the closing brace and yields an empty Data.
   */
  @Override
  public void parseField(PatientRelativeResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(PatientRelativeResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
