/*
 * Converts LabReportsResponse.LabReport to and from JSON, reading reportUrl and testName into the
 * public fields and writing each one back only when it is not null. It has no parent mapper, so
 * other keys in a report object are ignored.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LabReportsResponse$LabReport$$JsonObjectMapper extends JsonMapper<LabReportsResponse.LabReport> {
  @Override
  public LabReportsResponse.LabReport parse(JsonParser jsonParser) throws IOException {
    LabReportsResponse.LabReport instance = new LabReportsResponse.LabReport();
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
      // Discards the nested body of any unknown key so parsing continues at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LabReportsResponse.LabReport instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("reportUrl".equals(fieldName)) {
      // A JSON null sets the field to null, replacing its empty-string default, and the serializer
      // then omits this key.
      instance.reportUrl = jsonParser.getValueAsString(null);
      return;
    }
    if ("testName".equals(fieldName)) {
      instance.testName = jsonParser.getValueAsString(null);
      return;
    }
  }

  @Override
  public void serialize(LabReportsResponse.LabReport object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lreportUrl = object.reportUrl;
    // An empty string is still written as "reportUrl":""; only null leaves the key out.
    if (lreportUrl != null) {
      jsonGenerator.writeStringField("reportUrl", lreportUrl);
    }
    String ltestName = object.testName;
    if (ltestName != null) {
      jsonGenerator.writeStringField("testName", ltestName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
