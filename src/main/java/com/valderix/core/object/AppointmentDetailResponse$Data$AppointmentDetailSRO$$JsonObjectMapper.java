/*
 * Converts the appointment detail record between JSON and the object using Jackson's streaming
 * parser and generator. parse walks one object field by field and hands each name to parseField.
 * parseField reads scalars directly and passes clinicProfileSRO and minProfileSRO to their own
 * mappers. serialize writes the fields back in name order.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.IOException;

public final class AppointmentDetailResponse$Data$AppointmentDetailSRO$$JsonObjectMapper extends JsonMapper<AppointmentDetailResponse.Data.AppointmentDetailSRO> {
  private static final JsonMapper<ClinicProfileSRO> COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicProfileSRO.class);
private static final JsonMapper<MinDoctorProfileSRO> COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MinDoctorProfileSRO.class);

  @Override
  public AppointmentDetailResponse.Data.AppointmentDetailSRO parse(JsonParser jsonParser) throws IOException {
    AppointmentDetailResponse.Data.AppointmentDetailSRO instance = new AppointmentDetailResponse.Data.AppointmentDetailSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar where the record should be gives null rather than a record full
    // of defaults.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the contents of any object or array value that parseField did not read, such as an
      // unknown field. After a nested mapper has parsed its object, the parser sits on END_OBJECT,
      // where this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentDetailResponse.Data.AppointmentDetailSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appointmentId".equals(fieldName)) {
      // getValueAsInt converts a numeric string such as "42" to 42 and gives 0 for null or text
      // that does not parse. A missing or bad id is therefore indistinguishable from 0.
      instance.appointmentId = jsonParser.getValueAsInt();
    } else if ("appointmentMode".equals(fieldName)) {
      // A number or boolean arrives as its text, so 3 becomes "3"; JSON null or an object value
      // gives null.
      instance.appointmentMode = jsonParser.getValueAsString(null);
    } else if ("appointmentType".equals(fieldName)) {
      instance.appointmentType = jsonParser.getValueAsString(null);
    } else if ("clinicProfileSRO".equals(fieldName)) {
      // The clinic mapper reads through the nested object's closing brace. A non-object value here
      // yields null.
      instance.clinicProfileSRO = COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("created".equals(fieldName)) {
      // getValueAsLong follows the same rules as the int fields, giving 0 when the value is null
      // or cannot be parsed.
      instance.created = jsonParser.getValueAsLong();
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsLong();
    } else if ("ggCode".equals(fieldName)) {
      instance.ggCode = jsonParser.getValueAsString(null);
    } else if ("minProfileSRO".equals(fieldName)) {
      instance.minProfileSRO = COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("patientId".equals(fieldName)) {
      instance.patientId = jsonParser.getValueAsInt();
    } else if ("patientName".equals(fieldName)) {
      instance.patientName = jsonParser.getValueAsString(null);
    } else if ("rfAppointmentCode".equals(fieldName)) {
      instance.rfAppointmentCode = jsonParser.getValueAsString(null);
    } else if ("startTime".equals(fieldName)) {
      instance.startTime = jsonParser.getValueAsLong();
    } else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AppointmentDetailResponse.Data.AppointmentDetailSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are written on every call. A record parsed from JSON without appointmentId
    // is therefore written back with appointmentId 0.
    jsonGenerator.writeNumberField("appointmentId", object.appointmentId);
    // Reference fields are written only when non-null, so null strings and profiles are left out
    // rather than written as JSON null.
    if (object.appointmentMode != null) {
      jsonGenerator.writeStringField("appointmentMode", object.appointmentMode);
    }
    if (object.appointmentType != null) {
      jsonGenerator.writeStringField("appointmentType", object.appointmentType);
    }
    if (object.clinicProfileSRO != null) {
      jsonGenerator.writeFieldName("clinicProfileSRO");
      // true makes the nested mapper open and close its own object right after the field name.
      COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER.serialize(object.clinicProfileSRO, jsonGenerator, true);
    }
    // Like appointmentId, these times are always written, so an unset time goes out as 0.
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeNumberField("endTime", object.endTime);
    if (object.ggCode != null) {
      jsonGenerator.writeStringField("ggCode", object.ggCode);
    }
    if (object.minProfileSRO != null) {
      jsonGenerator.writeFieldName("minProfileSRO");
      COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.serialize(object.minProfileSRO, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("patientId", object.patientId);
    if (object.patientName != null) {
      jsonGenerator.writeStringField("patientName", object.patientName);
    }
    if (object.rfAppointmentCode != null) {
      jsonGenerator.writeStringField("rfAppointmentCode", object.rfAppointmentCode);
    }
    jsonGenerator.writeNumberField("startTime", object.startTime);
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
