/*
 * Reads and writes DataBean, which has no mapped fields. parse accepts any JSON object and
 * discards its content. serialize writes either an empty object {} or nothing, depending on
 * writeStartAndEnd. A non-object value gives null, as in the other bean mappers.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$DataBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.DataBean> {
  @Override
  public GeMembershipSubsInfoResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.DataBean instance = new GeMembershipSubsInfoResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // parseField does nothing, so the skipChildren after it is what passes over nested objects and
    // arrays; for example {"a":{"b":1}} still returns an empty DataBean.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GeMembershipSubsInfoResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
