/*
 * Converts ValidateReferralCodeResponse to and from JSON. It handles an optional integer
 * "referralAmount", a string "referralString" and an optional boolean "validReferral", and
 * delegates all other keys to the BaseResponseModel mapper. parse requires the parser to reach
 * START_OBJECT and returns null otherwise; each value goes to parseField once its name has been
 * consumed. serialize writes only the non-null fields, then the parent's fields in the same
 * object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class ValidateReferralCodeResponse$$JsonObjectMapper extends JsonMapper<ValidateReferralCodeResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public ValidateReferralCodeResponse parse(JsonParser jsonParser) throws IOException {
    ValidateReferralCodeResponse instance = new ValidateReferralCodeResponse();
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
  public void parseField(ValidateReferralCodeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("referralAmount".equals(fieldName)) {
      // The boxed Integer keeps JSON null apart from a number. Other tokens go through
      // getValueAsInt, so "abc" becomes 0 and 3.9 becomes 3.
      instance.referralAmount = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getValueAsInt();
    } else if ("referralString".equals(fieldName)) {
      instance.referralString = jsonParser.getValueAsString(null);
    } else if ("validReferral".equals(fieldName)) {
      // JSON null is kept the same way here. An integer token reads as true when it is non-zero,
      // and any other unconvertible value reads as false.
      instance.validReferral = (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) ? null : jsonParser.getValueAsBoolean();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ValidateReferralCodeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are skipped, so each one comes back on a round trip as a missing key rather than
    // JSON null.
    if (object.referralAmount != null) {
      jsonGenerator.writeNumberField("referralAmount", object.referralAmount);
    }

    if (object.referralString != null) {
      jsonGenerator.writeStringField("referralString", object.referralString);
    }

    if (object.validReferral != null) {
      jsonGenerator.writeBooleanField("validReferral", object.validReferral);
    }

    // false puts the parent's fields inside this same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
