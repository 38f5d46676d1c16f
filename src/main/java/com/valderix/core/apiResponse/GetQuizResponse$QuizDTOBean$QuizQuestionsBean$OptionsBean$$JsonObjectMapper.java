/*
 * Converts one answer option of a question between JSON and its bean. parse walks the object's
 * fields and parseField copies each known one, handing the nested optionMedia object to its own
 * mapper. serialize writes the fields back in the same order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizQuestionsBean$OptionsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean> {
  /**
   * Mapper for the nested optionMedia object, looked up once at class load.
   */
  private static final JsonMapper<GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean> OPTIONMEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean.OptionMediaBean.class);

  @Override
  public GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean instance = new GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean();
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
  public void parseField(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("assessmentTypes".equals(fieldName)) {
      instance.assessmentTypes = jsonParser.getValueAsString(null);
    }
    else if ("index".equals(fieldName)) {
      // getValueAsInt parses numeric text, so "3" gives 3, and it returns 0 for JSON null or text
      // that is not a number.
      instance.index = jsonParser.getValueAsInt();
    }
    else if ("isAnswer".equals(fieldName)) {
      // getValueAsBoolean returns false for JSON null and for values it cannot read as a boolean.
      instance.isAnswer = jsonParser.getValueAsBoolean();
    }
    else if ("optionMedia".equals(fieldName)) {
      // The nested mapper returns null when optionMedia is not an object, for example JSON null.
      instance.optionMedia = OPTIONMEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizQuestionsBean.OptionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.assessmentTypes != null) {
      jsonGenerator.writeStringField("assessmentTypes", object.assessmentTypes);
    }
    // index and isAnswer have no null check and are written on every call, so the output carries
    // them even if the parsed JSON lacked them.
    jsonGenerator.writeNumberField("index", object.index);
    jsonGenerator.writeBooleanField("isAnswer", object.isAnswer);
    if (object.optionMedia != null) {
      jsonGenerator.writeFieldName("optionMedia");
      OPTIONMEDIABEAN__JSONOBJECTMAPPER.serialize(object.optionMedia, jsonGenerator, true);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
