/*
 * Converts a clinic location to and from JSON. parse requires an object, reads each field through
 * parseField and returns null for any other value. serialize writes the four strings when they are
 * not null and always writes the charge. There is no parent mapper, so field names other than the
 * five handled are ignored, and skipChildren in parse steps over their nested values.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TDPResponse$UserDto$ClinicLocation$$JsonObjectMapper extends JsonMapper<TDPResponse.UserDto.ClinicLocation> {

  @Override
  public TDPResponse.UserDto.ClinicLocation parse(JsonParser jsonParser) throws IOException {
    TDPResponse.UserDto.ClinicLocation instance = new TDPResponse.UserDto.ClinicLocation();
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
  public void parseField(TDPResponse.UserDto.ClinicLocation instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("uclmCode".equals(fieldName)) {
      instance.uclmCode = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("cityName".equals(fieldName)) {
      instance.cityName = jsonParser.getValueAsString(null);
    } else if ("consultationCharges".equals(fieldName)) {
      // Jackson coerces the value to an int: 500 and "500" both give 500, while null or
      // non-numeric text gives 0. A missing field also ends as 0, since the int keeps its default.
      instance.consultationCharges = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(TDPResponse.UserDto.ClinicLocation object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.uclmCode != null) {
      jsonGenerator.writeStringField("uclmCode", object.uclmCode);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.cityName != null) {
      jsonGenerator.writeStringField("cityName", object.cityName);
    }
    // Written even when 0, so a location parsed without a charge is sent back with
    // "consultationCharges": 0.
    jsonGenerator.writeNumberField("consultationCharges", object.consultationCharges);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
