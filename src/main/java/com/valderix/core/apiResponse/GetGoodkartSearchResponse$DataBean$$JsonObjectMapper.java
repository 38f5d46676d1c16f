/*
 * Maps DataBean, which declares no fields, so parse accepts any JSON object and returns an empty
 * instance, and serialize writes at most an empty pair of braces. A value that is not an object
 * yields null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResponse.DataBean> {
  @Override
  public GetGoodkartSearchResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResponse.DataBean instance = new GetGoodkartSearchResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // parseField reads nothing, so each value is stepped onto and then skipped whole; {"a": [1,
    // 2], "b": 3} is fully consumed and returns the empty instance.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetGoodkartSearchResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false nothing at all is written; with true the output is {}.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
