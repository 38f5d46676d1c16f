/*
 * Maps one entry of the ecomConfig list: four string fields read and written by key, with no
 * nested mappers. parse loops over the object's keys and hands each to parseField. serialize
 * writes each non-null field, and writeStartAndEnd decides whether the braces are written too.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartConfigResponse$EcomConfigBean$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse.EcomConfigBean> {
  @Override
  public GetGoodkartConfigResponse.EcomConfigBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse.EcomConfigBean instance = new GetGoodkartConfigResponse.EcomConfigBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // The response mapper calls this once per array element, so a null or scalar element lands
    // here and becomes a null entry in the list.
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

  @Override
  public void parseField(GetGoodkartConfigResponse.EcomConfigBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("hUrl".equals(fieldName)) {
      instance.hUrl = jsonParser.getValueAsString(null);
    } else if ("kIds".equals(fieldName)) {
      // kIds is held as a single string. An array under this key gives null from getValueAsString
      // and is then skipped by parse, so its contents are not kept.
      instance.kIds = jsonParser.getValueAsString(null);
    } else if ("theme".equals(fieldName)) {
      instance.theme = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartConfigResponse.EcomConfigBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so a round trip keeps only the keys that held non-null scalar
    // values.
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.hUrl != null) {
      jsonGenerator.writeStringField("hUrl", object.hUrl);
    }
    if (object.kIds != null) {
      jsonGenerator.writeStringField("kIds", object.kIds);
    }
    if (object.theme != null) {
      jsonGenerator.writeStringField("theme", object.theme);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
