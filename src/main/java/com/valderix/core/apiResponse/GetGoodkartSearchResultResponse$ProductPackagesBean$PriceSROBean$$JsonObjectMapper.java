/*
 * Maps the price object of a product package between JSON and a PriceSROBean, used by the
 * ProductPackagesBean mapper for its priceSRO key. parse returns null for anything but an object
 * and otherwise fills the bean key by key through parseField. serialize writes the two string
 * fields only when non-null and the four integer fields always.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResultResponse$ProductPackagesBean$PriceSROBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean> {
  @Override
  public GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean instance = new GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean();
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
      // Makes sure an unrecognised key holding an object or array is consumed whole before the
      // next key is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("discount".equals(fieldName)) {
      // Read as a string, so a numeric discount such as 15 is stored as the text "15".
      instance.discount = jsonParser.getValueAsString(null);
    } else if ("mrp".equals(fieldName)) {
      // mrp, shippingCharges, sp and walletApplied are read as int: a string like "499" converts
      // to 499, and null or unconvertible values give 0.
      instance.mrp = jsonParser.getValueAsInt();
    } else if ("priceString".equals(fieldName)) {
      instance.priceString = jsonParser.getValueAsString(null);
    } else if ("shippingCharges".equals(fieldName)) {
      instance.shippingCharges = jsonParser.getValueAsInt();
    } else if ("sp".equals(fieldName)) {
      instance.sp = jsonParser.getValueAsInt();
    } else if ("walletApplied".equals(fieldName)) {
      instance.walletApplied = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String discount = object.discount;
    if (discount != null) {
      jsonGenerator.writeStringField("discount", discount);
    }
    // Written unconditionally, so a zero here cannot be told apart from a key missing in the
    // original input.
    jsonGenerator.writeNumberField("mrp", object.mrp);
    String priceString = object.priceString;
    if (priceString != null) {
      jsonGenerator.writeStringField("priceString", priceString);
    }
    jsonGenerator.writeNumberField("shippingCharges", object.shippingCharges);
    jsonGenerator.writeNumberField("sp", object.sp);
    jsonGenerator.writeNumberField("walletApplied", object.walletApplied);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
