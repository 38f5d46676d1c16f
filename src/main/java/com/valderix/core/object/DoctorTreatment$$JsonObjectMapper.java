/*
 * Reads and writes a DoctorTreatment's name through its setter and getter. The JSON object's other
 * keys are read past and dropped, and a JSON null in place of the object parses to null.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorTreatment$$JsonObjectMapper extends JsonMapper<DoctorTreatment> {

  @Override
  public DoctorTreatment parse(JsonParser jsonParser) throws IOException {
    DoctorTreatment instance = new DoctorTreatment();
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
      // An unread key whose value is an object or array is skipped whole here, so the next loop
      // step lands on a field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorTreatment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // A numeric name arrives as its text, e.g. 7 becomes "7".
      instance.setName(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DoctorTreatment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
