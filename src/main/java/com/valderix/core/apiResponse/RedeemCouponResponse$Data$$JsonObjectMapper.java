/*
 * Reads and writes the "data" object of the coupon redemption response, and Data declares no
 * fields. parse requires an object, walks its keys, keeps none of them, and uses skipChildren to
 * step over nested values, so any object gives an empty Data. serialize writes {} when braces are
 * requested and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RedeemCouponResponse$Data$$JsonObjectMapper extends JsonMapper<RedeemCouponResponse.Data> {
  @Override
  public RedeemCouponResponse.Data parse(JsonParser jsonParser) throws IOException {
    RedeemCouponResponse.Data instance = new RedeemCouponResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A value that is not an object gives null, so the outer data field is null instead of an
      // empty Data.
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

  /**
   * Every key is ignored because Data has no fields to fill.
   */
  @Override
  public void parseField(RedeemCouponResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(RedeemCouponResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With no fields, the output is exactly {} when braces are requested.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
