/*
 * Reads and writes AboutResponse.DataBean, a type with no fields of its own. parse accepts an
 * object and returns an empty instance, or null for any non-object value. parseField keeps
 * nothing, and the skipChildren call in the loop discards any nested value under each key.
 * serialize writes {} when writeStartAndEnd is true and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AboutResponse$DataBean$$JsonObjectMapper extends JsonMapper<AboutResponse.DataBean> {
  @Override
  public AboutResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    AboutResponse.DataBean instance = new AboutResponse.DataBean();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Leaving every key unread is what lets the parse loop skip each whole value.
   */
  @Override
  public void parseField(AboutResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(AboutResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
