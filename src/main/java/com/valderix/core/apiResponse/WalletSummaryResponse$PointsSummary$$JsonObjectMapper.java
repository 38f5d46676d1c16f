/*
 * Reads and writes the pointsSummary object of a wallet summary: six int counters, two strings and
 * a nullable flag. parse confirms an object and sends each key to parseField, which ignores
 * unknown keys. serialize writes every int counter unconditionally, and writes the strings and the
 * flag only when they are non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class WalletSummaryResponse$PointsSummary$$JsonObjectMapper extends JsonMapper<WalletSummaryResponse.PointsSummary> {

  @Override
  public WalletSummaryResponse.PointsSummary parse(JsonParser jsonParser) throws IOException {
    WalletSummaryResponse.PointsSummary instance = new WalletSummaryResponse.PointsSummary();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives a null pointsSummary rather than one with zeroed
    // counters.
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
  public void parseField(WalletSummaryResponse.PointsSummary instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPoints".equals(fieldName)) {
      // The int fields are read through getValueAsInt, which parses numeric text and yields 0 for
      // null or non-numeric values, so "currentPoints":"12" gives 12 and "currentPoints":null
      // gives 0.
      instance.currentPoints = jsonParser.getValueAsInt();
    } else if ("expiryDays".equals(fieldName)) {
      instance.expiryDays = jsonParser.getValueAsInt();
    } else if ("faqs".equals(fieldName)) {
      // Here faqs is a single string, read with a null default for a JSON null or a structured
      // value.
      instance.faqs = jsonParser.getValueAsString(null);
    } else if ("pointsPerRupees".equals(fieldName)) {
      instance.pointsPerRupees = jsonParser.getValueAsString(null);
    } else if ("pointsRedeemed".equals(fieldName)) {
      instance.pointsRedeemed = jsonParser.getValueAsInt();
    } else if ("ptsExpiring".equals(fieldName)) {
      instance.ptsExpiring = jsonParser.getValueAsInt();
    } else if ("redeemablePercentage".equals(fieldName)) {
      instance.redeemablePercentage = jsonParser.getValueAsInt();
    } else if ("totalPointsEarned".equals(fieldName)) {
      instance.totalPointsEarned = jsonParser.getValueAsInt();
    } else if ("walletExists".equals(fieldName)) {
      // A JSON null keeps the flag null; any other token goes through getValueAsBoolean, which
      // gives false unless the token reads as true.
      instance.walletExists = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    }
  }

  @Override
  public void serialize(WalletSummaryResponse.PointsSummary object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if(writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The int counters have no null state, so they are always written; an input lacking expiryDays
    // is written back as "expiryDays":0.
    jsonGenerator.writeNumberField("currentPoints", object.currentPoints);
    jsonGenerator.writeNumberField("expiryDays", object.expiryDays);
    if (object.faqs != null) {
      jsonGenerator.writeStringField("faqs", object.faqs);
    }
    if (object.pointsPerRupees != null) {
      jsonGenerator.writeStringField("pointsPerRupees", object.pointsPerRupees);
    }
    jsonGenerator.writeNumberField("pointsRedeemed", object.pointsRedeemed);
    jsonGenerator.writeNumberField("ptsExpiring", object.ptsExpiring);
    jsonGenerator.writeNumberField("redeemablePercentage", object.redeemablePercentage);
    jsonGenerator.writeNumberField("totalPointsEarned", object.totalPointsEarned);
    if (object.walletExists != null) {
      jsonGenerator.writeBooleanField("walletExists", object.walletExists);
    }
    if(writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
