/*
 * Reads and writes CorporateLoginResponse.Data, which has no fields. parse returns an empty
 * instance for any JSON object and null for anything else. serialize writes an empty object, or
 * nothing when writeStartAndEnd is false.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CorporateLoginResponse$Data$$JsonObjectMapper extends JsonMapper<CorporateLoginResponse.Data> {
  @Override
  public CorporateLoginResponse.Data parse(JsonParser jsonParser) throws IOException {
    CorporateLoginResponse.Data instance = new CorporateLoginResponse.Data();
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
   * Every key is ignored here and parse skips its nested value, so {"x":{"y":1}} parses to an
   * empty Data and is written back as {}.
   */
  @Override
  public void parseField(CorporateLoginResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override
  public void serialize(CorporateLoginResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
