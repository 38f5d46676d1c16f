/*
 * Maps one order item, MyOrderResponse.MyOrdersBean.OrderItemsBean, to and from JSON: four string
 * fields are read by key and written back only when non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MyOrderResponse$MyOrdersBean$OrderItemsBean$$JsonObjectMapper extends JsonMapper<MyOrderResponse.MyOrdersBean.OrderItemsBean> {
  @Override
  public MyOrderResponse.MyOrdersBean.OrderItemsBean parse(JsonParser jsonParser) throws IOException {
    MyOrderResponse.MyOrdersBean.OrderItemsBean instance = new MyOrderResponse.MyOrdersBean.OrderItemsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null, which the orderItems list then holds as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys other than the four are skipped here, including any nested object or array they hold.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MyOrderResponse.MyOrdersBean.OrderItemsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mediaUrl".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null, object or array and the text of a
      // number or boolean, so a numeric value 7 becomes "7".
      instance.mediaUrl = jsonParser.getValueAsString(null);
    } else if ("productName".equals(fieldName)) {
      instance.productName = jsonParser.getValueAsString(null);
    } else if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    } else if ("soldBy".equals(fieldName)) {
      instance.soldBy = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MyOrderResponse.MyOrdersBean.OrderItemsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is omitted when null, so an item parsed from {} is written as {}.
    if (object.mediaUrl != null) {
      jsonGenerator.writeStringField("mediaUrl", object.mediaUrl);
    }
    if (object.productName != null) {
      jsonGenerator.writeStringField("productName", object.productName);
    }
    if (object.productPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", object.productPackageCode);
    }
    if (object.soldBy != null) {
      jsonGenerator.writeStringField("soldBy", object.soldBy);
    }
    // When the caller passes false it must write the enclosing braces itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
