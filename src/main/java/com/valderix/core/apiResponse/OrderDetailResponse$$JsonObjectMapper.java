/*
 * Converts an order-detail JSON object to and from OrderDetailResponse using Jackson streaming
 * tokens. parse walks the object's keys one at a time and hands each name to parseField.
 * parseField fills a known key directly or through the mapper of its nested bean type, and sends
 * every other key to the BaseResponseModel mapper. serialize writes this class's fields, then lets
 * the BaseResponseModel mapper add its own fields inside the same braces. The mapper fields are
 * looked up once when the class is initialised and shared by every call.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.List;

public final class OrderDetailResponse$$JsonObjectMapper extends JsonMapper<OrderDetailResponse> {
  /**
   * Used for keys not matched in parseField and for writing the inherited fields in serialize; it
   * works on the same OrderDetailResponse instance both times.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  private static final JsonMapper<OrderDetailResponse.CashBackBean> parentObjectMapper1 = LoganSquare.mapperFor(OrderDetailResponse.CashBackBean.class);
  private static final JsonMapper<OrderDetailResponse.ShipToBean> parentObjectMapper2 = LoganSquare.mapperFor(OrderDetailResponse.ShipToBean.class);
  private static final JsonMapper<OrderDetailResponse.DataBean> parentObjectMapper3 = LoganSquare.mapperFor(OrderDetailResponse.DataBean.class);
  private static final JsonMapper<OrderDetailResponse.SwanConfigurationBean> parentObjectMapper4 = LoganSquare.mapperFor(OrderDetailResponse.SwanConfigurationBean.class);
  private static final JsonMapper<OrderDetailResponse.OrderDetailsBean> parentObjectMapper5 = LoganSquare.mapperFor(OrderDetailResponse.OrderDetailsBean.class);
  private static final JsonMapper<OrderDetailResponse.PaymentDetailBean> parentObjectMapper6 = LoganSquare.mapperFor(OrderDetailResponse.PaymentDetailBean.class);

  /**
   * Returns null instead of an object when the value is not a JSON object. For JSON null the
   * parser sits on VALUE_NULL, skipChildren does nothing, and null is returned. For an array the
   * whole array is skipped first, so the caller's parser stays in step.
   */
  public OrderDetailResponse parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse instance = new OrderDetailResponse();
    // A fresh parser has no current token yet, so it steps onto the first one; a caller already
    // positioned on the value does not move.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME, steps onto its value and lets parseField consume it.
    // skipChildren then moves past any object or array value parseField did not read. After a
    // nested mapper has consumed its value the parser sits on an end token, so skipChildren does
    // nothing.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Key matching is exact and case-sensitive; when a key repeats, the later value overwrites the
   * earlier one.
   */
  public void parseField(OrderDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cancellable".equals(fieldName)) {
      // A value that can't be read as a boolean leaves false here.
      instance.cancellable = jsonParser.getValueAsBoolean();
    } else if ("cashBack".equals(fieldName)) {
      instance.cashBack = parentObjectMapper1.parse(jsonParser);
    } else if ("code".equals(fieldName)) {
      // getValueAsString(null) also gives text for numbers, so 200 becomes "200"; it gives null
      // for JSON null, objects and arrays.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("data".equals(fieldName)) {
      instance.data = parentObjectMapper3.parse(jsonParser);
    } else if ("orderDetails".equals(fieldName)) {
      // Any non-array value, null included, sets the list to null. Each element goes through the
      // nested parse, which returns null for a non-object element, so [{...}, null] yields a list
      // of two with a null second entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<OrderDetailResponse.OrderDetailsBean> collection1 = new java.util.ArrayList<OrderDetailResponse.OrderDetailsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OrderDetailResponse.OrderDetailsBean collection1Item = parentObjectMapper5.parse(jsonParser);
          collection1.add(collection1Item);
        }
        instance.orderDetails = collection1;
      } else {
        instance.orderDetails = null;
      }
    } else if ("paymentDetail".equals(fieldName)) {
      instance.paymentDetail = parentObjectMapper6.parse(jsonParser);
    } else if ("paymentUrl".equals(fieldName)) {
      instance.paymentUrl = jsonParser.getValueAsString(null);
    } else if ("shipTo".equals(fieldName)) {
      instance.shipTo = parentObjectMapper2.parse(jsonParser);
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<OrderDetailResponse.SwanConfigurationBean> collection1 = new java.util.ArrayList<OrderDetailResponse.SwanConfigurationBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OrderDetailResponse.SwanConfigurationBean collection1Item = parentObjectMapper4.parse(jsonParser);
          collection1.add(collection1Item);
        }
        instance.swanConfiguration = collection1;
      } else {
        instance.swanConfiguration = null;
      }
    } else {
      // Every key not listed above falls to the base model's parseField.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * Passing writeStartAndEnd as false lets a caller that has already opened an object merge these
   * fields into it.
   */
  public void serialize(OrderDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      // Primitive, so always written; an input without cancellable comes back out as false.
      jsonGenerator.writeBooleanField("cancellable", object.cancellable);
    }
    // Reference fields that are null are left out entirely rather than written as JSON null.
    if (object.cashBack != null) {
      jsonGenerator.writeFieldName("cashBack");
      parentObjectMapper1.serialize(object.cashBack, jsonGenerator, true);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      parentObjectMapper3.serialize(object.data, jsonGenerator, true);
    }
    List<OrderDetailResponse.OrderDetailsBean> list1 = object.orderDetails;
    if (list1 != null) {
      jsonGenerator.writeFieldName("orderDetails");
      jsonGenerator.writeStartArray();
      // Null entries are skipped, so the list [a, null] is written as a one-element array, and a
      // parse-then-serialize round trip can shrink a list.
      for (OrderDetailResponse.OrderDetailsBean field1Item : list1) {
        if (field1Item != null) {
          parentObjectMapper5.serialize(field1Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.paymentDetail != null) {
      jsonGenerator.writeFieldName("paymentDetail");
      parentObjectMapper6.serialize(object.paymentDetail, jsonGenerator, true);
    }
    if (object.paymentUrl != null) {
      jsonGenerator.writeStringField("paymentUrl", object.paymentUrl);
    }
    if (object.shipTo != null) {
      jsonGenerator.writeFieldName("shipTo");
      parentObjectMapper2.serialize(object.shipTo, jsonGenerator, true);
    }
    List<OrderDetailResponse.SwanConfigurationBean> list4 = object.swanConfiguration;
    if (list4 != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (OrderDetailResponse.SwanConfigurationBean field4Item : list4) {
        if (field4Item != null) {
          parentObjectMapper4.serialize(field4Item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the base model's fields inside this object. They come after
    // swanConfiguration and before the closing brace, so the end-object call must stay last.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
