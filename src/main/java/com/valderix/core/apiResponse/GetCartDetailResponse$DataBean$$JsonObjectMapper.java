/*
 * Maps the data object of a cart response to an empty DataBean. parse checks that the value is an
 * object and then consumes every key without storing anything. serialize writes either {} or
 * nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetCartDetailResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetCartDetailResponse.DataBean> {
  @Override 
  public GetCartDetailResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetCartDetailResponse.DataBean instance = new GetCartDetailResponse.DataBean();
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
      // Because parseField does nothing, skipChildren is what consumes each key's nested object or
      // array, so the loop ends on the matching END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(GetCartDetailResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  @Override 
  public void serialize(GetCartDetailResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, nothing at all is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
