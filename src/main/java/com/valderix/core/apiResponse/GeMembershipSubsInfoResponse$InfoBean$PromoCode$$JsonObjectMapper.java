/*
 * Converts PromoCode, which has an available flag and the strings count and promoCode, between
 * JSON and objects. parse reads one object and hands each field to parseField. serialize writes
 * the flag every time and the strings only when they are not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$PromoCode$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.PromoCode> {
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.PromoCode parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.PromoCode instance = new GeMembershipSubsInfoResponse.InfoBean.PromoCode();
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.PromoCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("available".equals(fieldName)) {
      // available is a primitive, so JSON null or a missing key leaves it false, and a nonzero
      // integer reads as true.
      instance.available = jsonParser.getValueAsBoolean();
    } else if ("count".equals(fieldName)) {
      // count is stored as text, so "count": 3 becomes "3".
      instance.count = jsonParser.getValueAsString(null);
    } else if ("promoCode".equals(fieldName)) {
      instance.promoCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.PromoCode object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Written every time, even when the input had no "available" key, so the output always carries
    // it as true or false.
    jsonGenerator.writeBooleanField("available", object.available);

    String lslocalCount = object.count;
    if (lslocalCount != null) {
      jsonGenerator.writeStringField("count", lslocalCount);
    }

    String lslocalPromoCode = object.promoCode;
    if (lslocalPromoCode != null) {
      jsonGenerator.writeStringField("promoCode", lslocalPromoCode);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
