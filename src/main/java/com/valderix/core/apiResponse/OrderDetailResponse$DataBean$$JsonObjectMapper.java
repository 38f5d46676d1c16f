/*
 * Maps the DataBean type, which declares no fields. Reading accepts any JSON object and keeps
 * nothing of it, and writing gives an empty object. parse still checks for START_OBJECT and walks
 * every key, so the parser ends on the object's closing brace.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderDetailResponse$DataBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.DataBean> {

  public OrderDetailResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.DataBean instance = new OrderDetailResponse.DataBean();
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
      // parseField consumes nothing, so for a key like "x": {"y": 1} the parser is still on
      // START_OBJECT and skipChildren jumps over the whole value; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(OrderDetailResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  /**
   * With writeStartAndEnd true this writes {} whatever the input held, so "data": {"a": 1}
   * round-trips as "data": {}.
   */
  public void serialize(OrderDetailResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
