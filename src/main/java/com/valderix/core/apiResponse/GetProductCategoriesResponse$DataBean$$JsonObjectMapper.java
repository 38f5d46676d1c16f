/*
 * Reads and writes the empty DataBean of GetProductCategoriesResponse. The bean has no fields, so
 * parsing only checks that the value is an object and walks past its keys. Serializing emits at
 * most an empty pair of braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductCategoriesResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetProductCategoriesResponse.DataBean> {
  @Override
  public GetProductCategoriesResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetProductCategoriesResponse.DataBean instance = new GetProductCategoriesResponse.DataBean();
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
      // Because parseField stores nothing, this skipChildren is what consumes any object or array
      // value inside "data".
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(GetProductCategoriesResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}; with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(GetProductCategoriesResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }
}
