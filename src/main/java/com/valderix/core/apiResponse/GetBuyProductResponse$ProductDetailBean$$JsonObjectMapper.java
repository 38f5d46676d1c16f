/*
 * Maps the productDetail object of GetBuyProductResponse to ProductDetailBean and back. parseField
 * matches keys by exact name and reads the amounts and counts as ints and isOutOfStock as a
 * boolean. It hands the membershipOfferSRO object to the mapper for
 * GetProductDetailResponse.MembershipOfferSROBean, a type shared with the product-detail response.
 * serialize always writes the primitive fields and writes the string and nested fields only when
 * they are non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetBuyProductResponse$ProductDetailBean$$JsonObjectMapper extends JsonMapper<GetBuyProductResponse.ProductDetailBean> {
  /**
   * The JSON key membershipOfferSRO differs from the Java field name membershipOfferSROBean, so a
   * rename must keep the literal key strings in parseField and serialize.
   */
  private static final JsonMapper<GetProductDetailResponse.MembershipOfferSROBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.MembershipOfferSROBean.class);

  @Override
  public GetBuyProductResponse.ProductDetailBean parse(JsonParser jsonParser) throws IOException {
    GetBuyProductResponse.ProductDetailBean instance = new GetBuyProductResponse.ProductDetailBean();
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

  @Override
  public void parseField(GetBuyProductResponse.ProductDetailBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amountPayable".equals(fieldName)) {
      // getValueAsInt returns 0 for null or unparsable values and parses numeric strings, so
      // "amountPayable": "250" gives 250. A missing key also leaves 0.
      instance.amountPayable = jsonParser.getValueAsInt();
    } else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsInt();
    } else if ("isOutOfStock".equals(fieldName)) {
      // getValueAsBoolean leaves false for null or unrecognised values; JSON true or the string
      // "true" gives true.
      instance.isOutOfStock = jsonParser.getValueAsBoolean();
    } else if ("valderixCashUsed".equals(fieldName)) {
      instance.valderixCashUsed = jsonParser.getValueAsInt();
    } else if ("maxQuantity".equals(fieldName)) {
      instance.maxQuantity = jsonParser.getValueAsInt();
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("membershipOfferSRO".equals(fieldName)) {
      // A null or non-object value makes the nested mapper return null, leaving the field null.
      instance.membershipOfferSROBean = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsInt();
    } else if ("ownerName".equals(fieldName)) {
      instance.ownerName = jsonParser.getValueAsString(null);
    } else if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("productName".equals(fieldName)) {
      instance.productName = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      instance.quantity = jsonParser.getValueAsInt();
    } else if ("shippingCharges".equals(fieldName)) {
      // Any other key is ignored; unlike the response mapper, nothing is passed to a parent
      // mapper.
      instance.shippingCharges = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetBuyProductResponse.ProductDetailBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Primitives have no null, so a product that lacked amountPayable is written back with
    // "amountPayable":0.
    jsonGenerator.writeNumberField("amountPayable", object.amountPayable);
    jsonGenerator.writeNumberField("discount", object.discount);
    // isOutOfStock is always written, false when the input had no such key.
    jsonGenerator.writeBooleanField("isOutOfStock", object.isOutOfStock);
    jsonGenerator.writeNumberField("valderixCashUsed", object.valderixCashUsed);
    jsonGenerator.writeNumberField("maxQuantity", object.maxQuantity);
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }

    // When set, the offer is written as a nested object with its own braces, under the key
    // membershipOfferSRO.
    if (object.membershipOfferSROBean != null) {
      jsonGenerator.writeFieldName("membershipOfferSRO");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.serialize(object.membershipOfferSROBean, jsonGenerator, true);
    }

    jsonGenerator.writeNumberField("mrp", object.mrp);
    if (object.ownerName != null) {
      jsonGenerator.writeStringField("ownerName", object.ownerName);
    }

    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }

    if (object.productName != null) {
      jsonGenerator.writeStringField("productName", object.productName);
    }

    // quantity and shippingCharges are always written, so missing input values come out as 0.
    jsonGenerator.writeNumberField("quantity", object.quantity);
    jsonGenerator.writeNumberField("shippingCharges", object.shippingCharges);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
