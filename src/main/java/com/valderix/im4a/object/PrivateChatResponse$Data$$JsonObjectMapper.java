/*
 * Maps PrivateChatResponse.Data, a type with no fields: parse accepts an object and reads past
 * every key, and serialize writes at most an empty object.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PrivateChatResponse$Data$$JsonObjectMapper extends JsonMapper<PrivateChatResponse.Data> {

  @Override
  public PrivateChatResponse.Data parse(JsonParser jsonParser) throws IOException {
    PrivateChatResponse.Data instance = new PrivateChatResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null, so {} yields an empty Data and null yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // With parseField doing nothing, this skip is what moves past each object or array value so
      // the loop ends at the matching brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrivateChatResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(PrivateChatResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
