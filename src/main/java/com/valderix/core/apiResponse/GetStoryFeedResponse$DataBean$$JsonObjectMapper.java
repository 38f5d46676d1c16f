/*
 * Maps GetStoryFeedResponse.DataBean, which declares no fields, to and from JSON. parse checks for
 * an object and loops over its fields, but parseField reads none of them, so the result is an
 * empty DataBean, or null for input that is not an object. serialize writes {} when asked to write
 * the braces and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetStoryFeedResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetStoryFeedResponse.DataBean> {

  @Override
  public GetStoryFeedResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetStoryFeedResponse.DataBean instance = new GetStoryFeedResponse.DataBean();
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
      // Because parseField consumes nothing, this call is what steps over nested object and array
      // values, keeping the loop on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(GetStoryFeedResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  /**
   * Left empty on purpose of the model: DataBean has no fields, so every incoming name is ignored.
   */
  @Override
  public void parseField(GetStoryFeedResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }
}
