/*
 * Converts JSON to and from CtasBean, the innermost type in the survey tree, which has four string
 * fields and no nested mappers. parse walks one object and hands each field to parseField.
 * parseField reads ctaText, dUrl, rUrl and wUrl with getValueAsString, and skips unknown fields.
 * serialize writes each field back only when it is non-null.
 */
package com.valderix.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyResponse$Survey$Questions$Options$AdditionalInfoBean$CtasBean$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean> {
  @Override
  public SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean instance = new SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean();
    // A parser that has not started is moved onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or non-object value is skipped and gives null, which the ctas list keeps as a
    // null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Every field value here is a scalar, but skipChildren still passes over an unexpected object
    // or array so the loop stays on field names.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) gives null for a JSON null, object or array, and the text form of a
    // number or boolean.
    if ("ctaText".equals(fieldName)) {
      instance.ctaText = jsonParser.getValueAsString(null);
    } else if ("dUrl".equals(fieldName)) {
      instance.dUrl = jsonParser.getValueAsString(null);
    } else if ("rUrl".equals(fieldName)) {
      instance.rUrl = jsonParser.getValueAsString(null);
    } else if ("wUrl".equals(fieldName)) {
      instance.wUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Keys are written in this fixed order, and null fields are left out, so a bean with only
    // ctaText set becomes {"ctaText": ...}.
    String value1 = object.ctaText;
    if (value1 != null) {
      jsonGenerator.writeStringField("ctaText", value1);
    }
    String value2 = object.dUrl;
    if (value2 != null) {
      jsonGenerator.writeStringField("dUrl", value2);
    }
    String value3 = object.rUrl;
    if (value3 != null) {
      jsonGenerator.writeStringField("rUrl", value3);
    }
    String value4 = object.wUrl;
    if (value4 != null) {
      jsonGenerator.writeStringField("wUrl", value4);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
