/*
 * Reads and writes one call-to-action entry of a quiz, holding its text and a deep link, for the
 * quiz mapper's quizCtaDTOs list. parse returns null for anything but an object and passes each
 * field to parseField. serialize writes only the non-null strings, so an entry with both fields
 * null comes out as {}.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$QuizDTOBean$QuizCtaDTOsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean> {
  @Override
  public GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean instance = new GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass moves to a field name and then its value. After parseField, skipChildren passes
    // over any unknown array or object so the loop resumes at the next name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Only these two exact names are read. A JSON null, array or object value gives null through
    // the null default.
    if ("ctaText".equals(fieldName)) {
      instance.ctaText = jsonParser.getValueAsString(null);
    } else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetQuizResponse.QuizDTOBean.QuizCtaDTOsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of written as null, which keeps a parse–serialize round
    // trip stable.
    if (object.ctaText != null) {
      jsonGenerator.writeStringField("ctaText", object.ctaText);
    }
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
