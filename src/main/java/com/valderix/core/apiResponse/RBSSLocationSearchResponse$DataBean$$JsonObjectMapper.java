/*
 * Reads and writes the "data" object of the location search response, and DataBean declares no
 * fields. parse requires an object and walks its keys. parseField keeps nothing, and skipChildren
 * discards nested values, so any object content gives an empty DataBean. serialize writes just {}
 * when the caller asks for braces, and nothing otherwise.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RBSSLocationSearchResponse$DataBean$$JsonObjectMapper extends JsonMapper<RBSSLocationSearchResponse.DataBean> {
  @Override
  public RBSSLocationSearchResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    RBSSLocationSearchResponse.DataBean instance = new RBSSLocationSearchResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as null or a string, gives null, so the outer field is
    // null instead of an empty DataBean.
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
   * Every key is ignored because DataBean has no fields to fill.
   */
  @Override
  public void parseField(RBSSLocationSearchResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(RBSSLocationSearchResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
