/*
 * Reads and writes the balanceSummary object of a wallet summary: parse checks for an object and
 * loops over its keys through parseField, and serialize writes the three fields back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WalletSummaryResponse$BalanceSummary$$JsonObjectMapper extends JsonMapper<WalletSummaryResponse.BalanceSummary> {

  @Override
  public WalletSummaryResponse.BalanceSummary parse(JsonParser jsonParser) throws IOException {
    WalletSummaryResponse.BalanceSummary instance = new WalletSummaryResponse.BalanceSummary();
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
  public void parseField(WalletSummaryResponse.BalanceSummary instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsInt gives 0 for null or non-numeric text, so a null balance reads as 0, the same
    // as a missing one.
    if ("balance".equals(fieldName)) {
      instance.balance = jsonParser.getValueAsInt();
    } else if ("pointsPerRupees".equals(fieldName)) {
      // The null default means a JSON null or an object or array value leaves this null, while
      // numbers and booleans come back as their text.
      instance.pointsPerRupees = jsonParser.getValueAsString(null);
    } else if ("walletExists".equals(fieldName)) {
      // A JSON null keeps walletExists null so that absent and false stay distinct; any other
      // token becomes true only when Jackson reads it as true, and false otherwise.
      instance.walletExists = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    }
  }

  @Override
  public void serialize(WalletSummaryResponse.BalanceSummary object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // balance is an int and is always written, so an input without it comes back out as
    // "balance":0.
    jsonGenerator.writeNumberField("balance", object.balance);
    if (object.pointsPerRupees != null) {
      jsonGenerator.writeStringField("pointsPerRupees", object.pointsPerRupees);
    }
    if (object.walletExists != null) {
      jsonGenerator.writeBooleanField("walletExists", object.walletExists);
    }
    if(writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
