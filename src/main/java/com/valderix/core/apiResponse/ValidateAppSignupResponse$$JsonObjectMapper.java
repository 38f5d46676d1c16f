/*
 * Maps ValidateAppSignupResponse to JSON and back. It handles a boolean "gce" and a string "sk"
 * itself and passes every other key to the BaseResponseModel mapper on the same instance. parse
 * advances to the opening brace, returns null for non-object input, and then reads field by field.
 * serialize writes its own two keys before the parent's fields, all inside one object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class ValidateAppSignupResponse$$JsonObjectMapper extends JsonMapper<ValidateAppSignupResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public ValidateAppSignupResponse parse(JsonParser jsonParser) throws IOException {
    ValidateAppSignupResponse instance = new ValidateAppSignupResponse();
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
  public void parseField(ValidateAppSignupResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("gce".equals(fieldName)) {
      // gce is a primitive, so a JSON null or an unconvertible value reads as false; a string such
      // as "true" is coerced by getValueAsBoolean.
      instance.gce = jsonParser.getValueAsBoolean();
    } else if ("sk".equals(fieldName)) {
      // Non-string scalars come back as text, so 12 becomes "12"; JSON null, objects and arrays
      // give null.
      instance.sk = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ValidateAppSignupResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Always written, so a "gce" key missing on input is written back out as false.
    jsonGenerator.writeBooleanField("gce", object.gce);

    // sk is left out when null instead of being written as JSON null.
    if (object.sk != null) {
    jsonGenerator.writeStringField("sk", object.sk);
    }

    // false joins the parent's fields to this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
