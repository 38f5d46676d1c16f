/*
 * Parses and writes the video appointment block: two long times, a payment URL and an appointment
 * code. parse checks for an object, then feeds each field name to parseField. No parent mapper is
 * involved, so names other than these four are silently ignored. serialize writes both times every
 * time, and the two strings only when they are non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class BookAppointmentResponse$VideoAppointmentSRO$$JsonObjectMapper extends JsonMapper<BookAppointmentResponse.VideoAppointmentSRO> {

  @Override
  public BookAppointmentResponse.VideoAppointmentSRO parse(JsonParser jsonParser) throws IOException {
    BookAppointmentResponse.VideoAppointmentSRO instance = new BookAppointmentResponse.VideoAppointmentSRO();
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

  public void parseField(BookAppointmentResponse.VideoAppointmentSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("endTime".equals(fieldName)) {
      // getValueAsLong turns numeric text such as "123" into 123 and gives 0 for null or
      // non-numeric text. As a result, a missing time and a time of 0 look the same.
      instance.endTime = jsonParser.getValueAsLong();
    } else if ("paymentUrl".equals(fieldName)) {
      instance.paymentUrl = jsonParser.getValueAsString(null);
    } else if ("rfAppointmentCode".equals(fieldName)) {
      instance.rfAppointmentCode = jsonParser.getValueAsString(null);
    } else if ("startTime".equals(fieldName)) {
      // Follows the same 0-default conversion as endTime.
      instance.startTime = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BookAppointmentResponse.VideoAppointmentSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive times are always written, so an unset time appears as 0.
    jsonGenerator.writeNumberField("endTime", object.endTime);
    if (object.paymentUrl != null) {
      jsonGenerator.writeStringField("paymentUrl", object.paymentUrl);
    }
    if (object.rfAppointmentCode != null) {
      jsonGenerator.writeStringField("rfAppointmentCode", object.rfAppointmentCode);
    }
    jsonGenerator.writeNumberField("startTime", object.startTime);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
