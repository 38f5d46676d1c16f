/*
 * Converts AskQuestionResponse to and from JSON by writing its public fields directly. parse loops
 * over the object's fields. parseField matches each name against nine known keys and hands the
 * rest to the BaseResponseModel mapper. serialize writes this class's own fields first and then
 * the base fields, into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.io.IOException;

public final class AskQuestionResponse$$JsonObjectMapper extends JsonMapper<AskQuestionResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<QuestionSRO> COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionSRO.class);

  @Override
  public AskQuestionResponse parse(JsonParser jsonParser) throws IOException {
    AskQuestionResponse instance = new AskQuestionResponse();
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
  public void parseField(AskQuestionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("messageSRO".equals(fieldName)) {
      instance.messageSRO = COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("conversationCode".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or for an object or array, rather than
      // throwing.
      instance.conversationCode = jsonParser.getValueAsString(null);
    } else if ("rfPatientHealthPackageCode".equals(fieldName)) {
      instance.rfPatientHealthPackageCode = jsonParser.getValueAsString(null);
    } else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    } else if ("payUrl".equals(fieldName)) {
      instance.payUrl = jsonParser.getValueAsString(null);
    } else if ("expiryDurSec".equals(fieldName)) {
      // getValueAsLong yields 0 when the value cannot be read as a number, e.g. null or "abc"; a
      // numeric string such as "300" gives 300.
      instance.expiryDurSec = jsonParser.getValueAsLong();
    } else if ("audioEnabled".equals(fieldName)) {
      // getValueAsBoolean also accepts the string "true", and integers, where any non-zero number
      // counts as true; other values give false.
      instance.audioEnabled = jsonParser.getValueAsBoolean();
    } else if ("videoEnabled".equals(fieldName)) {
      instance.videoEnabled = jsonParser.getValueAsBoolean();
    } else if ("scheduleEnabled".equals(fieldName)) {
      instance.scheduleEnabled = jsonParser.getValueAsBoolean();
    } else {
      // Unmatched names, including the base response fields, go to the parent mapper with the
      // parser still on the value.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AskQuestionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.messageSRO != null) {
      jsonGenerator.writeFieldName("messageSRO");
      COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.serialize(object.messageSRO, jsonGenerator, true);
    }
    // Null strings are left out of the output, so they read back as null.
    if (object.conversationCode != null) {
      jsonGenerator.writeStringField("conversationCode", object.conversationCode);
    }
    if (object.rfPatientHealthPackageCode != null) {
      jsonGenerator.writeStringField("rfPatientHealthPackageCode", object.rfPatientHealthPackageCode);
    }
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }
    if (object.payUrl != null) {
      jsonGenerator.writeStringField("payUrl", object.payUrl);
    }
    // Primitive fields are always written, even at their defaults; for example, an unset expiry
    // appears as "expiryDurSec":0 and each flag as false.
    jsonGenerator.writeNumberField("expiryDurSec", object.expiryDurSec);
    jsonGenerator.writeBooleanField("audioEnabled", object.audioEnabled);
    jsonGenerator.writeBooleanField("videoEnabled", object.videoEnabled);
    jsonGenerator.writeBooleanField("scheduleEnabled", object.scheduleEnabled);
    // Passing false tells the parent mapper not to open or close an object, so its fields join
    // this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
