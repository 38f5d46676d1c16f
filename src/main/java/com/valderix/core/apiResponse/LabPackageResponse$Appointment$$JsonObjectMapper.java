/*
 * Converts LabPackageResponse.Appointment to and from JSON as a LoganSquare JsonMapper. It reads
 * each key of the object in turn and writes the keys back in a fixed alphabetical order. Unlike
 * the response mappers, it has no parent mapper, so keys it does not know are dropped. Numbers and
 * the flag are read with Jackson's lenient getValueAs methods, which turn input they cannot
 * convert into zero or false instead of throwing.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LabPackageResponse$Appointment$$JsonObjectMapper extends JsonMapper<LabPackageResponse.Appointment> {
  @Override
  public LabPackageResponse.Appointment parse(JsonParser jsonParser) throws IOException {
    LabPackageResponse.Appointment instance = new LabPackageResponse.Appointment();
    // Only a parser with no current token is advanced; when called from the list loop, the parser
    // is already on the element's first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element is skipped and reported as null, which the calling list loop adds as
    // is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the body of an unknown key's nested object or array so the loop resumes at the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LabPackageResponse.Appointment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("created".equals(fieldName)) {
      // A numeric string such as "1700" becomes 1700; JSON null or text that is not a number gives
      // 0.
      instance.setCreated(jsonParser.getValueAsLong());
      return;
    }
    if ("forUser".equals(fieldName)) {
      instance.setForUser(jsonParser.getValueAsString(null));
      return;
    }
    if ("labCity".equals(fieldName)) {
      instance.setLabCity(jsonParser.getValueAsString(null));
      return;
    }
    if ("labLogoUrl".equals(fieldName)) {
      instance.setLabLogoUrl(jsonParser.getValueAsString(null));
      return;
    }
    if ("labName".equals(fieldName)) {
      instance.setLabName(jsonParser.getValueAsString(null));
      return;
    }
    if ("orderCode".equals(fieldName)) {
      instance.setOrderCode(jsonParser.getValueAsString(null));
      return;
    }
    if ("reportAvailable".equals(fieldName)) {
      // A non-zero integer or the string "true" gives true; null, 0 and other strings give false.
      instance.setReportAvailable(jsonParser.getValueAsBoolean());
      return;
    }
    if ("scheduledDate".equals(fieldName)) {
      instance.setScheduledDate(jsonParser.getValueAsLong());
      return;
    }
    if ("scheduledSlot".equals(fieldName)) {
      instance.setScheduledSlot(jsonParser.getValueAsString(null));
      return;
    }
    if ("status".equals(fieldName)) {
      instance.setStatus(jsonParser.getValueAsString(null));
      return;
    }
    if ("testCount".equals(fieldName)) {
      // A numeric string like "12" becomes 12; a value that cannot be read as a number gives 0.
      instance.setTestCount(jsonParser.getValueAsInt());
      return;
    }
    if ("testNames".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection0 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text, so a JSON null element is added as null and a number
          // like 5 is added as "5".
          collection0.add(jsonParser.getValueAsString(null));
        }
        instance.setTestNames(collection0);
      } else {
        // The setter ignores null, so a non-array value keeps the default empty list.
        instance.setTestNames(null);
      }
      return;
    }
    if ("totalPrice".equals(fieldName)) {
      instance.setTotalPrice(jsonParser.getValueAsInt());
      return;
    }
  }

  @Override
  public void serialize(LabPackageResponse.Appointment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written on every call, so a value never received still appears, e.g.
    // "created":0.
    jsonGenerator.writeNumberField("created", object.getCreated());
    if (object.getForUser() != null) {
      jsonGenerator.writeStringField("forUser", object.getForUser());
    }
    if (object.getLabCity() != null) {
      jsonGenerator.writeStringField("labCity", object.getLabCity());
    }
    if (object.getLabLogoUrl() != null) {
      jsonGenerator.writeStringField("labLogoUrl", object.getLabLogoUrl());
    }
    if (object.getLabName() != null) {
      jsonGenerator.writeStringField("labName", object.getLabName());
    }
    if (object.getOrderCode() != null) {
      jsonGenerator.writeStringField("orderCode", object.getOrderCode());
    }
    jsonGenerator.writeBooleanField("reportAvailable", object.isReportAvailable());
    jsonGenerator.writeNumberField("scheduledDate", object.getScheduledDate());
    if (object.getScheduledSlot() != null) {
      jsonGenerator.writeStringField("scheduledSlot", object.getScheduledSlot());
    }
    if (object.getStatus() != null) {
      jsonGenerator.writeStringField("status", object.getStatus());
    }
    jsonGenerator.writeNumberField("testCount", object.getTestCount());
    List<String> ltestNames = object.getTestNames();
    if (ltestNames != null) {
      jsonGenerator.writeFieldName("testNames");
      jsonGenerator.writeStartArray();
      for (String element : ltestNames) {
        // Null names are left out, so the written array can be shorter than the list.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("totalPrice", object.getTotalPrice());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
