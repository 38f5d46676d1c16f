/*
 * Handles JSON for DataBean, which has no fields. parse accepts an object, discards everything
 * inside it and returns a bare instance. serialize writes {} when writeStartAndEnd is true and
 * nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ValderixCashResponse$DataBean$$JsonObjectMapper extends JsonMapper<ValderixCashResponse.DataBean>  {
  @Override
  public ValderixCashResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    ValderixCashResponse.DataBean instance = new ValderixCashResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Null, a number or an array in place of data gives null, not an empty DataBean.
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores every key, so this skip is what moves past nested objects and arrays; a
      // scalar value needs no skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ValderixCashResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  @Override
  public void serialize(ValderixCashResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
