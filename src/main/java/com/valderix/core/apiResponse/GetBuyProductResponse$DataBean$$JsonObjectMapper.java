/*
 * Reads and writes GetBuyProductResponse.DataBean, a type with no fields, so parsing only checks
 * that the value is an object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetBuyProductResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetBuyProductResponse.DataBean> {
  @Override
  public GetBuyProductResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetBuyProductResponse.DataBean instance = new GetBuyProductResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, including JSON null, gives null rather than an empty DataBean.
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

  @Override
  public void parseField(GetBuyProductResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetBuyProductResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Writes {} when writeStartAndEnd is true and nothing at all when it is false.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
