/*
 * Converts PatientRelative to and from JSON for LoganSquare, using a streaming Jackson parser and
 * generator. parse walks one JSON object token by token and hands each field to parseField.
 * parseField matches the name against the known keys and stores the value straight into the public
 * field, ignoring unknown keys. serialize writes the same keys back, always emitting the int
 * fields and emitting string fields only when non-null, so the key names are the contract between
 * the two directions.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class PatientRelative$$JsonObjectMapper extends JsonMapper<PatientRelative> {
  @Override
  public PatientRelative parse(JsonParser jsonParser) throws IOException {
    PatientRelative object = new PatientRelative();
    // A fresh parser has no current token yet, so it is advanced once onto the first token before
    // the START_OBJECT check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a field name, steps onto its value and lets parseField consume it.
    // skipChildren then jumps over any object or array value parseField left unread, so the next
    // nextToken lands on the following field name.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(object, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(PatientRelative object, String fieldName, JsonParser jsonParser) throws IOException {
    if ("ageMonths".equals(fieldName)) {
      object.ageMonths = jsonParser.getValueAsInt();
    } else if ("ageType".equals(fieldName)) {
      object.ageType = jsonParser.getValueAsString(null);
    } else if ("ageYears".equals(fieldName)) {
      object.ageYears = jsonParser.getValueAsInt();
    } else if ("city".equals(fieldName)) {
      object.city = jsonParser.getValueAsString(null);
    } else if ("cityId".equals(fieldName)) {
      object.cityId = jsonParser.getValueAsInt();
    } else if ("dateOfBirth".equals(fieldName)) {
      object.dateOfBirth = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      object.gender = jsonParser.getValueAsString(null);
    } else if ("height".equals(fieldName)) {
      object.height = jsonParser.getValueAsInt();
    } else if ("heightUnit".equals(fieldName)) {
      object.heightUnit = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      object.id = jsonParser.getValueAsInt();
    } else if ("line1".equals(fieldName)) {
      object.line1 = jsonParser.getValueAsString(null);
    } else if ("localityId".equals(fieldName)) {
      object.localityId = jsonParser.getValueAsString(null);
    } else if ("localityName".equals(fieldName)) {
      object.localityName = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      object.name = jsonParser.getValueAsString(null);
    } else if ("occupation".equals(fieldName)) {
      object.occupation = jsonParser.getValueAsString(null);
    } else if ("relation".equals(fieldName)) {
      object.relation = jsonParser.getValueAsString(null);
    } else if ("weight".equals(fieldName)) {
      object.weight = jsonParser.getValueAsInt();
    } else if ("weightUnit".equals(fieldName)) {
      object.weightUnit = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(PatientRelative object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Int fields are written unconditionally, so a relative parsed from JSON lacking ageMonths is
    // written back with ageMonths 0. Null string fields are omitted rather than written as JSON
    // null.
    jsonGenerator.writeNumberField("ageMonths", object.ageMonths);
    if (object.ageType != null) {
      jsonGenerator.writeStringField("ageType", object.ageType);
    }
    jsonGenerator.writeNumberField("ageYears", object.ageYears);
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    jsonGenerator.writeNumberField("cityId", object.cityId);
    if (object.dateOfBirth != null) {
      jsonGenerator.writeStringField("dateOfBirth", object.dateOfBirth);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    jsonGenerator.writeNumberField("height", object.height);
    if (object.heightUnit != null) {
      jsonGenerator.writeStringField("heightUnit", object.heightUnit);
    }
    jsonGenerator.writeNumberField("id", object.id);
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.localityId != null) {
      jsonGenerator.writeStringField("localityId", object.localityId);
    }
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.occupation != null) {
      jsonGenerator.writeStringField("occupation", object.occupation);
    }
    if (object.relation != null) {
      jsonGenerator.writeStringField("relation", object.relation);
    }
    jsonGenerator.writeNumberField("weight", object.weight);
    if (object.weightUnit != null) {
      jsonGenerator.writeStringField("weightUnit", object.weightUnit);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
