/*
 * Maps the Notes object, which has no fields. parse accepts any object and returns an empty Notes,
 * discarding every key inside it; a non-object value still gives null. serialize writes an empty
 * object, or nothing at all when writeStartAndEnd is false.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddWalletAmountResponse$Notes$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse.Notes> {
  @Override
  public AddWalletAmountResponse.Notes parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse.Notes instance = new AddWalletAmountResponse.Notes();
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
      // parseField reads nothing, so this skip is what consumes a nested object or array under any
      // key and keeps the loop aligned on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Every key is ignored here; the value it names is passed over by the caller's skipChildren.
   */
  @Override
  public void parseField(AddWalletAmountResponse.Notes instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(AddWalletAmountResponse.Notes object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
