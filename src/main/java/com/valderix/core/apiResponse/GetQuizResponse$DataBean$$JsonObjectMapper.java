/*
 * Maps GetQuizResponse.DataBean to and from JSON. The bean declares no fields, so parsing only
 * checks that the value is an object and walks past its contents, and serializing writes either an
 * empty object or nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.DataBean> {
  @Override
  public GetQuizResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetQuizResponse.DataBean instance = new GetQuizResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null, yields null. GetQuizResponse.data then stays
    // null rather than holding an empty bean.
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

  /**
   * Does nothing, so every field name is ignored. The skipChildren call in parse then steps over
   * any nested object or array value.
   */
  @Override
  public void parseField(GetQuizResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  /**
   * With writeStartAndEnd true the output is {}; with false nothing is written at all.
   */
  @Override
  public void serialize(GetQuizResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
