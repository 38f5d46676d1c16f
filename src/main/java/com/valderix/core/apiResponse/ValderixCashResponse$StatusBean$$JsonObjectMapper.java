/*
 * Maps StatusBean's code and message to and from a JSON object. parse reads the object key by key,
 * and parseField keeps only those two keys and drops the value of any other.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ValderixCashResponse$StatusBean$$JsonObjectMapper extends JsonMapper<ValderixCashResponse.StatusBean>  {
  @Override
  public ValderixCashResponse.StatusBean parse(JsonParser jsonParser) throws IOException {
    ValderixCashResponse.StatusBean instance = new ValderixCashResponse.StatusBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ValderixCashResponse.StatusBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A value that cannot be converted becomes 0, so a code of 0 can mean either a real zero or
      // an unreadable value.
      instance.code = (jsonParser.getValueAsInt());
    }
    else if ("message".equals(fieldName)) {
      // Gives null for JSON null, objects and arrays; numbers and booleans come back as text, e.g.
      // 5 gives "5".
      instance.message = (jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ValderixCashResponse.StatusBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Always written, so a status with no code key parses to 0 and is written back as "code": 0.
    jsonGenerator.writeNumberField("code", object.code);
    String message = object.message;
    if (message != null) {
      // A null message is left out instead of being written as JSON null.
      jsonGenerator.writeStringField("message", message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
