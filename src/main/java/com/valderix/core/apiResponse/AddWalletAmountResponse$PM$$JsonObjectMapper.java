/*
 * Converts the PM object to and from JSON, holding card, netbanking, upi and wallet as strings.
 * parse accepts the keys in any order, and parseField stores the four it knows and drops the rest.
 * serialize writes the non-null members in a fixed order: card, netbanking, upi, wallet. A round
 * trip therefore keeps the values but neither the incoming key order nor unknown keys.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddWalletAmountResponse$PM$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse.PM> {
  @Override
  public AddWalletAmountResponse.PM parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse.PM instance = new AddWalletAmountResponse.PM();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value is skipped, and the caller gets null instead of a PM.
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
  public void parseField(AddWalletAmountResponse.PM instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Matching is exact and case-sensitive, so "Card" is ignored; a repeated key overwrites the
    // earlier value.
    if ("card".equals(fieldName)) {
      // A boolean or number is kept as text, e.g. true becomes "true", while an object or array
      // under this key leaves the field null.
      instance.card = jsonParser.getValueAsString(null);
    } else if ("netbanking".equals(fieldName)) {
      instance.netbanking = jsonParser.getValueAsString(null);
    } else if ("upi".equals(fieldName)) {
      instance.upi = jsonParser.getValueAsString(null);
    } else if ("wallet".equals(fieldName)) {
      instance.wallet = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddWalletAmountResponse.PM object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null members are left out entirely rather than written as JSON null.
    if (object.card != null) {
      jsonGenerator.writeStringField("card", object.card);
    }
    if (object.netbanking != null) {
      jsonGenerator.writeStringField("netbanking", object.netbanking);
    }
    if (object.upi != null) {
      jsonGenerator.writeStringField("upi", object.upi);
    }
    if (object.wallet != null) {
      jsonGenerator.writeStringField("wallet", object.wallet);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
