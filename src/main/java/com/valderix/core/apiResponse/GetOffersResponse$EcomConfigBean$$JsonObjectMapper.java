/*
 * Reads and writes GetOffersResponse.EcomConfigBean, a flat object of four string fields, through
 * the Jackson streaming API. parse checks for an object, then loops over its keys and lets
 * parseField copy the known ones. serialize writes back only the non-null fields. The top-level
 * response mapper calls this mapper once for each element of its ecomConfig array.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetOffersResponse$EcomConfigBean$$JsonObjectMapper extends JsonMapper<GetOffersResponse.EcomConfigBean> {
  @Override
  public GetOffersResponse.EcomConfigBean parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse.EcomConfigBean instance = new GetOffersResponse.EcomConfigBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returning null here is how a null or scalar element inside ecomConfig becomes a null entry
    // in that list.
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
  public void parseField(GetOffersResponse.EcomConfigBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString(null) gives the text of numbers and booleans, and null for JSON null or
      // for an object or array, whose contents parse then skips. Key matching is case-sensitive,
      // so a key spelled HUrl is ignored.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("hUrl".equals(fieldName)) {
      instance.hUrl = jsonParser.getValueAsString(null);
    } else if ("kIds".equals(fieldName)) {
      instance.kIds = jsonParser.getValueAsString(null);
    } else if ("theme".equals(fieldName)) {
      instance.theme = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetOffersResponse.EcomConfigBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null. A round trip through parse and
    // serialize therefore drops keys that held null.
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
