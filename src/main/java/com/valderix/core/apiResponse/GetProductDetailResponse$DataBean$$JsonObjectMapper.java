/*
 * Maps GetProductDetailResponse.DataBean, which has no fields. parse accepts any JSON object but
 * keeps none of its keys, and serialize writes either an empty object or nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.DataBean> {

  @Override
  public GetProductDetailResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.DataBean instance = new GetProductDetailResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, including JSON null, gives null rather than an empty bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField does nothing, the nested object or array under each key is skipped
      // here, so {"a":{"b":1}} still parses to an empty bean.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetProductDetailResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd false, nothing at all is written, since the bean has no fields to add
    // to the caller's object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
