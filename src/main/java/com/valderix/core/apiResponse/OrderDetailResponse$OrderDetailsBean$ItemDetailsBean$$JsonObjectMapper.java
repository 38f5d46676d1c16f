/*
 * Converts one itemDetails element between JSON and ItemDetailsBean, including its nested
 * transitionDetails list. parse requires a JSON object, sends each key to parseField and skips
 * whatever value parseField leaves unread. The list elements go through the TransitionDetailsBean
 * mapper held in a static field. serialize always writes the primitive fields cancellable,
 * orderDate, paidAmount and quantity, and writes each reference field only when it is not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.List;

public final class OrderDetailResponse$OrderDetailsBean$ItemDetailsBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean> {
  /**
   * Mapper for transitionDetails elements, looked up once at class initialisation.
   */
  private static final JsonMapper<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> parentObjectMapper = LoganSquare.mapperFor(OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean.class);

  public OrderDetailResponse.OrderDetailsBean.ItemDetailsBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.OrderDetailsBean.ItemDetailsBean instance = new OrderDetailResponse.OrderDetailsBean.ItemDetailsBean();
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

  public void parseField(OrderDetailResponse.OrderDetailsBean.ItemDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cancellable".equals(fieldName)) {
      // getValueAsBoolean falls back to false for a value it can't convert.
      instance.cancellable = jsonParser.getValueAsBoolean();
    } else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.getValueAsString(null);
    } else if ("orderDate".equals(fieldName)) {
      // orderDate is read as a long, so a number beyond int range such as 5000000000 is kept
      // intact; a value that can't be converted leaves 0.
      instance.orderDate = jsonParser.getValueAsLong();
    } else if ("ownerName".equals(fieldName)) {
      instance.ownerName = jsonParser.getValueAsString(null);
    } else if ("paidAmount".equals(fieldName)) {
      // paidAmount and quantity are read with getValueAsInt. JSON null or an unconvertible value
      // gives 0, so after parsing a missing amount and a zero amount look the same.
      instance.paidAmount = jsonParser.getValueAsInt();
    } else if ("ppCode".equals(fieldName)) {
      instance.ppCode = jsonParser.getValueAsString(null);
    } else if ("productName".equals(fieldName)) {
      instance.productName = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      instance.quantity = jsonParser.getValueAsInt();
    } else if ("reorderUrl".equals(fieldName)) {
      instance.reorderUrl = jsonParser.getValueAsString(null);
    } else if ("rou".equals(fieldName)) {
      instance.rou = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      // The JSON key status is stored in the field statusX and written back under status, so the
      // key and the Java name differ.
      instance.statusX = jsonParser.getValueAsString(null);
    } else if ("transitionDetails".equals(fieldName)) {
      // Non-array values, null included, set the list to null. Elements that aren't objects come
      // back from the nested parse as null and are still added.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> collection1 = new java.util.ArrayList<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean collection1Item = parentObjectMapper.parse(jsonParser);
          collection1.add(collection1Item);
        }
        instance.transitionDetails = collection1;
      } else {
        instance.transitionDetails = null;
      }
    }
  }

  /**
   * Field order in the output follows the order of these blocks, not the order in which keys
   * arrived.
   */
  public void serialize(OrderDetailResponse.OrderDetailsBean.ItemDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      jsonGenerator.writeBooleanField("cancellable", object.cancellable);
    }
    if (object.iconUrl != null) {
      jsonGenerator.writeStringField("iconUrl", object.iconUrl);
    }
    {
      // Primitives are written even when the input lacked them, so a missing orderDate comes out
      // as 0.
      jsonGenerator.writeNumberField("orderDate", object.orderDate);
    }
    if (object.ownerName != null) {
      jsonGenerator.writeStringField("ownerName", object.ownerName);
    }
    {
      jsonGenerator.writeNumberField("paidAmount", object.paidAmount);
    }
    if (object.ppCode != null) {
      jsonGenerator.writeStringField("ppCode", object.ppCode);
    }
    if (object.productName != null) {
      jsonGenerator.writeStringField("productName", object.productName);
    }
    {
      jsonGenerator.writeNumberField("quantity", object.quantity);
    }
    if (object.reorderUrl != null) {
      jsonGenerator.writeStringField("reorderUrl", object.reorderUrl);
    }
    if (object.rou != null) {
      jsonGenerator.writeStringField("rou", object.rou);
    }
    if (object.statusX != null) {
      jsonGenerator.writeStringField("status", object.statusX);
    }
    List<OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean> list16 = object.transitionDetails;
    if (list16 != null) {
      jsonGenerator.writeFieldName("transitionDetails");
      jsonGenerator.writeStartArray();
      // Null elements are skipped when writing, so a list parsed from [{...}, null] is written
      // with one element.
      for (OrderDetailResponse.OrderDetailsBean.ItemDetailsBean.TransitionDetailsBean field16Item : list16) {
        if (field16Item != null) {
          parentObjectMapper.serialize(field16Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
