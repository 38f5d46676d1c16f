/*
 * Converts one transitionDetails element, a boolean cs and the strings td and tt, between JSON and
 * TransitionDetailsBean. parse requires a JSON object and ignores unrecognised keys, skipping
 * their object or array values. serialize always writes cs, and writes td and tt only when they
 * are not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderDetailResponse$OrderDetailsBean$ItemDetailsBean$TransitionDetailsBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> {

  public OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean instance = new OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // cs reads as false when the value is null or can't be converted to a boolean, the same as
    // when the key is missing.
    if ("cs".equals(fieldName)) {
      instance.cs = jsonParser.getValueAsBoolean();
    } else if ("td".equals(fieldName)) {
      instance.td = jsonParser.getValueAsString(null);
    } else if ("tt".equals(fieldName)) {
      instance.tt = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      // Written unconditionally because a primitive has no null; an input without cs produces
      // "cs": false.
      jsonGenerator.writeBooleanField("cs", object.cs);
    }
    if (object.td != null) {
      jsonGenerator.writeStringField("td", object.td);
    }
    if (object.tt != null) {
      jsonGenerator.writeStringField("tt", object.tt);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
