/*
 * Reads and writes the Banner object and its two string keys, dLink and url, with the same key
 * loop the other mappers use. parse checks for an object, hands each key to parseField, then skips
 * any unread nested value.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderPaymentStatusResponse$Banner$$JsonObjectMapper extends JsonMapper<OrderPaymentStatusResponse.Banner> {

  @Override
  public OrderPaymentStatusResponse.Banner parse(JsonParser jsonParser) throws IOException {
    OrderPaymentStatusResponse.Banner instance = new OrderPaymentStatusResponse.Banner();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null, not an empty Banner, when the value is not an object, so callers must handle a
    // null banner.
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

  @Override
  public void parseField(OrderPaymentStatusResponse.Banner instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than dLink and url are dropped silently here, and the loop in parse skips their
    // nested content. A JSON null gives a null field.
    if ("dLink".equals(fieldName)) {
      instance.dLink = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(OrderPaymentStatusResponse.Banner object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Only non-null fields are written, so an empty Banner serializes as {}.
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
