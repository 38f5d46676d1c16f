/*
 * Maps the empty DataBean to and from JSON: parse accepts any object but keeps none of its keys,
 * and serialize writes either {} or nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetValderixCashPassBookResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetValderixCashPassBookResponse.DataBean> {
  @Override
  public GetValderixCashPassBookResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetValderixCashPassBookResponse.DataBean instance = new GetValderixCashPassBookResponse.DataBean();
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

  /**
   * No key is stored, so every value is dropped; the skipChildren call in parse then skips any
   * nested object or array so the loop resumes at the next key.
   */
  @Override
  public void parseField(GetValderixCashPassBookResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(GetValderixCashPassBookResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd false, nothing is written at all, because the bean has no fields.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
