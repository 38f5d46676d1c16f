/*
 * Reads and writes one medical-condition element as JSON with three fields: a display name, a
 * numeric id and a selected flag. parse steps through the object's fields and fills the matching
 * ones through parseField; unknown names are ignored and their values skipped. serialize always
 * writes the id and the flag, and writes the name only when it is set.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OnboardingMedicalInfoResponse$MedicalConditionsBean$$JsonObjectMapper extends JsonMapper<OnboardingMedicalInfoResponse.MedicalConditionsBean> {

  @Override
  public OnboardingMedicalInfoResponse.MedicalConditionsBean parse(JsonParser jsonParser) throws IOException {
    OnboardingMedicalInfoResponse.MedicalConditionsBean instance = new OnboardingMedicalInfoResponse.MedicalConditionsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object elements, such as null inside the conditions array, come back as null.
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
  public void parseField(OnboardingMedicalInfoResponse.MedicalConditionsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      // JSON null, an object or an array gives null; other scalars are kept as their text.
      instance.displayName = jsonParser.getValueAsString(null);
    }
    else if ("medicalConditionId".equals(fieldName)) {
      // A value that cannot be read as an int, such as JSON null, gives 0. A field that is absent
      // is never visited and keeps the default 0 as well.
      instance.medicalConditionId = jsonParser.getValueAsInt();
    }
    else if ("selected".equals(fieldName)) {
      // JSON null or a value that cannot be read as a boolean gives false, which is the same as an
      // absent field.
      instance.selected = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(OnboardingMedicalInfoResponse.MedicalConditionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    String lslocaldisplayName = object.displayName;
    if (lslocaldisplayName != null) {
      jsonGenerator.writeStringField("displayName", lslocaldisplayName);
    }

    // The id and the flag are always written, so an element parsed without them serializes back
    // with 0 and false.
    jsonGenerator.writeNumberField("medicalConditionId", object.medicalConditionId);

    jsonGenerator.writeBooleanField("selected", object.selected);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
