/*
 * Reads and writes ReportIssueResponse.Data, which has no fields of its own, so any JSON object
 * maps to an empty instance and is written back as {}. parse still walks the object key by key, so
 * the parser ends on its closing brace.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class ReportIssueResponse$Data$$JsonObjectMapper extends JsonMapper<ReportIssueResponse.Data> {

  @Override 
  public ReportIssueResponse.Data parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.ReportIssueResponse.Data instance = new com.valderix.core.apiResponse.ReportIssueResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Because parseField reads nothing, this is what skips nested objects or arrays in the
      // incoming data, keeping the parser aligned for the enclosing mapper.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Every field name is ignored: scalar values are passed over by the next nextToken call in
   * parse, and nested values by skipChildren.
   */
  @Override 
  public void parseField(ReportIssueResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override 
  public void serialize(ReportIssueResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true the output is just {}; with false nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
