/*
 * Reads and writes the data object of an order proceed reply, with three string keys: packageCode,
 * packageType and startedByPUID. It uses the same per-key loop as the other mappers and has no
 * parent mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderProceedResponse$Data$$JsonObjectMapper extends JsonMapper<OrderProceedResponse.Data> {

  @Override
  public OrderProceedResponse.Data parse(JsonParser jsonParser) throws IOException {
    OrderProceedResponse.Data instance = new OrderProceedResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A data value that is JSON null or not an object makes parse return null, so
    // OrderProceedResponse.data stays null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // An unknown key with an object or array value is consumed here, since parseField ignores
      // it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderProceedResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Key matching is exact and case-sensitive; a key spelled startedByPuid is ignored.
    if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("packageType".equals(fieldName)) {
      instance.packageType = jsonParser.getValueAsString(null);
    } else if ("startedByPUID".equals(fieldName)) {
      instance.startedByPUID = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(OrderProceedResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so a Data with only packageCode "P1" writes {"packageCode":"P1"}.
    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }
    if (object.packageType != null) {
      jsonGenerator.writeStringField("packageType", object.packageType);
    }
    if (object.startedByPUID != null) {
      jsonGenerator.writeStringField("startedByPUID", object.startedByPUID);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
