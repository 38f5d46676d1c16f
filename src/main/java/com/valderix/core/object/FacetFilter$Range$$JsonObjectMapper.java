/*
 * Reads and writes a slider's chosen range, the two strings minValue and maxValue, through the
 * Range setters and getters. FacetFilter's mapper calls it with the parser already on the range
 * object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FacetFilter$Range$$JsonObjectMapper extends JsonMapper<FacetFilter.Range> {

  @Override
  public FacetFilter.Range parse(JsonParser jsonParser) throws IOException {
    FacetFilter.Range instance = new FacetFilter.Range();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null under "range" returns null here, which leaves the filter without a range.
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
  public void parseField(FacetFilter.Range instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("minValue".equals(fieldName)) {
      // Values stay strings: a numeric bound such as 100 is stored as "100", so comparing bounds
      // needs parsing first.
      instance.setMinValue(jsonParser.getValueAsString(null));
    } else if ("maxValue".equals(fieldName)) {
      instance.setMaxValue(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(FacetFilter.Range object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getMinValue() != null) {
      jsonGenerator.writeStringField("minValue", object.getMinValue());
    }
    // Either bound may be missing; a Range with only a minimum writes out with just that key.
    if (object.getMaxValue() != null) {
      jsonGenerator.writeStringField("maxValue", object.getMaxValue());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
