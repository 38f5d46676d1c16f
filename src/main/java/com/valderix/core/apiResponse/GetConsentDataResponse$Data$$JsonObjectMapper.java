/*
 * Reads and writes GetConsentDataResponse.Data as a flat JSON object holding two strings, authId
 * and uuid. parse steps through the keys of one object and calls parseField on each value; other
 * keys are ignored and their values skipped. serialize leaves out null fields, and since parse
 * leaves absent keys null, a round trip keeps the same values.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetConsentDataResponse$Data$$JsonObjectMapper extends JsonMapper<GetConsentDataResponse.Data> {
  @Override
  public GetConsentDataResponse.Data parse(JsonParser jsonParser) throws IOException {
    GetConsentDataResponse.Data instance = new GetConsentDataResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as "data": null, returns null, and the enclosing response stores
    // that null in its data field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Nested values under ignored keys are passed over whole, e.g. "extra": {"a": 1} is skipped
      // without being read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetConsentDataResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("authId".equals(fieldName)) {
      instance.authId = jsonParser.getValueAsString(null);
    } else if ("uuid".equals(fieldName)) {
      instance.uuid = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetConsentDataResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The response mapper writes the "data" key itself and then calls this with true, so the
    // braces of the nested object are written here.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.authId != null) {
      jsonGenerator.writeStringField("authId", object.authId);
    }

    if (object.uuid != null) {
      jsonGenerator.writeStringField("uuid", object.uuid);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
