/*
 * Reads and writes OrderSummaryResponse.ValderixCashEarned as a JSON object; the
 * OrderSummaryResponse mapper uses it for its valderixCashEarned key.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderSummaryResponse$ValderixCashEarned$$JsonObjectMapper extends JsonMapper<OrderSummaryResponse.ValderixCashEarned> {
  @Override
  public OrderSummaryResponse.ValderixCashEarned parse(JsonParser jsonParser) throws IOException {
    OrderSummaryResponse.ValderixCashEarned instance = new OrderSummaryResponse.ValderixCashEarned();
    // A parser with no current token is advanced once. When called from the parent mapper, the
    // parser is already on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input such as JSON null returns null, which leaves valderixCashEarned null on the
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array left unread by parseField, so the loop's next token is
      // the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderSummaryResponse.ValderixCashEarned instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("show".equals(fieldName)) {
      instance.show = jsonParser.getValueAsString(null);
    } else if ("tnc".equals(fieldName)) {
      instance.tnc = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.value = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(OrderSummaryResponse.ValderixCashEarned object,
      JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // show and tnc are omitted when null, while value is always written, as 0 when unset.
    if (object.show != null) {
      jsonGenerator.writeStringField("show", object.show);
    }
    if (object.tnc != null) {
      jsonGenerator.writeStringField("tnc", object.tnc);
    }
    jsonGenerator.writeNumberField("value", object.value);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
