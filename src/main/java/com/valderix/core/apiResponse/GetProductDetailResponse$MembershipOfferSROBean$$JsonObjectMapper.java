/*
 * Converts a MembershipOfferSROBean to and from a JSON object with the keys productPackageCode,
 * offerPrice, endTime and preSlugUrl. parse walks the keys, and parseField fills the matching
 * field. serialize writes the fields back, dropping null strings but always writing the two
 * numbers.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$MembershipOfferSROBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.MembershipOfferSROBean> {

  @Override
  public GetProductDetailResponse.MembershipOfferSROBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.MembershipOfferSROBean instance = new GetProductDetailResponse.MembershipOfferSROBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null, or any value that is not an object, gives null. An array is skipped whole.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of any key that parseField does not handle.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.MembershipOfferSROBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    } else if ("offerPrice".equals(fieldName)) {
      // getValueAsInt truncates a fractional number, so 99.9 becomes 99. It gives 0 for null or
      // for text that is not numeric.
      instance.offerPrice = jsonParser.getValueAsInt();
    } else if ("endTime".equals(fieldName)) {
      // The value is read as a long, so a number beyond the int range, such as 3000000000, is kept
      // whole.
      instance.endTime = jsonParser.getValueAsLong();
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.MembershipOfferSROBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.productPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", object.productPackageCode);
    }
    // Both numbers are written even if the input lacked them, because primitives cannot be null.
    jsonGenerator.writeNumberField("offerPrice", object.offerPrice);
    jsonGenerator.writeNumberField("endTime", object.endTime);
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
