/*
 * Reads and writes RazorPayPaymentErrorResponse as a flat JSON object with five string keys: code,
 * description, reason, source and step. parse walks the object, and parseField stores each known
 * key. Unknown keys are ignored and their nested content is skipped. serialize writes the non-null
 * fields in a fixed order.
 */
package com.valderix.core.data.response.payment;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RazorPayPaymentErrorResponse$$JsonObjectMapper extends JsonMapper<RazorPayPaymentErrorResponse> {

  @Override
  public RazorPayPaymentErrorResponse parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    RazorPayPaymentErrorResponse instance = new RazorPayPaymentErrorResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as null or a bare string, yields null rather than an
    // empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any leftover contents when a key held an object or array, so the loop stays on the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RazorPayPaymentErrorResponse instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // Values are read as text, so a numeric code such as 400 is stored as "400". A JSON null
      // leaves the field null.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("reason".equals(fieldName)) {
      instance.reason = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    } else if ("step".equals(fieldName)) {
      instance.step = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RazorPayPaymentErrorResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so an instance with every field null writes {} when
    // writeStartAndEnd is true.
    String lcode = object.code;
    if (lcode != null) {
      jsonGenerator.writeStringField("code", lcode);
    }
    String ldescription = object.description;
    if (ldescription != null) {
      jsonGenerator.writeStringField("description", ldescription);
    }
    String lreason = object.reason;
    if (lreason != null) {
      jsonGenerator.writeStringField("reason", lreason);
    }
    String lsource = object.source;
    if (lsource != null) {
      jsonGenerator.writeStringField("source", lsource);
    }
    String lstep = object.step;
    if (lstep != null) {
      jsonGenerator.writeStringField("step", lstep);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
