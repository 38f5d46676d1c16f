/*
 * LoganSquare mapper for HomeSearchSwanModel that reads and writes no fields. parse steps past
 * every key and returns a new instance, or returns null when the current value is not an object.
 * serialize writes at most an empty object.
 */
package com.valderix.core.data.response.HomeSearch;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class HomeSearchSwanModel$$JsonObjectMapper extends JsonMapper<HomeSearchSwanModel> {
  @Override
  public HomeSearchSwanModel parse(JsonParser jsonParser) throws IOException {
    HomeSearchSwanModel instance = new HomeSearchSwanModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object yields null. skipChildren first moves past the whole value if
    // it is an array, so the parser is left after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value, because parseField consumes nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HomeSearchSwanModel instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(HomeSearchSwanModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
