/*
 * Maps DoctorTreatmentResponse.Data, which declares no fields, so reading and writing carry no
 * content. parse still requires an object and then steps through every member and discards it,
 * because parseField reads nothing and the skipChildren call that follows passes over nested
 * values. serialize writes an empty object, or nothing when the caller opens and closes the object
 * itself.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DoctorTreatmentResponse$Data$$JsonObjectMapper extends JsonMapper<DoctorTreatmentResponse.Data> {

  @Override
  public DoctorTreatmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    DoctorTreatmentResponse.Data instance = new DoctorTreatmentResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including JSON null, gives null, so the outer response's data stays null.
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
  public void parseField(DoctorTreatmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  @Override
  public void serialize(DoctorTreatmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
