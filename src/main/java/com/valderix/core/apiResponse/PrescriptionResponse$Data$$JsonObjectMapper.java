/*
 * Maps the fieldless nested PrescriptionResponse.Data class. parse accepts any JSON object and
 * returns an empty instance, returning null for any other value. serialize writes either an empty
 * object or nothing, depending on writeStartAndEnd.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrescriptionResponse$Data$$JsonObjectMapper extends JsonMapper<PrescriptionResponse.Data> {
  @Override
  public PrescriptionResponse.Data parse(JsonParser jsonParser) throws IOException {
    PrescriptionResponse.Data instance = new PrescriptionResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Non-object input gives null rather than an empty instance.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField reads nothing, so this is the step that moves past each object or array value
      // and keeps the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(PrescriptionResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // No fields lie between the braces, so the output is {} when the flag is true.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(PrescriptionResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
