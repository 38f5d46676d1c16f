/*
 * Converts JSON to and from SurveyResponse.Survey.Questions, the entry type used for a survey's
 * questions and also for its intro and ending info. parse walks one object and hands each value to
 * parseField. parseField reads the strings and the boolean directly, sends each element of options
 * to the Options mapper, and sends the additionalInfo object to the AdditionalInfoBean mapper.
 * serialize writes the fields back, leaving out null ones, and always writes checkEligibility.
 * Unknown field names are skipped.
 */
package com.valderix.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SurveyResponse$Survey$Questions$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey.Questions> {
  /**
   * Shared across calls and used once for each element of the options array.
   */
  private static final JsonMapper<SurveyResponse.Survey.Questions.Options> optionsMapper = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.Options.class);
  /**
   * Used for the question's own additionalInfo; the same AdditionalInfoBean type also appears
   * inside each option.
   */
  private static final JsonMapper<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean> additionalInfoBeanMapper = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.class);

  @Override
  public SurveyResponse.Survey.Questions parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey.Questions instance = new SurveyResponse.Survey.Questions();
    // Moves onto the first token only when parsing has not begun.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, including a JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The loop ends on the object's closing token; skipChildren after each field moves past any
    // nested value that parseField did not consume.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey.Questions instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON name additionalInfo maps to the Java field additionalInfoBean; renaming either side
    // must keep this string in step with the one serialize writes.
    if ("additionalInfo".equals(fieldName)) {
      instance.additionalInfoBean = additionalInfoBeanMapper.parse(jsonParser);
    } else if ("bgColor".equals(fieldName)) {
      instance.bgColor = jsonParser.getValueAsString(null);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("checkEligibility".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, the string "true" or a nonzero integer, and
      // false otherwise, including for null or a missing field.
      instance.checkEligibility = jsonParser.getValueAsBoolean();
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.getValueAsString(null);
    } else if ("options".equals(fieldName)) {
      // A JSON null or non-array value leaves options null, and an empty array gives an empty
      // list; a null element is stored as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey.Questions.Options> collection1 = new ArrayList<SurveyResponse.Survey.Questions.Options>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SurveyResponse.Survey.Questions.Options item1;
          
          item1 = optionsMapper.parse(jsonParser);
          
          collection1.add(item1);
        }
        instance.options = collection1;
      } else {
        instance.options = null;
      }
    } else if ("qcode".equals(fieldName)) {
      instance.qcode = jsonParser.getValueAsString(null);
    } else if ("subTitle".equals(fieldName)) {
      instance.subTitle = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey.Questions object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written under the JSON name additionalInfo rather than the Java field name, so the output
    // parses back through parseField above.
    if (object.additionalInfoBean != null) {
      jsonGenerator.writeFieldName("additionalInfo");
      additionalInfoBeanMapper.serialize(object.additionalInfoBean, jsonGenerator, true);
    }
    String value1 = object.bgColor;
    if (value1 != null) {
      jsonGenerator.writeStringField("bgColor", value1);
    }
    String value2 = object.body;
    if (value2 != null) {
      jsonGenerator.writeStringField("body", value2);
    }
    // A primitive, so it is always written; it is false when the JSON never set it.
    jsonGenerator.writeBooleanField("checkEligibility", object.checkEligibility);
    String value4 = object.link;
    if (value4 != null) {
      jsonGenerator.writeStringField("link", value4);
    }
    List<SurveyResponse.Survey.Questions.Options> list5 = object.options;
    if (list5 != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (SurveyResponse.Survey.Questions.Options element5 : list5) {
        // Null options are left out of the written array.
        if (element5 != null) {
          optionsMapper.serialize(element5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String value6 = object.qcode;
    if (value6 != null) {
      jsonGenerator.writeStringField("qcode", value6);
    }
    String value7 = object.subTitle;
    if (value7 != null) {
      jsonGenerator.writeStringField("subTitle", value7);
    }
    String value8 = object.title;
    if (value8 != null) {
      jsonGenerator.writeStringField("title", value8);
    }
    String value9 = object.type;
    if (value9 != null) {
      jsonGenerator.writeStringField("type", value9);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
