/*
 * Converts one orderDetails element, a trackingId string plus an itemDetails list, between JSON
 * and OrderDetailsBean. parse accepts only a JSON object, walks its keys through parseField and
 * skips anything left unread. itemDetails elements go through the ItemDetailsBean mapper, which is
 * looked up once into a static field. serialize writes the list first and trackingId second,
 * omitting whichever is null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.List;

public final class OrderDetailResponse$OrderDetailsBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.OrderDetailsBean> {
  /**
   * Mapper for each itemDetails element, shared by parse and serialize.
   */
  private static final JsonMapper<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean> parentObjectMapper = LoganSquare.mapperFor(OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.class);

  public OrderDetailResponse.OrderDetailsBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.OrderDetailsBean instance = new OrderDetailResponse.OrderDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or scalar returns null; an array is skipped whole before null is returned.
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

  public void parseField(OrderDetailResponse.OrderDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only itemDetails and trackingId are recognised; any other key is ignored here and its
    // structured value is skipped by parse.
    if ("itemDetails".equals(fieldName)) {
      // A missing key leaves itemDetails null, and so does a non-array value such as null; an
      // empty array gives an empty list. Non-object elements become null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean> collection1 = new java.util.ArrayList<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OrderDetailResponse.OrderDetailsBean.ItemDetailsBean collection1Item = parentObjectMapper.parse(jsonParser);
          collection1.add(collection1Item);
        }
        instance.itemDetails = collection1;
      } else {
        instance.itemDetails = null;
      }
    } else if ("trackingId".equals(fieldName)) {
      instance.trackingId = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(OrderDetailResponse.OrderDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean> list0 = object.itemDetails;
    if (list0 != null) {
      jsonGenerator.writeFieldName("itemDetails");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so a list of three items of which one is null is written as a
      // two-element array.
      for (OrderDetailResponse.OrderDetailsBean.ItemDetailsBean field0Item : list0) {
        if (field0Item != null) {
          parentObjectMapper.serialize(field0Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.trackingId != null) {
      jsonGenerator.writeStringField("trackingId", object.trackingId);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
