/*
 * Converts JSON to and from AdditionalInfoBean, the extra data that a question or an option can
 * carry. parse walks one object and hands each field to parseField. parseField builds the ctas
 * list through the CtasBean mapper, reads text as a string, and reads url through the mapper
 * LoganSquare gives for Object, because url is typed Object rather than String. serialize writes
 * the three fields back and leaves out any that are null.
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

public final class SurveyResponse$Survey$Questions$Options$AdditionalInfoBean$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean> {
  /**
   * Used once for each element of the ctas array, both when reading and when writing.
   */
  private static final JsonMapper<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean> ctasBeanMapper = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean.class);
  /**
   * Because url is declared as Object, its value goes through the mapper LoganSquare supplies for
   * Object rather than through a string read.
   */
  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);

  @Override
  public SurveyResponse.Survey.Questions.Options.AdditionalInfoBean parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey.Questions.Options.AdditionalInfoBean instance = new SurveyResponse.Survey.Questions.Options.AdditionalInfoBean();
    // Moves onto the first token only if the parser has not been advanced yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each field's value is handled by parseField, and skipChildren then passes over any nested
    // value left unread.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ctas".equals(fieldName)) {
      // A JSON null or non-array value sets ctas to null, and an empty array gives an empty list;
      // null elements are kept as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean> collection1 = new ArrayList<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean item1;
          
          item1 = ctasBeanMapper.parse(jsonParser);
          
          collection1.add(item1);
        }
        instance.ctas = collection1;
      } else {
        instance.ctas = null;
      }
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      // Unlike the string fields, url is not coerced to text, so whatever JSON value appears here
      // is handed to the Object mapper as is.
      instance.url = objectMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey.Questions.Options.AdditionalInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean> list1 = object.ctas;
    if (list1 != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      // Null elements are skipped, so [a, null] is written as a one-item array.
      for (SurveyResponse.Survey.Questions.Options.AdditionalInfoBean.CtasBean element1 : list1) {
        if (element1 != null) {
          ctasBeanMapper.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String value2 = object.text;
    if (value2 != null) {
      jsonGenerator.writeStringField("text", value2);
    }
    Object value3 = object.url;
    if (value3 != null) {
      jsonGenerator.writeFieldName("url");
      // The Object mapper writes the value, and true lets it open and close an object itself when
      // the value needs one.
      objectMapper.serialize(value3, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
