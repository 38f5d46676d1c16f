/*
 * Maps the top-level "wrenLocation" object, an address string plus latitude and longitude. parse
 * and parseField read those three keys and ignore the rest, and serialize writes them back with
 * both coordinates always present.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RBSSResponse$WrenLocation$$JsonObjectMapper extends JsonMapper<RBSSResponse.WrenLocation> {
  @Override
  public RBSSResponse.WrenLocation parse(JsonParser jsonParser) throws IOException {
    RBSSResponse.WrenLocation instance = new RBSSResponse.WrenLocation();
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

  @Override
  public void parseField(RBSSResponse.WrenLocation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      instance.address = jsonParser.getValueAsString(null);
    } else if ("latitude".equals(fieldName)) {
      // getValueAsDouble yields 0.0 for null, blank or unparseable text, so missing or bad
      // coordinates read as 0.0 instead of failing.
      instance.latitude = jsonParser.getValueAsDouble();
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(RBSSResponse.WrenLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    // Doubles are written unconditionally, so an unset location still emits "latitude":0.0 and
    // "longitude":0.0.
    jsonGenerator.writeNumberField("latitude", object.latitude);
    jsonGenerator.writeNumberField("longitude", object.longitude);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
