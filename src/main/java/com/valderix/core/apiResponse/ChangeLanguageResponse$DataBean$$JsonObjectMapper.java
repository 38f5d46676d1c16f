/*
 * Maps the data object of a language-change response, which declares no fields. Any JSON object
 * parses to an empty instance because every key is skipped, and a non-object value gives null.
 * Serializing writes {} with braces requested and nothing without them, so the object round-trips
 * as empty whatever it held.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChangeLanguageResponse$DataBean$$JsonObjectMapper extends JsonMapper<ChangeLanguageResponse.DataBean> {
  @Override
  public ChangeLanguageResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    ChangeLanguageResponse.DataBean instance = new ChangeLanguageResponse.DataBean();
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
      // Discards the nested content of each ignored key so the next nextToken lands on the
      // following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void serialize(ChangeLanguageResponse.DataBean object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

  @Override
  public void parseField(ChangeLanguageResponse.DataBean instance, String fieldName,
      JsonParser jsonParser) throws IOException {
  }
}
