/*
 * Converts a DoctorProfileResponse to and from JSON with Jackson's streaming parser and generator.
 * parse walks the top-level object one field at a time and hands each value to parseField, which
 * matches the key and fills the instance; nested objects and list items go to the per-type mappers
 * held in the static fields. Keys it does not recognise go to the BaseResponseModel mapper.
 * serialize writes this class's fields in a fixed order and then asks the parent mapper to add its
 * fields to the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.core.object.FeedBackTag;
import com.valderix.core.object.PatientFeedBack;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorProfileResponse$$JsonObjectMapper extends JsonMapper<DoctorProfileResponse> {
  /**
   * Covers the fields declared on BaseResponseModel. parseField falls back to it for any key not
   * matched here, and serialize calls it last with writeStartAndEnd false, so its fields land
   * inside this object rather than in a separate one.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Each element mapper is looked up once, when the class loads, and is shared by parse and
   * serialize. The PatientFeedBack mapper serves both othersReview and selfReviews.
   */
  private static final JsonMapper<ClinicLocationMapping> COM_VALDERIX_CORE_OBJECT_CLINICLOCATIONMAPPING__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicLocationMapping.class);
  private static final JsonMapper<FeedBackTag> COM_VALDERIX_CORE_OBJECT_FEEDBACKTAG__JSONOBJECTMAPPER = LoganSquare.mapperFor(FeedBackTag.class);
  private static final JsonMapper<DoctorTreatment> COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorTreatment.class);
  private static final JsonMapper<DoctorProfileResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_DOCTORPROFILERESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorProfileResponse.Data.class);
  private static final JsonMapper<UserProfile> COM_VALDERIX_CORE_DOCTOR_USERPROFILE__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserProfile.class);
  private static final JsonMapper<PatientFeedBack> COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientFeedBack.class);

  @Override
  public DoctorProfileResponse parse(JsonParser jsonParser) throws IOException {
    DoctorProfileResponse instance = new DoctorProfileResponse();
    // A null current token means the parser has not been advanced yet, as with a fresh parser at
    // the start of the input, so it steps onto the first token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, including JSON null, gives null. skipChildren consumes a
    // whole array so the caller's parser stays aligned on the next token.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // At the top of each pass the current token is a FIELD_NAME. The name is read first, then the
    // parser steps onto the value before it is dispatched.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the START token of a value it ignored, this skips to that
      // value's end, so the next nextToken lands on a field name. For example, an unknown key
      // whose value is an object holding a nested array is skipped whole. After a scalar, or a
      // fully consumed array or object, nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorProfileResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clViewMore".equals(fieldName)) {
      // getValueAsBoolean converts rather than throwing, so a JSON null or another unconvertible
      // value gives false.
      instance.setClViewMore(jsonParser.getValueAsBoolean());
    } else if ("clinicLocationUclmMappingSROs".equals(fieldName)) {
      // Only a JSON array builds a list. A null, scalar or object value stores null, and an object
      // value is then skipped by the loop in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClinicLocationMapping> collection1 = new ArrayList<ClinicLocationMapping>();
        // Each element goes through the nested mapper, which returns null for a non-object
        // element, and that null is still added. For example, [{...}, null] yields a list of two
        // with the second entry null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClinicLocationMapping item1;
          item1 = COM_VALDERIX_CORE_OBJECT_CLINICLOCATIONMAPPING__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setClinicLocationUclmMappingSROs(collection1);
      } else {
        instance.setClinicLocationUclmMappingSROs(null);
      }
    } else if ("data".equals(fieldName)) {
      // A JSON null or any non-object value leaves data null.
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_DOCTORPROFILERESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("mcPackCount".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null or for text it cannot read as a number.
      instance.setMcPackCount(jsonParser.getValueAsInt());
    } else if ("othersReview".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PatientFeedBack> collection4 = new ArrayList<PatientFeedBack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientFeedBack item4;
          item4 = COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(item4);
        }
        instance.setOthersReview(collection4);
      } else {
        instance.setOthersReview(null);
      }
    } else if ("reviewViewMore".equals(fieldName)) {
      instance.setReviewViewMore(jsonParser.getValueAsBoolean());
    } else if ("rvwTags".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FeedBackTag> collection5 = new ArrayList<FeedBackTag>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          FeedBackTag item5;
          item5 = COM_VALDERIX_CORE_OBJECT_FEEDBACKTAG__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.setRvwTags(collection5);
      } else {
        instance.setRvwTags(null);
      }
    } else if ("selfReviews".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PatientFeedBack> collection6 = new ArrayList<PatientFeedBack>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          PatientFeedBack item6;
          item6 = COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.parse(jsonParser);
          collection6.add(item6);
        }
        instance.setSelfReviews(collection6);
      } else {
        instance.setSelfReviews(null);
      }
    } else if ("treatments".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorTreatment> collection7 = new ArrayList<DoctorTreatment>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          DoctorTreatment item7;
          item7 = COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER.parse(jsonParser);
          collection7.add(item7);
        }
        instance.setTreatments(collection7);
      } else {
        instance.setTreatments(null);
      }
    } else if ("trmtViewMore".equals(fieldName)) {
      instance.setTrmtViewMore(jsonParser.getValueAsBoolean());
    } else if ("userProfileSRO".equals(fieldName)) {
      instance.setUserProfileSRO(COM_VALDERIX_CORE_DOCTOR_USERPROFILE__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      // Every key not matched above goes here, so unknown keys are whatever the parent mapper does
      // with them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DoctorProfileResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // False lets a caller embed these fields in an object it has already opened, which is how
    // serialize itself uses the parent mapper.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, even at their defaults, so false and 0 survive a round
    // trip.
    jsonGenerator.writeBooleanField("clViewMore", object.isClViewMore());
    List<ClinicLocationMapping> lclinicLocationUclmMappingSROs = object.getClinicLocationUclmMappingSROs();
    // A null list omits the key entirely. On parse a missing key leaves the field null, so null
    // round-trips.
    if (lclinicLocationUclmMappingSROs != null) {
      jsonGenerator.writeFieldName("clinicLocationUclmMappingSROs");
      jsonGenerator.writeStartArray();
      for (ClinicLocationMapping element1 : lclinicLocationUclmMappingSROs) {
        // Null elements are dropped on write. A list parsed as [a, null] is therefore written back
        // with one element.
        if (element1 != null) {
          COM_VALDERIX_CORE_OBJECT_CLINICLOCATIONMAPPING__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_DOCTORPROFILERESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("mcPackCount", object.getMcPackCount());
    List lothersReview = object.getOthersReview();
    if (lothersReview != null) {
      jsonGenerator.writeFieldName("othersReview");
      jsonGenerator.writeStartArray();
      for (PatientFeedBack element4 : (List<PatientFeedBack>)lothersReview) {
        if (element4 != null) {
          COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.serialize(element4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("reviewViewMore", object.isReviewViewMore());
    List lrvwTags = object.getRvwTags();
    if (lrvwTags != null) {
      jsonGenerator.writeFieldName("rvwTags");
      jsonGenerator.writeStartArray();
      for (FeedBackTag element5 : (List<FeedBackTag>)lrvwTags) {
        if (element5 != null) {
          COM_VALDERIX_CORE_OBJECT_FEEDBACKTAG__JSONOBJECTMAPPER.serialize(element5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List lselfReviews = object.getSelfReviews();
    if (lselfReviews != null) {
      jsonGenerator.writeFieldName("selfReviews");
      jsonGenerator.writeStartArray();
      for (PatientFeedBack element6 : (List<PatientFeedBack>)lselfReviews) {
        if (element6 != null) {
          COM_VALDERIX_CORE_OBJECT_PATIENTFEEDBACK__JSONOBJECTMAPPER.serialize(element6, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List ltreatments = object.getTreatments();
    if (ltreatments != null) {
      jsonGenerator.writeFieldName("treatments");
      jsonGenerator.writeStartArray();
      for (DoctorTreatment element7 : (List<DoctorTreatment>)ltreatments) {
        if (element7 != null) {
          COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER.serialize(element7, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("trmtViewMore", object.isTrmtViewMore());
    if (object.getUserProfileSRO() != null) {
      jsonGenerator.writeFieldName("userProfileSRO");
      COM_VALDERIX_CORE_DOCTOR_USERPROFILE__JSONOBJECTMAPPER.serialize(object.getUserProfileSRO(), jsonGenerator, true);
    }
    // Parent fields come after all of this class's fields, inside the same object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
