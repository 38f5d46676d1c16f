/*
 * Maps a single cart line item between JSON and CartItemsBean. The cart-details mapper calls parse
 * once per array element. parseField copies scalars straight from the parser and hands the
 * membershipOfferSRO object to the mapper for GetProductDetailResponse.MembershipOfferSROBean.
 * serialize writes the same keys, leaving out strings and the offer object when they are null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetCartDetailResponse$CartDetailsBean$CartItemsBean$$JsonObjectMapper extends JsonMapper<GetCartDetailResponse.CartDetailsBean.CartItemsBean> {
  /**
   * Looked up once and shared by all calls. The offer shape is the one used by product details, so
   * a change to that class changes cart item parsing too.
   */
  private static final JsonMapper<GetProductDetailResponse.MembershipOfferSROBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.MembershipOfferSROBean.class);

  @Override 
  public GetCartDetailResponse.CartDetailsBean.CartItemsBean parse(JsonParser jsonParser) throws IOException {
    GetCartDetailResponse.CartDetailsBean.CartItemsBean instance = new GetCartDetailResponse.CartDetailsBean.CartItemsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or scalar array element yields null, and the caller adds that null to its list as it
    // is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keys that parseField does not handle are ignored, and skipChildren discards their nested
      // content so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(GetCartDetailResponse.CartDetailsBean.CartItemsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("expiry".equals(fieldName)) {
      // Read as a long, so a value beyond the int range, such as 3000000000, keeps its full size.
      // A non-numeric token gives 0.
      instance.expiry = jsonParser.getValueAsLong();
    } else if ("maxQuantity".equals(fieldName)) {
      instance.maxQuantity = jsonParser.getValueAsInt();
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("memOfferType".equals(fieldName)) {
      // An absent key or a JSON null leaves false. The same applies to outOfStock and serviceable.
      instance.memOfferType = jsonParser.getValueAsBoolean();
    } else if ("membershipOfferSRO".equals(fieldName)) {
      // The JSON key membershipOfferSRO is stored in the Java field membershipOfferSROBean, and
      // serialize writes it back under the JSON key.
      instance.membershipOfferSROBean = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsInt();
    } else if ("outOfStock".equals(fieldName)) {
      instance.outOfStock = jsonParser.getValueAsBoolean();
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.getValueAsInt();
    } else if ("productName".equals(fieldName)) {
      instance.productName = jsonParser.getValueAsString(null);
    } else if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      instance.quantity = jsonParser.getValueAsInt();
    } else if ("serviceable".equals(fieldName)) {
      instance.serviceable = jsonParser.getValueAsBoolean();
    }
  }

  @Override 
  public void serialize(GetCartDetailResponse.CartDetailsBean.CartItemsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Numbers and booleans are always written, so 0 and false appear in the output even when the
    // input lacked the key.
    jsonGenerator.writeNumberField("expiry", object.expiry);
    jsonGenerator.writeNumberField("maxQuantity", object.maxQuantity);
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    jsonGenerator.writeBooleanField("memOfferType", object.memOfferType);
    if (object.membershipOfferSROBean != null) {
      jsonGenerator.writeFieldName("membershipOfferSRO");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.serialize(object.membershipOfferSROBean, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("mrp", object.mrp);
    jsonGenerator.writeBooleanField("outOfStock", object.outOfStock);
    jsonGenerator.writeNumberField("price", object.price);
    if (object.productName != null) {
      jsonGenerator.writeStringField("productName", object.productName);
    }
    if (object.productPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", object.productPackageCode);
    }
    jsonGenerator.writeNumberField("quantity", object.quantity);
    jsonGenerator.writeBooleanField("serviceable", object.serviceable);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
