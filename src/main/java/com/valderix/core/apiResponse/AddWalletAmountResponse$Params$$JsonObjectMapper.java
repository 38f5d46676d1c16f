/*
 * Maps Params, which holds seven strings and a nullable Boolean retry. Two JSON keys differ from
 * the Java names: "Description" fills description and "order_id" fills orderId. Matching uses
 * equals, so the case must match exactly and "description" in lower case is ignored. serialize
 * writes the same keys back, so its output parses into an equal object, and a null field is left
 * out instead of being written as JSON null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddWalletAmountResponse$Params$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse.Params> {
  @Override
  public AddWalletAmountResponse.Params parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse.Params instance = new AddWalletAmountResponse.Params();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value other than an object is skipped whole, and the caller gets null.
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
  public void parseField(AddWalletAmountResponse.Params instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amount".equals(fieldName)) {
      // amount is stored as text even if the JSON sends a number, e.g. 100 becomes "100"; an
      // object or array here leaves it null.
      instance.amount = jsonParser.getValueAsString(null);
    } else if ("callback_url".equals(fieldName)) {
      instance.callback_url = jsonParser.getValueAsString(null);
    } else if ("currency".equals(fieldName)) {
      instance.currency = jsonParser.getValueAsString(null);
    } else if ("Description".equals(fieldName)) {
      // The key starts with a capital D; a lower-case "description" falls through every branch and
      // is dropped.
      instance.description = jsonParser.getValueAsString(null);
    } else if ("key".equals(fieldName)) {
      instance.key = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("order_id".equals(fieldName)) {
      instance.orderId = jsonParser.getValueAsString(null);
    } else if ("retry".equals(fieldName)) {
      // JSON null gives null rather than false, which keeps three states. Otherwise
      // getValueAsBoolean applies: true gives true, a non-zero integer such as 1 gives true, the
      // string "true" gives true, and anything else, such as "yes" or 0, gives false.
      instance.retry = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(AddWalletAmountResponse.Params object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.amount != null) {
      jsonGenerator.writeStringField("amount", object.amount);
    }
    if (object.callback_url != null) {
      jsonGenerator.writeStringField("callback_url", object.callback_url);
    }
    if (object.currency != null) {
      jsonGenerator.writeStringField("currency", object.currency);
    }
    if (object.description != null) {
      // This is written back under the capital-D key so that parse reads it again.
      jsonGenerator.writeStringField("Description", object.description);
    }
    if (object.key != null) {
      jsonGenerator.writeStringField("key", object.key);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.orderId != null) {
      jsonGenerator.writeStringField("order_id", object.orderId);
    }
    if (object.retry != null) {
      // Written only when set, so a null retry leaves the key out rather than writing false.
      jsonGenerator.writeBooleanField("retry", object.retry);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
