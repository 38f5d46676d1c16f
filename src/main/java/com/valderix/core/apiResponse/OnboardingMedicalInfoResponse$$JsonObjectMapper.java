/*
 * Reads and writes OnboardingMedicalInfoResponse as JSON through Jackson's streaming parser and
 * generator. parse walks the object one field at a time and hands each value to parseField.
 * parseField fills the three own fields and passes every other name to the BaseResponseModel
 * mapper. serialize writes the non-null own fields, then lets that parent mapper add its fields
 * inside the same braces. The nested data object and each condition element go to their own
 * mappers, which are looked up once and kept in static fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class OnboardingMedicalInfoResponse$$JsonObjectMapper extends JsonMapper<OnboardingMedicalInfoResponse> {
  /**
   * Handles the fields inherited from BaseResponseModel; both parseField's fallback and serialize
   * delegate to it.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<OnboardingMedicalInfoResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGMEDICALINFORESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(OnboardingMedicalInfoResponse.DataBean.class);

  private static final JsonMapper<OnboardingMedicalInfoResponse.MedicalConditionsBean> COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGMEDICALINFORESPONSE_MEDICALCONDITIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(OnboardingMedicalInfoResponse.MedicalConditionsBean.class);

  @Override
  public OnboardingMedicalInfoResponse parse(JsonParser jsonParser) throws IOException {
    OnboardingMedicalInfoResponse instance = new OnboardingMedicalInfoResponse();
    // A fresh parser has no current token, so it is advanced once; a nested call already sits on
    // START_OBJECT and skips this.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, such as JSON null or a string, yields null; skipChildren moves past an
    // array's contents so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME token to the value token, which is where parseField expects to
      // start.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of any object or array value that parseField left unread, such as an
      // unknown nested object, so the next loop step lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OnboardingMedicalInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGMEDICALINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("medicalConditionAttributeCode".equals(fieldName)) {
      // JSON null, an object or an array gives null; a number such as 12 becomes the text "12".
      instance.medicalConditionAttributeCode = jsonParser.getValueAsString(null);
    }
    else if ("medicalConditions".equals(fieldName)) {
      // Only an array builds a list, so [] gives an empty list and any other value, including
      // null, sets the field to null.
      if(jsonParser.getCurrentToken()==JsonToken.START_ARRAY){
        List<OnboardingMedicalInfoResponse.MedicalConditionsBean> collection1 = new ArrayList<OnboardingMedicalInfoResponse.MedicalConditionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {

            OnboardingMedicalInfoResponse.MedicalConditionsBean simpleType;
            // A non-object element such as null parses to null and is still added, so the list can
            // hold null entries.
            simpleType = COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGMEDICALINFORESPONSE_MEDICALCONDITIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
            collection1.add(simpleType);
        }
        instance.medicalConditions = collection1;
      }else{
        instance.medicalConditions = null;
      }
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OnboardingMedicalInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null fields are left out of the output rather than written as JSON null.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGMEDICALINFORESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    String lslocalmedicalConditionAttributeCode = object.medicalConditionAttributeCode;
    if (lslocalmedicalConditionAttributeCode != null) {
      jsonGenerator.writeStringField("medicalConditionAttributeCode", lslocalmedicalConditionAttributeCode);
    }
    List<OnboardingMedicalInfoResponse.MedicalConditionsBean> lslocalmedicalConditions = object.medicalConditions;
    if (lslocalmedicalConditions != null) {
      jsonGenerator.writeFieldName("medicalConditions");
      jsonGenerator.writeStartArray();
      for (OnboardingMedicalInfoResponse.MedicalConditionsBean simpleType : lslocalmedicalConditions) {
        // Null entries are skipped, so a list of [a, null] is written as a one-element array.
        if(simpleType != null){
          COM_VALDERIX_CORE_APIRESPONSE_ONBOARDINGMEDICALINFORESPONSE_MEDICALCONDITIONSBEAN__JSONOBJECTMAPPER.serialize(simpleType, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passes false because this method already opened the object, so the parent's fields go after
    // the own fields inside the same braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
