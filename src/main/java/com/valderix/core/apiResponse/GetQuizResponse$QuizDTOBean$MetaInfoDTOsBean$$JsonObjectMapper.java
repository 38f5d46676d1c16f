/*
 * Reads and writes one metadata entry of a quiz, made up of an enabled flag, a numeric id and a
 * keyword, for the quiz mapper's metaInfoDTOs list. parse returns null unless it is positioned on
 * an object, and otherwise feeds each field to parseField while skipping unknown nested values.
 * serialize always writes enabled and id and writes keyword only when it is non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$MetaInfoDTOsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean> {
  @Override
  public GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean instance = new GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Same loop as the quiz mapper: read the name, step to the value, set the field, then skip any
    // unconsumed array or object.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("enabled".equals(fieldName)) {
      instance.enabled = jsonParser.getValueAsBoolean();
    } else if ("id".equals(fieldName)) {
      // A missing or unconvertible id stays or becomes 0, so an entry with id 0 cannot be told
      // apart from one with no id.
      instance.id = jsonParser.getValueAsInt();
    } else if ("keyword".equals(fieldName)) {
      instance.keyword = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.MetaInfoDTOsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitives are written unconditionally, so an entry parsed from {} is written back as
    // {"enabled":false,"id":0}.
    jsonGenerator.writeBooleanField("enabled", object.enabled);
    jsonGenerator.writeNumberField("id", object.id);
    if (object.keyword != null) {
      jsonGenerator.writeStringField("keyword", object.keyword);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
