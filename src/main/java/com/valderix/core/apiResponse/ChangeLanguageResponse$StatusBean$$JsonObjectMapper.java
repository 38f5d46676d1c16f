/*
 * Maps the status object of a language-change response, an integer code plus a text message. parse
 * reads one object and parseField picks out those two keys, ignoring any others. serialize always
 * writes code but writes message only when it is set, and both go inside braces only if the caller
 * asks for them.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ChangeLanguageResponse$StatusBean$$JsonObjectMapper extends JsonMapper<ChangeLanguageResponse.StatusBean> {
  @Override
  public ChangeLanguageResponse.StatusBean parse(JsonParser jsonParser) throws IOException {
    ChangeLanguageResponse.StatusBean instance = new ChangeLanguageResponse.StatusBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object status value, such as null, leaves the response's status null.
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

  @Override
  public void parseField(ChangeLanguageResponse.StatusBean instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsInt gives 0 for null or a non-numeric value and parses numeric text, so "200"
      // becomes 200.
      instance.code = jsonParser.getValueAsInt();
    } else if ("message".equals(fieldName)) {
      instance.message = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ChangeLanguageResponse.StatusBean object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // code is a primitive, so it is always written; a response that had no code parses to 0 and is
    // written back as 0.
    jsonGenerator.writeNumberField("code", object.code);
    if (object.message != null) {
      jsonGenerator.writeStringField("message", object.message);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
