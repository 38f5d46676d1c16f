/*
 * Handles JSON for the fieldless Data class. parse requires an object and returns a fresh Data
 * after walking its fields, but parseField stores nothing, so every key is dropped. serialize
 * emits only braces: {} when writeStartAndEnd is true and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookAppointmentResponse$Data$$JsonObjectMapper extends JsonMapper<BookAppointmentResponse.Data> {

  @Override
  public BookAppointmentResponse.Data parse(JsonParser jsonParser) throws IOException {
    BookAppointmentResponse.Data instance = new BookAppointmentResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object gives null, so the owner's data field becomes null
    // rather than an empty Data.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField consumes nothing, this call is what steps over nested values, so
      // {"a":{"b":1}} is passed over as one unit.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Leaves the instance unchanged for every field name. The value is stepped over by the loop in
   * parse.
   */
  public void parseField(BookAppointmentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(BookAppointmentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
