/*
 * Reads and writes a CashBackBean holding the four string fields ft, ht, lct and rUrl. parse
 * returns null for anything but a JSON object. parseField ignores unknown keys, and parse then
 * skips their object or array values with skipChildren. serialize writes only the fields that are
 * not null, in a fixed order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderDetailResponse$CashBackBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.CashBackBean> {

  public OrderDetailResponse.CashBackBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.CashBackBean instance = new OrderDetailResponse.CashBackBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a JSON null value nothing is skipped and null is returned, so the parent's cashBack
    // becomes null.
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

  public void parseField(OrderDetailResponse.CashBackBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each value is read as text: a number becomes its text, and JSON null, objects and arrays
    // give null.
    if ("ft".equals(fieldName)) {
      instance.ft = jsonParser.getValueAsString(null);
    } else if ("ht".equals(fieldName)) {
      instance.ht = jsonParser.getValueAsString(null);
    } else if ("lct".equals(fieldName)) {
      instance.lct = jsonParser.getValueAsString(null);
    } else if ("rUrl".equals(fieldName)) {
      instance.rUrl = jsonParser.getValueAsString(null);
    }
  }

  /**
   * When every field is null and writeStartAndEnd is true, the output is just {}.
   */
  public void serialize(OrderDetailResponse.CashBackBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.ft != null) {
      jsonGenerator.writeStringField("ft", object.ft);
    }
    if (object.ht != null) {
      jsonGenerator.writeStringField("ht", object.ht);
    }
    if (object.lct != null) {
      jsonGenerator.writeStringField("lct", object.lct);
    }
    if (object.rUrl != null) {
      jsonGenerator.writeStringField("rUrl", object.rUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
