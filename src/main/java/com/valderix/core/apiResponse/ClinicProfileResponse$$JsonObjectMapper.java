/*
 * Converts ClinicProfileResponse objects to and from JSON using Jackson's streaming parser and
 * generator. Nested objects and list elements are handed to per-type LoganSquare mappers, which
 * are looked up once and kept in static fields. parse walks each key and value of the top-level
 * object and passes each pair to parseField. parseField fills the matching field, or forwards any
 * other key to the BaseResponseModel mapper so inherited fields are filled as well. serialize
 * writes this class's fields, then has the parent mapper add its fields inside the same JSON
 * object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class ClinicProfileResponse$$JsonObjectMapper extends JsonMapper<ClinicProfileResponse> {

  /**
   * Mapper for the superclass. parseField forwards unmatched keys to it, and serialize calls it so
   * inherited fields share this object's braces.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * These mappers are resolved once, when the class initializes, and are shared by every parse and
   * serialize call on every instance.
   */
  private static final JsonMapper<ClinicProfileResponse.ClinicLocationUclmMappingSROs> COM_VALDERIX_CORE_APIRESPONSE_CLINICPROFILERESPONSE_CLINICLOCATIONUCLMMAPPINGSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicProfileResponse.ClinicLocationUclmMappingSROs.class);
  private static final JsonMapper<FeedBackTag> COM_VALDERIX_CORE_OBJECT_FEEDBACKTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedBackTag.class);
  private static final JsonMapper<DoctorTreatment> COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorTreatment.class);
  private static final JsonMapper<ClinicProfileSRO> COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicProfileSRO.class);
  private static final JsonMapper<ClinicProfileResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_CLINICPROFILERESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicProfileResponse.Data.class);
  private static final JsonMapper<PatientFeedBack> COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientFeedBack.class);

  @Override
  public ClinicProfileResponse parse(JsonParser jsonParser) throws IOException {
    ClinicProfileResponse instance = new ClinicProfileResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // a value, as when a parent mapper calls in, is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or a number, yields null. skipChildren
    // consumes an array value whole, so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token and steps to its value for parseField. The
    // skipChildren afterwards skips an object or array value that parseField left unread. It does
    // nothing on scalars or on an END_OBJECT left by a nested mapper.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicProfileResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // An array value is parsed element by element. An element that is not an object comes back
    // from the element mapper as null and is still added, so [{...}, null] gives a two-element
    // list. Any non-array value, including JSON null, sets the field to null.
    if ("clinicLocationUclmMappingSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs> list = new java.util.ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClinicProfileResponse.ClinicLocationUclmMappingSROs item = COM_VALDERIX_CORE_APIRESPONSE_CLINICPROFILERESPONSE_CLINICLOCATIONUCLMMAPPINGSROS__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.clinicLocationUclmMappingSROs = list;
      }
      else {
        instance.clinicLocationUclmMappingSROs = null;
      }
    }
    else if ("clinicProfileSRO".equals(fieldName)) {
      // The nested mapper returns null when the value is not an object, so "clinicProfileSRO":
      // null leaves the field null.
      instance.clinicProfileSRO = COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_CLINICPROFILERESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("noOfPackages".equals(fieldName)) {
      // getValueAsInt coerces the value: 3.9 becomes 3, and a JSON null gives 0.
      instance.noOfPackages = jsonParser.getValueAsInt();
    }
    else if ("othersReview".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<PatientFeedBack> list = new java.util.ArrayList<PatientFeedBack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientFeedBack item = COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.othersReview = list;
      }
      else {
        instance.othersReview = null;
      }
    }
    else if ("reviewViewMore".equals(fieldName)) {
      // getValueAsBoolean is true for JSON true or a nonzero integer. JSON null and most other
      // values give false.
      instance.reviewViewMore = jsonParser.getValueAsBoolean();
    }
    else if ("rvwTags".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<FeedBackTag> list = new java.util.ArrayList<FeedBackTag>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FeedBackTag item = COM_VALDERIX_CORE_OBJECT_FEEDBACKTAG__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.rvwTags = list;
      }
      else {
        instance.rvwTags = null;
      }
    }
    else if ("selfReviews".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<PatientFeedBack> list = new java.util.ArrayList<PatientFeedBack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientFeedBack item = COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.selfReviews = list;
      }
      else {
        instance.selfReviews = null;
      }
    }
    else if ("treatments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<DoctorTreatment> list = new java.util.ArrayList<DoctorTreatment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          DoctorTreatment item = COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.treatments = list;
      }
      else {
        instance.treatments = null;
      }
    }
    else if ("trmtViewMore".equals(fieldName)) {
      instance.trmtViewMore = jsonParser.getValueAsBoolean();
    }
    else if ("uclmViewMore".equals(fieldName)) {
      instance.uclmViewMore = jsonParser.getValueAsBoolean();
    }
    else {
      // Any object or array value that the parent mapper leaves unread is skipped by the loop in
      // parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClinicProfileResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When writeStartAndEnd is false, only the fields are written. This lets a caller embed them
    // in an object it has already opened, as this method does with the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list is left out entirely rather than written as null. Null elements are dropped, so
    // [a, null, b] is written as a two-element array, whereas parsing keeps nulls.
    java.util.List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> lslist = object.clinicLocationUclmMappingSROs;
    if (lslist != null) {
      jsonGenerator.writeFieldName("clinicLocationUclmMappingSROs");
      jsonGenerator.writeStartArray();
      for (ClinicProfileResponse.ClinicLocationUclmMappingSROs lstanceElement : lslist) {
        if (lstanceElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_CLINICPROFILERESPONSE_CLINICLOCATIONUCLMMAPPINGSROS__JSONOBJECTMAPPER.serialize(lstanceElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Null nested objects are omitted. On parsing, a missing key leaves the field at its default
    // of null.
    if (object.clinicProfileSRO != null) {
      jsonGenerator.writeFieldName("clinicProfileSRO");
      COM_VALDERIX_CORE_OBJECT_DOCTORPROFILE_CLINICPROFILESRO__JSONOBJECTMAPPER.serialize(object.clinicProfileSRO, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_CLINICPROFILERESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Primitive fields are always written, even when 0 or false, so a default object still emits
    // noOfPackages 0 and the three view-more flags as false.
    jsonGenerator.writeNumberField("noOfPackages", object.noOfPackages);
    java.util.List<PatientFeedBack> lslist3 = object.othersReview;
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("othersReview");
      jsonGenerator.writeStartArray();
      for (PatientFeedBack lstanceElement : lslist3) {
        if (lstanceElement != null) {
          COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.serialize(lstanceElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("reviewViewMore", object.reviewViewMore);
    java.util.List<FeedBackTag> lslist5 = object.rvwTags;
    if (lslist5 != null) {
      jsonGenerator.writeFieldName("rvwTags");
      jsonGenerator.writeStartArray();
      for (FeedBackTag lstanceElement : lslist5) {
        if (lstanceElement != null) {
          COM_VALDERIX_CORE_OBJECT_FEEDBACKTAG__JSONOBJECTMAPPER.serialize(lstanceElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<PatientFeedBack> lslist6 = object.selfReviews;
    if (lslist6 != null) {
      jsonGenerator.writeFieldName("selfReviews");
      jsonGenerator.writeStartArray();
      for (PatientFeedBack lstanceElement : lslist6) {
        if (lstanceElement != null) {
          COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.serialize(lstanceElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<DoctorTreatment> lslist7 = object.treatments;
    if (lslist7 != null) {
      jsonGenerator.writeFieldName("treatments");
      jsonGenerator.writeStartArray();
      for (DoctorTreatment lstanceElement : lslist7) {
        if (lstanceElement != null) {
          COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER.serialize(lstanceElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("trmtViewMore", object.trmtViewMore);
    jsonGenerator.writeBooleanField("uclmViewMore", object.uclmViewMore);
    // This call must come before writeEndObject so the inherited fields land inside this object
    // rather than after it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
