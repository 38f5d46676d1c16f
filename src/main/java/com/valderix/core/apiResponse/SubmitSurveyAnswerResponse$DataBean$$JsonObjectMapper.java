/*
 * Reads and writes DataBean, which declares no fields. parse still walks a whole JSON object so
 * that the stream ends up past it, and returns an empty instance. serialize writes either {} or
 * nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SubmitSurveyAnswerResponse$DataBean$$JsonObjectMapper extends JsonMapper<SubmitSurveyAnswerResponse.DataBean> {

  public SubmitSurveyAnswerResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    SubmitSurveyAnswerResponse.DataBean instance = new SubmitSurveyAnswerResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null, so a JSON null under data leaves the response's data null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField reads nothing, this skips every nested object or array value, so the
      // loop stops at the matching closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * The empty body means every key is ignored.
   */
  public void parseField(SubmitSurveyAnswerResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  /**
   * With writeStartAndEnd true the output is {}. With false nothing is written.
   */
  public void serialize(SubmitSurveyAnswerResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
