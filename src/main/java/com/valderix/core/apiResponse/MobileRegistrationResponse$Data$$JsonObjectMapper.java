/*
 * Reads and writes the registration data object: two text fields and one boolean. parseField keeps
 * the three known keys and drops all others. serialize writes the boolean on every call and writes
 * each text field only when it is set.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MobileRegistrationResponse$Data$$JsonObjectMapper extends JsonMapper<MobileRegistrationResponse.Data> {

  @Override
  public MobileRegistrationResponse.Data parse(JsonParser jsonParser) throws IOException {
    MobileRegistrationResponse.Data instance = new MobileRegistrationResponse.Data();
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
  public void parseField(MobileRegistrationResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // An unmatched key changes nothing, and parse's skipChildren then passes over any nested value
    // it holds.
    if ("senderMask".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and for an object or array, and gives
      // text for a string or number.
      instance.senderMask = jsonParser.getValueAsString(null);
    } else if ("otpwapp".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, for a nonzero integer or for the string
      // "true". It gives false for null and other values.
      instance.otpwapp = jsonParser.getValueAsBoolean();
    } else if ("corpLogo".equals(fieldName)) {
      instance.corpLogo = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MobileRegistrationResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.senderMask != null) {
      jsonGenerator.writeStringField("senderMask", object.senderMask);
    }
    // Written even when false, so the output always carries "otpwapp".
    jsonGenerator.writeBooleanField("otpwapp", object.otpwapp);
    if (object.corpLogo != null) {
      jsonGenerator.writeStringField("corpLogo", object.corpLogo);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
