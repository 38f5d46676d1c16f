/*
 * Converts JSON to and from SurveyResponse.Survey. parse steps through one object and routes each
 * field to parseField. parseField reads scalar fields straight from the current token and sends
 * introInfo, endingInfo and each element of questions to the shared Questions mapper. Unlike the
 * top-level mapper, this one has no fallback, so unknown field names are skipped by parse.
 * serialize writes the same JSON names back and leaves out any field that is null, except the
 * primitive qno, which it always writes.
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

public final class SurveyResponse$Survey$$JsonObjectMapper extends JsonMapper<SurveyResponse.Survey> {
  /**
   * One Questions mapper serves introInfo, endingInfo and every element of the questions list.
   */
  private static final JsonMapper<SurveyResponse.Survey.Questions> questionsMapper = LoganSquare.mapperFor(SurveyResponse.Survey.Questions.class);

  @Override
  public SurveyResponse.Survey parse(JsonParser jsonParser) throws IOException {
    SurveyResponse.Survey instance = new SurveyResponse.Survey();
    // Steps onto the first token only when the parser has not started yet.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // parseField consumes each value, and skipChildren then moves past any nested object or array
    // it did not read, such as an unknown field.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse.Survey instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bgColor".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, object or array, and gives the text
      // form of a number or boolean, so 12 becomes "12".
      instance.bgColor = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("endingInfo".equals(fieldName)) {
      instance.endingInfo = questionsMapper.parse(jsonParser);
    } else if ("introInfo".equals(fieldName)) {
      instance.introInfo = questionsMapper.parse(jsonParser);
    } else if ("mediaPath".equals(fieldName)) {
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("qno".equals(fieldName)) {
      // getValueAsInt turns a numeric string such as "7" into 7 and falls back to 0 for values it
      // cannot convert, including null.
      instance.qno = jsonParser.getValueAsInt();
    } else if ("questions".equals(fieldName)) {
      // A JSON null or non-array value leaves questions null, while an empty array gives an empty
      // list; null elements are kept as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey.Questions> collection1 = new ArrayList<SurveyResponse.Survey.Questions>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SurveyResponse.Survey.Questions item1;
          
          item1 = questionsMapper.parse(jsonParser);
          
          collection1.add(item1);
        }
        instance.questions = collection1;
      } else {
        instance.questions = null;
      }
    } else if ("surveyCode".equals(fieldName)) {
      instance.surveyCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SurveyResponse.Survey object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when it is non-null, so an absent field and a null field
    // serialize the same way, as no key at all.
    String value1 = object.bgColor;
    if (value1 != null) {
      jsonGenerator.writeStringField("bgColor", value1);
    }
    String value2 = object.code;
    if (value2 != null) {
      jsonGenerator.writeStringField("code", value2);
    }
    if (object.endingInfo != null) {
      jsonGenerator.writeFieldName("endingInfo");
      questionsMapper.serialize(object.endingInfo, jsonGenerator, true);
    }
    if (object.introInfo != null) {
      jsonGenerator.writeFieldName("introInfo");
      questionsMapper.serialize(object.introInfo, jsonGenerator, true);
    }
    String value5 = object.mediaPath;
    if (value5 != null) {
      jsonGenerator.writeStringField("mediaPath", value5);
    }
    // qno is a primitive, so it is always written; a survey that never had qno set gives "qno": 0.
    jsonGenerator.writeNumberField("qno", object.qno);
    List<SurveyResponse.Survey.Questions> list7 = object.questions;
    if (list7 != null) {
      jsonGenerator.writeFieldName("questions");
      jsonGenerator.writeStartArray();
      for (SurveyResponse.Survey.Questions element7 : list7) {
        // Null entries are skipped, so the array written can be shorter than the list.
        if (element7 != null) {
          questionsMapper.serialize(element7, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String value8 = object.surveyCode;
    if (value8 != null) {
      jsonGenerator.writeStringField("surveyCode", value8);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
