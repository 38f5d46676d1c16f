/*
 * Reads and writes the Data class, which has no fields. parse accepts any JSON object and returns
 * a new, empty Data, and returns null for any other value. serialize writes either an empty object
 * or nothing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AdContentResponse$Data$$JsonObjectMapper extends JsonMapper<AdContentResponse.Data> {

  @Override
  public AdContentResponse.Data parse(JsonParser jsonParser) throws IOException {
    AdContentResponse.Data instance = new AdContentResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Every field is visited but parseField ignores it, and skipChildren then jumps over nested
    // values. For example, in {"a":{"b":1}} the whole value of "a" is skipped, so the loop ends at
    // the outer closing brace.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(AdContentResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Nothing is written between start and end, so the output is {} when writeStartAndEnd is true
    // and nothing when it is false.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(AdContentResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

}
