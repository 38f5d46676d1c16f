/*
 * Maps a MyOrderResponse.OrderStatusFiltersBean, a pair of string fields code and name, to and
 * from JSON; parse turns an object into a bean, and serialize writes back whichever of the two
 * fields are non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyOrderResponse$OrderStatusFiltersBean$$JsonObjectMapper extends JsonMapper<MyOrderResponse.OrderStatusFiltersBean> {
  @Override
  public MyOrderResponse.OrderStatusFiltersBean parse(JsonParser jsonParser) throws IOException {
    MyOrderResponse.OrderStatusFiltersBean instance = new MyOrderResponse.OrderStatusFiltersBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested values of keys other than code and name, which parseField ignores.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyOrderResponse.OrderStatusFiltersBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A JSON null, object or array leaves the field null; a number is kept as its text.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MyOrderResponse.OrderStatusFiltersBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so {"code":"x"} is written back with no name key.
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
