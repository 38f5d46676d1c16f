/*
 * Converts JSON to and from SurveyResponse.Survey.Questions.Options, one selectable option of a
 * question. parse walks one object and hands each field to parseField. parseField reads code,
 * mediaPath and text as strings and sends additionalInfo to the AdditionalInfoBean mapper. Unknown
 * fields are skipped. serialize writes only the fields that are non-null, so an option with
 * nothing set becomes {}.
 */
package com.valderix.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SurveyResponse$Survey$Questions$Options$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey.Questions.Options> {
  /**
   * The same AdditionalInfoBean mapper type that questions use, looked up once for this class.
   */
  private static final JsonMapper<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean> additionalInfoBeanMapper = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.class);

  @Override
  public SurveyResponse.Survey.Questions.Options parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey.Questions.Options instance = new SurveyResponse.Survey.Questions.Options();
    // A parser that has not started yet is moved onto its first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped and gives null, which the caller's list keeps as a null
    // entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After parseField reads a value, skipChildren moves past any nested object or array left
    // unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey.Questions.Options instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The nested object is read whole by the AdditionalInfoBean mapper, which leaves the parser on
    // its closing brace.
    if ("additionalInfo".equals(fieldName)) {
      instance.additionalInfoBean = additionalInfoBeanMapper.parse(jsonParser);
    } else if ("code".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null and the text form for numbers, so a code
      // of 3 is stored as "3".
      instance.code = jsonParser.getValueAsString(null);
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey.Questions.Options object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The Java field additionalInfoBean is written under the JSON key additionalInfo to match
    // parseField.
    if (object.additionalInfoBean != null) {
      jsonGenerator.writeFieldName("additionalInfo");
      additionalInfoBeanMapper.serialize(object.additionalInfoBean, jsonGenerator, true);
    }
    String value1 = object.code;
    if (value1 != null) {
      jsonGenerator.writeStringField("code", value1);
    }
    String value2 = object.mediaPath;
    if (value2 != null) {
      jsonGenerator.writeStringField("mediaPath", value2);
    }
    String value3 = object.text;
    if (value3 != null) {
      jsonGenerator.writeStringField("text", value3);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
