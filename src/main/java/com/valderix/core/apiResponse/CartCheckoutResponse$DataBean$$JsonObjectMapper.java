/*
 * Maps the nested data object of a checkout response, which carries no fields. parse accepts any
 * JSON object, skips every key in it and returns a fresh, empty instance, while a value that is
 * not an object gives null. serialize writes {} when asked for braces and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CartCheckoutResponse$DataBean$$JsonObjectMapper extends JsonMapper<CartCheckoutResponse.DataBean> {
  @Override
  public CartCheckoutResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    CartCheckoutResponse.DataBean instance = new CartCheckoutResponse.DataBean();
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
      // parseField reads nothing, so this skips every nested object or array; scalar values need
      // no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(CartCheckoutResponse.DataBean object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(CartCheckoutResponse.DataBean instance, String fieldName,
      JsonParser jsonParser) throws IOException {
  }
}
