/*
 * Converts ClinicUclmSRO to and from JSON over a Jackson streaming parser and generator. parse
 * loops over the object's fields and passes each value to parseField, which sets the matching
 * property. serialize writes the properties back and skips any null ones.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ClinicUclmSRO$$JsonObjectMapper extends JsonMapper<ClinicUclmSRO> {

  public ClinicUclmSRO parse(JsonParser jsonParser) throws IOException {
    ClinicUclmSRO instance = new ClinicUclmSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array value that parseField did not consume, such as an unknown
      // field's value, so the next turn of the loop lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ClinicUclmSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("baAllowed".equals(fieldName)) {
      instance.setBaAllowed(jsonParser.getValueAsBoolean());
    } else if ("consultationCharges".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value cannot be read as a number, for example null
      // or "abc".
      instance.setConsultationCharges(jsonParser.getValueAsInt());
    } else if ("currencyType".equals(fieldName)) {
      instance.setCurrencyType(jsonParser.getValueAsString(null));
    } else if ("instantAppointmentAllowed".equals(fieldName)) {
      instance.setInstantAppointmentAllowed(jsonParser.getValueAsBoolean());
    } else if ("timingsForDisplay".equals(fieldName)) {
      // Anything other than an array, JSON null included, sets the list to null. JSON null
      // elements inside an array are kept as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(jsonParser.getValueAsString(null));
        }
        instance.setTimingsForDisplay(collection1);
      } else {
        instance.setTimingsForDisplay(null);
      }
    } else if ("uclmCode".equals(fieldName)) {
      instance.setUclmCode(jsonParser.getValueAsString(null));
    }
  }

  public void serialize(ClinicUclmSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written every time, even when they are false or 0, because they cannot
    // be null.
    jsonGenerator.writeBooleanField("baAllowed", object.isBaAllowed());
    jsonGenerator.writeNumberField("consultationCharges", object.getConsultationCharges());
    if (object.getCurrencyType() != null) {
      jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
    }
    jsonGenerator.writeBooleanField("instantAppointmentAllowed", object.isInstantAppointmentAllowed());
    List<String> lslist = object.getTimingsForDisplay();
    if (lslist != null) {
      jsonGenerator.writeFieldName("timingsForDisplay");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so a list of ["10-1", null] is written as ["10-1"].
      for (String lstring : lslist) {
        if (lstring != null) {
          jsonGenerator.writeString(lstring);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getUclmCode() != null) {
      jsonGenerator.writeStringField("uclmCode", object.getUclmCode());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
