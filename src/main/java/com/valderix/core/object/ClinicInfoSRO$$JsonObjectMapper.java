/*
 * Reads and writes a ClinicInfoSRO through its setters and getters, covering the keys clinicName
 * and city; other keys are read past and dropped.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ClinicInfoSRO$$JsonObjectMapper extends JsonMapper<ClinicInfoSRO> {

  @Override
  public ClinicInfoSRO parse(JsonParser jsonParser) throws IOException {
    ClinicInfoSRO instance = new ClinicInfoSRO();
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
  public void parseField(ClinicInfoSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicName".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null, the text of a number or boolean (42
      // becomes "42"), and null for an object or array, which the parse loop then skips.
      instance.setClinicName(jsonParser.getValueAsString(null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(ClinicInfoSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, into an object the caller has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out rather than written as null, so a ClinicInfoSRO with nothing set
    // serializes as {}.
    if (object.getClinicName() != null) {
      jsonGenerator.writeStringField("clinicName", object.getClinicName());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
