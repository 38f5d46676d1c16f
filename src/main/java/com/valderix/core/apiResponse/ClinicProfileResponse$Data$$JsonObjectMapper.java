/*
 * Maps ClinicProfileResponse.Data, which declares no fields. parse consumes and discards every key
 * of an object and returns an empty instance, or returns null for any non-object value. serialize
 * writes {} when asked for start and end, and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClinicProfileResponse$Data$$JsonObjectMapper extends JsonMapper<ClinicProfileResponse.Data> {

  @Override
  public ClinicProfileResponse.Data parse(JsonParser jsonParser) throws IOException {
    ClinicProfileResponse.Data instance = new ClinicProfileResponse.Data();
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
   * This is empty because Data has no fields. The skipChildren in parse still skips nested values,
   * so parsing ends on the object's closing brace.
   */
  @Override
  public void parseField(ClinicProfileResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  @Override
  public void serialize(ClinicProfileResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
