/*
 * Reads and writes the verification data object, whose four fields are all text. parseField
 * matches the four known keys and drops any other. serialize writes only the fields that are not
 * null, so a key absent when read stays absent when written back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MobileVerificationResponse$Data$$JsonObjectMapper extends JsonMapper<MobileVerificationResponse.Data> {

  @Override
  public MobileVerificationResponse.Data parse(JsonParser jsonParser) throws IOException {
    MobileVerificationResponse.Data instance = new MobileVerificationResponse.Data();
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
  public void parseField(MobileVerificationResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) turns a number such as 7 into "7". It gives null for a JSON null or
    // for an object or array value.
    if ("uid".equals(fieldName)) {
      instance.uid = jsonParser.getValueAsString(null);
    } else if ("authToken".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    } else if ("rfid".equals(fieldName)) {
      instance.rfid = jsonParser.getValueAsString(null);
    } else if ("upec".equals(fieldName)) {
      // Any other key falls through with no effect, and parse's skipChildren then passes over its
      // value if that value is nested.
      instance.upec = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MobileVerificationResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field produces no key rather than a JSON null.
    if (object.uid != null) {
      jsonGenerator.writeStringField("uid", object.uid);
    }
    if (object.authToken != null) {
      jsonGenerator.writeStringField("authToken", object.authToken);
    }
    if (object.rfid != null) {
      jsonGenerator.writeStringField("rfid", object.rfid);
    }
    if (object.upec != null) {
      jsonGenerator.writeStringField("upec", object.upec);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
