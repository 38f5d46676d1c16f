/*
 * Maps GetOffersResponse.DataBean, which declares no JSON fields. Parsing only checks that the
 * value is an object and discards all of its keys. Serializing writes an empty object, or nothing
 * at all.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetOffersResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetOffersResponse.DataBean> {
  @Override
  public GetOffersResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse.DataBean instance = new GetOffersResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, gives null. Any object, whatever its
    // contents, gives a new empty DataBean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField reads nothing, so a key whose value is an object or array is skipped whole
      // here. Scalar values need no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOffersResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(GetOffersResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is {}, and with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
