/*
 * Handles the data object, which has no mapped fields. parse checks that the value is an object
 * and walks its keys, and serialize writes at most an empty object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartConfigResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse.DataBean> {
  @Override
  public GetGoodkartConfigResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse.DataBean instance = new GetGoodkartConfigResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object data value yields null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField reads nothing, so every value is skipped here, nested or not. Any content under
      // data is discarded, and {"x":[1,2]} parses to an empty instance.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartConfigResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  @Override
  public void serialize(GetGoodkartConfigResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}; with false, nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
