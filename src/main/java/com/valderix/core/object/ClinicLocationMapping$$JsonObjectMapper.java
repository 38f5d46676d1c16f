/*
 * Converts ClinicLocationMapping to and from JSON over a Jackson streaming parser and generator.
 * parse walks the fields and hands each one to parseField, which passes the two nested objects to
 * mappers looked up once and held as static fields. serialize writes the same two fields back.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;

import java.io.IOException;

public final class ClinicLocationMapping$$JsonObjectMapper extends JsonMapper<ClinicLocationMapping> {

  private static final JsonMapper<ClinicUclmSRO> COM_VALDERIX_CORE_OBJECT_CLINICUCLMSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicUclmSRO.class);
  private static final JsonMapper<ClinicProfileSRO> COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicProfileSRO.class);

  public ClinicLocationMapping parse(JsonParser jsonParser) throws IOException {
    ClinicLocationMapping instance = new ClinicLocationMapping();
    // A fresh parser has no current token yet, so it is advanced once to reach the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, is skipped whole and yields
    // null instead of an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an opening token, as it does for an unknown field name,
      // this skips that value so the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(ClinicLocationMapping instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicProfileSRO".equals(fieldName)) {
      instance.setClinicProfileSRO(COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("uclmSRO".equals(fieldName)) {
      instance.setUclmSRO(COM_VALDERIX_CORE_OBJECT_CLINICUCLMSRO__JSONOBJECTMAPPER.parse(jsonParser));
    }
  }

  public void serialize(ClinicLocationMapping object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null members are left out of the output instead of being written as JSON null.
    if (object.getClinicProfileSRO() != null) {
      jsonGenerator.writeFieldName("clinicProfileSRO");
      COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER.serialize(object.getClinicProfileSRO(), jsonGenerator, true);
    }
    if (object.getUclmSRO() != null) {
      jsonGenerator.writeFieldName("uclmSRO");
      COM_VALDERIX_CORE_OBJECT_CLINICUCLMSRO__JSONOBJECTMAPPER.serialize(object.getUclmSRO(), jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
