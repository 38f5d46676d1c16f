/*
 * Reads and writes the CTA object, a pair of string keys dLink and dText. The
 * OrderPaymentStatusSRO mapper calls it for lcashCTA and for each subctas element.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderPaymentStatusResponse$CTA$$JsonObjectMapper extends JsonMapper<OrderPaymentStatusResponse.CTA> {

  @Override
  public OrderPaymentStatusResponse.CTA parse(JsonParser jsonParser) throws IOException {
    OrderPaymentStatusResponse.CTA instance = new OrderPaymentStatusResponse.CTA();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any non-object. skipChildren passes over an array element so
    // the surrounding subctas loop resumes after its end.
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
  public void parseField(OrderPaymentStatusResponse.CTA instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other keys are ignored here, and parse skips their nested values. getValueAsString(null)
    // turns a JSON null into a null field.
    if ("dLink".equals(fieldName)) {
      instance.dLink = jsonParser.getValueAsString(null);
    } else if ("dText".equals(fieldName)) {
      instance.dText = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(OrderPaymentStatusResponse.CTA object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // An absent link or text is omitted rather than written as null, so a CTA with neither becomes
    // {}.
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.dText != null) {
      jsonGenerator.writeStringField("dText", object.dText);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
