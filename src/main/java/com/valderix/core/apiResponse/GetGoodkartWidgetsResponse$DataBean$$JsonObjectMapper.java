/*
 * Maps DataBean, which declares no fields. parse only checks that the value is an object and skips
 * its contents. serialize writes an empty object when asked for the braces and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.DataBean;

import java.io.IOException;

public final class GetGoodkartWidgetsResponse$DataBean$$JsonObjectMapper extends JsonMapper<DataBean> {

  @Override
  public DataBean parse(JsonParser jsonParser) throws IOException {
    DataBean instance = new DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Every key reaches parseField, which ignores it. skipChildren then jumps over nested objects
    // or arrays, so the loop always resumes at a field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
