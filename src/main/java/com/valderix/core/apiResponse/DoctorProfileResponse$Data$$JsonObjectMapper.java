/*
 * Reads and writes DoctorProfileResponse.Data, which declares no fields. parse accepts any JSON
 * object and discards every member, and serialize writes either an empty object or nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DoctorProfileResponse$Data$$JsonObjectMapper extends JsonMapper<DoctorProfileResponse.Data> {

  @Override
  public DoctorProfileResponse.Data parse(JsonParser jsonParser) throws IOException {
    DoctorProfileResponse.Data instance = new DoctorProfileResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as JSON null, an array or a scalar, gives null instead of an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField sets nothing, so this skip is what discards each value. For {"a":{"b":[1]}} it
      // jumps from the inner START_OBJECT to its END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorProfileResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(DoctorProfileResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd false, nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
