/*
 * Converts JSON to and from SurveyResponse with Jackson's streaming parser and generator, through
 * LoganSquare. parse walks the top-level object one field at a time and hands each value to
 * parseField. parseField fills survey and surveyList through the shared Survey mapper and passes
 * any other field name to the BaseResponseModel mapper. serialize writes the same two fields, then
 * lets the BaseResponseModel mapper add its own fields to the same object, so both sets of fields
 * sit side by side at one level.
 */
package com.valderix.core.data.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SurveyResponse$$JsonObjectMapper extends JsonMapper<SurveyResponse> {
  /**
   * Looked up once when the class loads and shared by every call; it handles the single survey and
   * also each element of surveyList.
   */
  private static final JsonMapper<SurveyResponse.Survey> surveyMapper = LoganSquare.mapperFor(SurveyResponse.Survey.class);
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public SurveyResponse parse(JsonParser jsonParser) throws IOException {
    SurveyResponse instance = new SurveyResponse();
    // A fresh parser has no current token yet, so it steps onto the first one; a parser already
    // positioned on a value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null or an array, is skipped whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name, moves to its value and lets parseField consume it.
    // skipChildren then jumps past any object or array that parseField ignored, and does nothing
    // for a scalar or for a value already read to its end.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SurveyResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("survey".equals(fieldName)) {
      instance.survey = surveyMapper.parse(jsonParser);
    } else if ("surveyList".equals(fieldName)) {
      // A JSON null or any non-array value sets surveyList to null, and an empty array gives an
      // empty list. A null element parses to null and is kept in the list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SurveyResponse.Survey> collection1 = new ArrayList<SurveyResponse.Survey>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SurveyResponse.Survey item1;
          
          item1 = surveyMapper.parse(jsonParser);
          
          collection1.add(item1);
        }
        instance.surveyList = collection1;
      } else {
        instance.surveyList = null;
      }
    } else {
      // Field names not handled here may belong to BaseResponseModel, so its mapper gets them
      // rather than dropping them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SurveyResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.survey != null) {
      jsonGenerator.writeFieldName("survey");
      surveyMapper.serialize(object.survey, jsonGenerator, true);
    }
    List<SurveyResponse.Survey> list1 = object.surveyList;
    if (list1 != null) {
      jsonGenerator.writeFieldName("surveyList");
      jsonGenerator.writeStartArray();
      for (SurveyResponse.Survey element1 : list1) {
        // Null elements are dropped, so the list [a, null, b] is written as a two-item array.
        if (element1 != null) {
          surveyMapper.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write only its fields, without braces of its own, into the
    // object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
