/*
 * Reads and writes RazorPayPaymentSuccessResponse as a JSON object. It maps the snake_case keys
 * razorpay_order_id, razorpay_payment_id and razorpay_signature onto camelCase fields. parse walks
 * the object key by key through parseField and ignores any other key. serialize writes the
 * non-null fields back under the same keys.
 */
package com.valderix.core.data.response.payment;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RazorPayPaymentSuccessResponse$$JsonObjectMapper extends JsonMapper<RazorPayPaymentSuccessResponse> {

  @Override
  public RazorPayPaymentSuccessResponse parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    RazorPayPaymentSuccessResponse instance = new RazorPayPaymentSuccessResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level token that is not an object yields null. skipChildren first steps past an
    // array's contents.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread, so the next nextToken lands
      // on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RazorPayPaymentSuccessResponse instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws IOException {
    if ("razorpay_order_id".equals(fieldName)) {
      // Non-string scalars become text and JSON null becomes null, so an id that is absent or null
      // leaves the field null either way.
      instance.razorpayOrderId = jsonParser.getValueAsString(null);
    } else if ("razorpay_payment_id".equals(fieldName)) {
      instance.razorpayPaymentId = jsonParser.getValueAsString(null);
    } else if ("razorpay_signature".equals(fieldName)) {
      instance.razorpaySignature = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RazorPayPaymentSuccessResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when it is non-null. The keys keep the same snake_case spelling
    // that parse expects, so the output parses back to equal fields.
    String lrazorpayOrderId = object.razorpayOrderId;
    if (lrazorpayOrderId != null) {
      jsonGenerator.writeStringField("razorpay_order_id", lrazorpayOrderId);
    }
    String lrazorpayPaymentId = object.razorpayPaymentId;
    if (lrazorpayPaymentId != null) {
      jsonGenerator.writeStringField("razorpay_payment_id", lrazorpayPaymentId);
    }
    String lrazorpaySignature = object.razorpaySignature;
    if (lrazorpaySignature != null) {
      jsonGenerator.writeStringField("razorpay_signature", lrazorpaySignature);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
