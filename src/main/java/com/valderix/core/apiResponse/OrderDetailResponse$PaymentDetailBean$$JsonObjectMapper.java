/*
 * Converts the paymentDetail object between JSON and PaymentDetailBean: eight int fields, the
 * string pm and the string list offers. parse requires a JSON object and hands each key to
 * parseField, ignoring unknown keys and skipping their structured values. serialize writes all
 * eight int fields every time, since they are primitives, and writes pm and offers only when they
 * are not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.List;

public final class OrderDetailResponse$PaymentDetailBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.PaymentDetailBean> {

  public OrderDetailResponse.PaymentDetailBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.PaymentDetailBean instance = new OrderDetailResponse.PaymentDetailBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Null or any non-object value gives a null PaymentDetailBean; an array value is skipped whole
    // first.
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

  public void parseField(OrderDetailResponse.PaymentDetailBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Int fields use getValueAsInt, which yields 0 for JSON null or a value it can't convert, so
    // "ad": null and a missing ad both leave 0.
    if ("ad".equals(fieldName)) {
      instance.ad = jsonParser.getValueAsInt();
    } else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsInt();
    } else if ("lc".equals(fieldName)) {
      instance.lc = jsonParser.getValueAsInt();
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsInt();
    } else if ("offers".equals(fieldName)) {
      // Each element is read as text, so "10" and 10 both give "10", and a null element is added
      // as null. A non-array value sets offers to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<String> collection1 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String collection1Item = jsonParser.getValueAsString(null);
          collection1.add(collection1Item);
        }
        instance.offers = collection1;
      } else {
        instance.offers = null;
      }
    } else if ("pm".equals(fieldName)) {
      instance.pm = jsonParser.getValueAsString(null);
    } else if ("sc".equals(fieldName)) {
      instance.sc = jsonParser.getValueAsInt();
    } else if ("sp".equals(fieldName)) {
      instance.sp = jsonParser.getValueAsInt();
    } else if ("ta".equals(fieldName)) {
      instance.ta = jsonParser.getValueAsInt();
    }
  }

  public void serialize(OrderDetailResponse.PaymentDetailBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    {
      // Numeric fields are always written, so a payment object missing every number comes out with
      // all eight set to 0.
      jsonGenerator.writeNumberField("ad", object.ad);
    }
    {
      jsonGenerator.writeNumberField("discount", object.discount);
    }
    {
      jsonGenerator.writeNumberField("lc", object.lc);
    }
    {
      jsonGenerator.writeNumberField("mrp", object.mrp);
    }
    List<String> list4 = object.offers;
    if (list4 != null) {
      jsonGenerator.writeFieldName("offers");
      jsonGenerator.writeStartArray();
      // Null strings are skipped, so offers parsed from ["a", null] are written as ["a"].
      for (String field4Item : list4) {
        if (field4Item != null) {
          jsonGenerator.writeString(field4Item);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.pm != null) {
      jsonGenerator.writeStringField("pm", object.pm);
    }
    {
      jsonGenerator.writeNumberField("sc", object.sc);
    }
    {
      jsonGenerator.writeNumberField("sp", object.sp);
    }
    {
      jsonGenerator.writeNumberField("ta", object.ta);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
