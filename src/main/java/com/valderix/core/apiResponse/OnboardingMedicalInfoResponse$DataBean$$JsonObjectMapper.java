/*
 * Maps DataBean, which declares no fields. parse accepts any JSON object, skips every value in it
 * and returns an empty instance; serialize writes only the braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OnboardingMedicalInfoResponse$DataBean$$JsonObjectMapper extends JsonMapper<OnboardingMedicalInfoResponse.DataBean> {

  @Override
  public OnboardingMedicalInfoResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    OnboardingMedicalInfoResponse.DataBean instance = new OnboardingMedicalInfoResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, gives null instead of an empty DataBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField reads nothing, this call consumes each nested object or array value so
      // the loop keeps landing on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OnboardingMedicalInfoResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(OnboardingMedicalInfoResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd true the output is {}; with false nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
