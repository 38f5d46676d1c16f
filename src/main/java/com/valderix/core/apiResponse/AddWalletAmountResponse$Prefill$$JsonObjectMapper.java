/*
 * Maps Prefill, whose contact, email, method and name are all strings. parse walks the object, and
 * parseField stores the four known keys while dropping others. serialize writes the non-null
 * fields back in the order contact, email, method, name. A null field is left out rather than
 * written as JSON null, so parsing that output gives the same null again.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddWalletAmountResponse$Prefill$$JsonObjectMapper extends JsonMapper<AddWalletAmountResponse.Prefill> {
  @Override
  public AddWalletAmountResponse.Prefill parse(JsonParser jsonParser) throws IOException {
    AddWalletAmountResponse.Prefill instance = new AddWalletAmountResponse.Prefill();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, e.g. a bare string, is skipped, and the caller gets null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This steps over an object or array left unread under any key, so the next token read is a
      // field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddWalletAmountResponse.Prefill instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contact".equals(fieldName)) {
      // A number or boolean is stored as text, e.g. a numeric contact becomes its digits as a
      // string; JSON null, an object or an array gives null.
      instance.contact = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      // Matching is case-sensitive, and a repeated key overwrites the earlier value.
      instance.email = jsonParser.getValueAsString(null);
    } else if ("method".equals(fieldName)) {
      instance.method = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddWalletAmountResponse.Prefill object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each check leaves a null field out of the output entirely.
    if (object.contact != null) {
      jsonGenerator.writeStringField("contact", object.contact);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.method != null) {
      jsonGenerator.writeStringField("method", object.method);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
