/*
 * Maps the empty MyOrderResponse.DataBean to and from JSON: any object value becomes a new
 * DataBean with nothing set, and writing one yields only braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyOrderResponse$DataBean$$JsonObjectMapper extends JsonMapper<MyOrderResponse.DataBean> {
  @Override
  public MyOrderResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    MyOrderResponse.DataBean instance = new MyOrderResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null or a string, gives null instead of a DataBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField reads nothing, this skip is what steps over every nested object or
      // array value, keeping the loop aligned on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyOrderResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(MyOrderResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd false nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
