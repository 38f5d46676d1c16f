/*
 * Reads and writes GetAddressResponse.DataBean, which has no fields, so only the object shape of
 * the JSON matters.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetAddressResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetAddressResponse.DataBean> {
  @Override
  public GetAddressResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetAddressResponse.DataBean instance = new GetAddressResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value returns null instead of an empty bean.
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
   * Every key is ignored; the skipChildren call in parse then steps over nested values, so
   * {"a":{"b":1}} still parses to an empty DataBean.
   */
  @Override
  public void parseField(GetAddressResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetAddressResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // With writeStartAndEnd false nothing is written at all; with true the output is exactly {}.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
