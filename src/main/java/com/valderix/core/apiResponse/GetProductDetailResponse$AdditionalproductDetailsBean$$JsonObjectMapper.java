/*
 * Maps an AdditionalproductDetailsBean to and from a JSON object that holds string, integer and
 * boolean keys plus a productDetails array. parse loops over the keys, and parseField fills the
 * matching field. Each array element is sent through the ProductDetailsBean mapper kept in a
 * static field. serialize writes the fields back in the same order: it always writes the numbers
 * and the boolean, but skips null strings and a null list.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetProductDetailResponse$AdditionalproductDetailsBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.AdditionalproductDetailsBean> {
  private static final JsonMapper<GetProductDetailResponse.ProductDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.ProductDetailsBean.class);

  @Override
  public GetProductDetailResponse.AdditionalproductDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.AdditionalproductDetailsBean instance = new GetProductDetailResponse.AdditionalproductDetailsBean();
    // Moves a fresh parser onto its first token. A parser that is already on START_OBJECT, as it
    // is inside an array, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null, or any value that is not an object, gives null instead of an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After each value, skips any nested object or array left under a key that parseField does
      // not know, which keeps the loop lined up on keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.AdditionalproductDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("shippingCharges".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or for text that is not a number, and it parses
      // numeric text, so "40" becomes 40.
      instance.shippingCharges = jsonParser.getValueAsInt();
    } else if ("minShippingAmount".equals(fieldName)) {
      instance.minShippingAmount = jsonParser.getValueAsInt();
    } else if ("dispOnBuy".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null, and true for JSON true or for a non-zero
      // integer.
      instance.dispOnBuy = jsonParser.getValueAsBoolean();
    } else if ("productDetails".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetProductDetailResponse.ProductDetailsBean> collection1 = new ArrayList<GetProductDetailResponse.ProductDetailsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.productDetails = collection1;
      } else {
        // Any value that is not an array, such as null or an object, sets the list to null. An
        // object is then skipped by the loop in parse.
        instance.productDetails = null;
      }
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.AdditionalproductDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    // Primitive fields have no null state, so these three keys are always written, even when the
    // input JSON lacked them.
    jsonGenerator.writeNumberField("shippingCharges", object.shippingCharges);
    jsonGenerator.writeNumberField("minShippingAmount", object.minShippingAmount);
    jsonGenerator.writeBooleanField("dispOnBuy", object.dispOnBuy);
    final List<GetProductDetailResponse.ProductDetailsBean> lproductDetails = object.productDetails;
    if (lproductDetails != null) {
      jsonGenerator.writeFieldName("productDetails");
      jsonGenerator.writeStartArray();
      for (GetProductDetailResponse.ProductDetailsBean element : lproductDetails) {
        // Null elements are left out, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
