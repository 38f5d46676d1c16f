/*
 * Maps one MyOrderResponse.MyOrdersBean entry to and from JSON. parse reads the entry's keys in
 * any order. parseField converts each scalar with Jackson's lenient getValueAs methods and builds
 * the orderItems list with the OrderItemsBean mapper. serialize writes the same keys in a fixed
 * order: it always writes the three number fields and the boolean, but leaves out null strings and
 * a null list.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyOrderResponse$MyOrdersBean$$JsonObjectMapper extends JsonMapper<MyOrderResponse.MyOrdersBean> {
  /**
   * Element mapper for orderItems, used both when reading and when writing the list.
   */
  private static final JsonMapper<MyOrderResponse.MyOrdersBean.OrderItemsBean> COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_MYORDERSBEAN_ORDERITEMSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderResponse.MyOrdersBean.OrderItemsBean.class);

  @Override
  public MyOrderResponse.MyOrdersBean parse(JsonParser jsonParser) throws IOException {
    MyOrderResponse.MyOrdersBean instance = new MyOrderResponse.MyOrdersBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object entry returns null; inside the myOrders list this leaves a null item.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over object or array values that parseField did not consume, such as an unknown key
      // holding an object; unknown keys are otherwise ignored.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyOrderResponse.MyOrdersBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cancellable".equals(fieldName)) {
      // Lenient conversion: gives true for JSON true or a nonzero whole number, and false for null
      // or anything it cannot convert.
      instance.cancellable = jsonParser.getValueAsBoolean();
    } else if ("orderCode".equals(fieldName)) {
      // A JSON null, object or array yields the null default; a number is stored as its text.
      instance.orderCode = jsonParser.getValueAsString(null);
    } else if ("orderDate".equals(fieldName)) {
      // Read as a long; a numeric string is parsed, and an unconvertible value gives 0, as does a
      // missing key through the field default.
      instance.orderDate = jsonParser.getValueAsLong();
    } else if ("orderItems".equals(fieldName)) {
      // Same rule as the top-level lists: only an array builds a list, anything else sets null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<MyOrderResponse.MyOrdersBean.OrderItemsBean> collection = new java.util.ArrayList<MyOrderResponse.MyOrdersBean.OrderItemsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_MYORDERSBEAN_ORDERITEMSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.orderItems = collection;
      } else {
        instance.orderItems = null;
      }
    } else if ("paidAmount".equals(fieldName)) {
      // getValueAsInt truncates a fractional number, so 12.9 is stored as 12, and an unconvertible
      // value gives 0.
      instance.paidAmount = jsonParser.getValueAsInt();
    } else if ("paymentMode".equals(fieldName)) {
      instance.paymentMode = jsonParser.getValueAsString(null);
    } else if ("paymentUrl".equals(fieldName)) {
      instance.paymentUrl = jsonParser.getValueAsString(null);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    } else if ("reorderUrl".equals(fieldName)) {
      instance.reorderUrl = jsonParser.getValueAsString(null);
    } else if ("status".equals(fieldName)) {
      // The JSON key "status" is stored in the field statusX.
      instance.statusX = jsonParser.getValueAsString(null);
    } else if ("totalOrderPrice".equals(fieldName)) {
      instance.totalOrderPrice = jsonParser.getValueAsInt();
    } else if ("whStatus".equals(fieldName)) {
      instance.whStatus = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MyOrderResponse.MyOrdersBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, so an entry that had no orderDate in its input is
    // written with orderDate 0.
    jsonGenerator.writeBooleanField("cancellable", object.cancellable);
    if (object.orderCode != null) {
      jsonGenerator.writeStringField("orderCode", object.orderCode);
    }
    jsonGenerator.writeNumberField("orderDate", object.orderDate);
    java.util.List<MyOrderResponse.MyOrdersBean.OrderItemsBean> lslist = object.orderItems;
    if (lslist != null) {
      jsonGenerator.writeFieldName("orderItems");
      jsonGenerator.writeStartArray();
      for (MyOrderResponse.MyOrdersBean.OrderItemsBean lsobject : lslist) {
        // Null items are dropped from the written array.
        if (lsobject != null) {
          COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_MYORDERSBEAN_ORDERITEMSBEAN__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("paidAmount", object.paidAmount);
    if (object.paymentMode != null) {
      jsonGenerator.writeStringField("paymentMode", object.paymentMode);
    }
    if (object.paymentUrl != null) {
      jsonGenerator.writeStringField("paymentUrl", object.paymentUrl);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    if (object.reorderUrl != null) {
      jsonGenerator.writeStringField("reorderUrl", object.reorderUrl);
    }
    if (object.statusX != null) {
      // Written back under "status", matching the key read in parseField.
      jsonGenerator.writeStringField("status", object.statusX);
    }
    jsonGenerator.writeNumberField("totalOrderPrice", object.totalOrderPrice);
    if (object.whStatus != null) {
      jsonGenerator.writeStringField("whStatus", object.whStatus);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
