/*
 * Reads and writes a FinalPaymentResponse as JSON for LoganSquare. parse visits each field of one
 * object and calls parseField for it. parseField fills the payment fields and sends any other name
 * to the base model mapper. serialize writes every non-null payment field, then the data object,
 * and then the base fields, all inside one JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class FinalPaymentResponse$$JsonObjectMapper extends JsonMapper<FinalPaymentResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  /**
   * Uses the Data type of AddWalletAmountResponse, so the data object is read and written exactly
   * as in that response.
   */
  private static final JsonMapper<AddWalletAmountResponse.Data> DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddWalletAmountResponse.Data.class);

  @Override
  public FinalPaymentResponse parse(JsonParser jsonParser) throws IOException {
    FinalPaymentResponse instance = new FinalPaymentResponse();
    // A parser with no current token yet is moved onto the opening brace. A non-object value below
    // yields null.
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
  public void parseField(FinalPaymentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("consult".equals(fieldName)) {
      // Keeps three states: JSON null gives null rather than false, and any other token goes
      // through getValueAsBoolean, which gives false when the token cannot be read as a boolean.
      instance.consult = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsBoolean();
      return;
    }
    if ("dLink".equals(fieldName)) {
      // Numbers and booleans come back as their text. JSON null, objects and arrays give the
      // default null.
      instance.dLink = jsonParser.getValueAsString(null);
      return;
    }
    if ("data".equals(fieldName)) {
      instance.data = DATA__JSONOBJECTMAPPER.parse(jsonParser);
      return;
    }
    if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
      return;
    }
    if ("packageType".equals(fieldName)) {
      instance.packageType = jsonParser.getValueAsString(null);
      return;
    }
    // Fields declared on BaseResponseModel are handled by its own mapper.
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(FinalPaymentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null.
    if (object.consult != null) {
      jsonGenerator.writeBooleanField("consult", object.consult);
    }
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }
    if (object.packageType != null) {
      jsonGenerator.writeStringField("packageType", object.packageType);
    }
    // false keeps the base fields inside the object opened above instead of nesting a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
