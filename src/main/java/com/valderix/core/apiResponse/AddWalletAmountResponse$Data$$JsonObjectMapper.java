/*
 * Reads and writes the Data part of the response. The walk in parse matches the other mappers, and
 * parseField stores currentPackageType and redirectUrl as strings and hands pgParams to the
 * PgParams mapper. Keys it does not know are ignored. serialize emits only non-null fields, so a
 * null field is left out of the output rather than written as JSON null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddWalletAmountResponse$Data$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse.Data> {
  private static final JsonMapper<AddWalletAmountResponse.PgParams> PG_PARAMS_MAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.PgParams.class);

  @Override
  public AddWalletAmountResponse.Data parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse.Data instance = new AddWalletAmountResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key and its value; a repeated key overwrites the earlier value, so the
    // last one wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddWalletAmountResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("currentPackageType".equals(fieldName)) {
      // With a null default, JSON null, an object or an array gives null, while numbers and
      // booleans come back as text, e.g. 5 becomes "5".
      instance.currentPackageType = jsonParser.getValueAsString(null);
    } else if ("pgParams".equals(fieldName)) {
      // A pgParams value that is not an object leaves the field null, because the nested parse
      // skips it and returns null.
      instance.pgParams = PG_PARAMS_MAPPER.parse(jsonParser);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddWalletAmountResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.currentPackageType != null) {
      jsonGenerator.writeStringField("currentPackageType", object.currentPackageType);
    }
    if (object.pgParams != null) {
      jsonGenerator.writeFieldName("pgParams");
      // Passing true gives the nested value its own braces after the field name just written.
      PG_PARAMS_MAPPER.serialize(object.pgParams, jsonGenerator, true);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
