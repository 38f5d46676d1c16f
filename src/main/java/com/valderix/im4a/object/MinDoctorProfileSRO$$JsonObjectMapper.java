/*
 * Converts MinDoctorProfileSRO to and from JSON with a streaming Jackson parser and generator, for
 * use through LoganSquare. parse walks the keys of one object and hands each value to parseField,
 * which matches the key and calls the corresponding setter. serialize writes the fields back under
 * the same keys, using the two nested mappers for the elements of the photo and video lists. Both
 * directions go only through the profile's public getters and setters, so a value round-trips only
 * when the key strings here match the @JsonField names on the profile.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-call state, so one instance can serve any number of parse and serialize calls; the
 * only fields are the two shared element mappers.
 */
public final class MinDoctorProfileSRO$$JsonObjectMapper extends JsonMapper<MinDoctorProfileSRO> {
  /**
   * Resolved once when the class is loaded and reused for every element of the clPhotoSROs and
   * videoAvailabilities lists, in both parsing and writing.
   */
  private static final JsonMapper<ClPhotoSRO> COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClPhotoSRO.class);
  private static final JsonMapper<VideoAvailabilities> COM_VALDERIX_IM4A_OBJECT_VIDEOAVAILABILITIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(VideoAvailabilities.class);

  /**
   * Returns a new profile filled from one JSON object, or null when the parser is not positioned
   * on an object.
   */
  @Override
  public MinDoctorProfileSRO parse(JsonParser jsonParser) throws IOException {
    MinDoctorProfileSRO instance = new MinDoctorProfileSRO();
    // At the top of a fresh stream the parser has no current token yet, so one step moves it onto
    // the first token. A caller that already advanced, such as an array loop, skips this step.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, a scalar or an array yields null instead of a profile; skipChildren consumes
    // the whole array in that case so the caller's position stays consistent.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, steps onto its value and lets parseField consume it. The loop ends
    // on the object's own END_OBJECT, because nested objects and arrays are fully consumed inside
    // the pass.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, a value that is an object or array and was not read, as for an unknown
      // key, is skipped to its end here. For scalars, and for arrays already read up to END_ARRAY,
      // this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches the key exactly and case-sensitively; an unknown key leaves the instance unchanged.
   * Strings come from getValueAsString(null), so JSON null gives null. Ints and booleans come from
   * getValueAsInt and getValueAsBoolean, which fall back to 0 and false for null or unconvertible
   * values; for example "experience": "7" gives 7 and "experience": null gives 0.
   */
  @Override
  public void parseField(MinDoctorProfileSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("aAndH".equals(fieldName)) {
      instance.setAAndH(jsonParser.getValueAsString(null));
    } else if ("audioEnabled".equals(fieldName)) {
      instance.setAudioEnabled(jsonParser.getValueAsBoolean());
    } else if ("audioVideoDuration".equals(fieldName)) {
      instance.setAudioVideoDuration(jsonParser.getValueAsInt());
    } else if ("availableToday".equals(fieldName)) {
      instance.setAvailableToday(jsonParser.getValueAsBoolean());
    } else if ("baAllowed".equals(fieldName)) {
      instance.setBaAllowed(jsonParser.getValueAsBoolean());
    } else if ("cRange".equals(fieldName)) {
      instance.setCRange(jsonParser.getValueAsString(null));
    } else if ("city".equals(fieldName)) {
      instance.setCity(jsonParser.getValueAsString(null));
    } else if ("clPhotoSROs".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null and replaces the empty
      // list the profile starts with, so readers of getClPhotoSROs must allow null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClPhotoSRO> collection1 = new ArrayList<ClPhotoSRO>();
        // Each nextToken lands on the first token of an element. The nested parse reads through
        // that element's END_OBJECT, so the next step reaches either the following element or
        // END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setClPhotoSROs(collection1);
      } else {
        instance.setClPhotoSROs(null);
      }
    } else if ("clinicCount".equals(fieldName)) {
      instance.setClinicCount(jsonParser.getValueAsInt());
    } else if ("clinicName".equals(fieldName)) {
      instance.setClinicName(jsonParser.getValueAsString(null));
    } else if ("clinicPopularityScore".equals(fieldName)) {
      // This is the only numeric key that keeps null apart from zero: JSON null leaves a null
      // Double, and any other value is read with getValueAsDouble.
      instance.setClinicPopularityScore(jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? Double.valueOf(jsonParser.getValueAsDouble()) : null);
    } else if ("clinicRatings".equals(fieldName)) {
      instance.setClinicRatings(jsonParser.getValueAsInt());
    } else if ("clinicSlug".equals(fieldName)) {
      instance.setClinicSlug(jsonParser.getValueAsString(null));
    } else if ("cs".equals(fieldName)) {
      instance.setCs(jsonParser.getValueAsString(null));
    } else if ("currencyType".equals(fieldName)) {
      instance.setCurrencyType(jsonParser.getValueAsString(null));
    } else if ("degrees".equals(fieldName)) {
      instance.setDegrees(jsonParser.getValueAsString(null));
    } else if ("doctorId".equals(fieldName)) {
      instance.setDoctorId(jsonParser.getValueAsString(null));
    } else if ("doctorName".equals(fieldName)) {
      instance.setDoctorName(jsonParser.getValueAsString(null));
    } else if ("dollarOnlineConsultationFee".equals(fieldName)) {
      instance.setDollarOnlineConsultationFee(jsonParser.getValueAsInt());
    } else if ("experience".equals(fieldName)) {
      instance.setExperience(jsonParser.getValueAsInt());
    } else if ("icEnabled".equals(fieldName)) {
      instance.setIcEnabled(jsonParser.getValueAsBoolean());
    } else if ("isCallAllowed".equals(fieldName)) {
      instance.setIsCallAllowed(jsonParser.getValueAsBoolean());
    } else if ("pcD".equals(fieldName)) {
      // The JSON key "pcD" feeds setIsPristyn, and serialize writes getIsPristyn back under the
      // same key.
      instance.setIsPristyn(jsonParser.getValueAsBoolean());
    } else if ("killSwitch".equals(fieldName)) {
      instance.setKillSwitch(jsonParser.getValueAsBoolean());
    } else if ("line1".equals(fieldName)) {
      instance.setLine1(jsonParser.getValueAsString(null));
    } else if ("listingType".equals(fieldName)) {
      instance.setListingType(jsonParser.getValueAsString(null));
    } else if ("locality".equals(fieldName)) {
      instance.setLocality(jsonParser.getValueAsString(null));
    } else if ("nameInitials".equals(fieldName)) {
      instance.setNameInitials(jsonParser.getValueAsString(null));
    } else if ("namePrefix".equals(fieldName)) {
      instance.setNamePrefix(jsonParser.getValueAsString(null));
    } else if ("online".equals(fieldName)) {
      instance.setOnline(jsonParser.getValueAsBoolean());
    } else if ("onlineConsultationFee".equals(fieldName)) {
      instance.setOnlineConsultationFee(jsonParser.getValueAsString(null));
    } else if ("packageCount".equals(fieldName)) {
      instance.setPackageCount(jsonParser.getValueAsInt());
    } else if ("paidType".equals(fieldName)) {
      instance.setPaidType(jsonParser.getValueAsString(null));
    } else if ("patientRecoCount".equals(fieldName)) {
      instance.setPatientRecoCount(jsonParser.getValueAsString(null));
    } else if ("peopleHelped".equals(fieldName)) {
      instance.setPeopleHelped(jsonParser.getValueAsString(null));
    } else if ("personUid".equals(fieldName)) {
      instance.setPersonUid(jsonParser.getValueAsInt());
    } else if ("prepaidEnabled".equals(fieldName)) {
      instance.setPrepaidEnabled(jsonParser.getValueAsBoolean());
    } else if ("prescriptionPadLogo".equals(fieldName)) {
      instance.setPrescriptionPadLogo(jsonParser.getValueAsString(null));
    } else if ("profilePicPath".equals(fieldName)) {
      instance.setProfilePicPath(jsonParser.getValueAsString(null));
    } else if ("searchedKeyword".equals(fieldName)) {
      instance.setSearchedKeyword(jsonParser.getValueAsString(null));
    } else if ("services".equals(fieldName)) {
      instance.setServices(jsonParser.getValueAsString(null));
    } else if ("speciality".equals(fieldName)) {
      instance.setSpeciality(jsonParser.getValueAsString(null));
    } else if ("specialityId".equals(fieldName)) {
      instance.setSpecialityId(jsonParser.getValueAsString(null));
    } else if ("textEnabled".equals(fieldName)) {
      instance.setTextEnabled(jsonParser.getValueAsBoolean());
    } else if ("userPopularityScore".equals(fieldName)) {
      instance.setUserPopularityScore(jsonParser.getValueAsInt());
    } else if ("userProfileId".equals(fieldName)) {
      instance.setUserProfileId(jsonParser.getValueAsInt());
    } else if ("userRatings".equals(fieldName)) {
      instance.setUserRatings(jsonParser.getValueAsInt());
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString(null));
    } else if ("videoAvailabilities".equals(fieldName)) {
      // Same handling as clPhotoSROs: a non-array value sets null, and each element is parsed by
      // the shared video mapper in array order.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<VideoAvailabilities> collection2 = new ArrayList<VideoAvailabilities>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_VALDERIX_IM4A_OBJECT_VIDEOAVAILABILITIES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setVideoAvailabilities(collection2);
      } else {
        instance.setVideoAvailabilities(null);
      }
    } else if ("videoEnabled".equals(fieldName)) {
      instance.setVideoEnabled(jsonParser.getValueAsBoolean());
    }
  }

  /**
   * With writeStartAndEnd false, only the fields are written, into an object the caller has
   * already opened. Strings, the Double score and the lists are left out when null. Primitives are
   * always written, so a key missing on input comes back out as an explicit 0 or false.
   */
  @Override
  public void serialize(MinDoctorProfileSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getAAndH() != null) {
      jsonGenerator.writeStringField("aAndH", object.getAAndH());
    }
    jsonGenerator.writeBooleanField("audioEnabled", object.isAudioEnabled());
    jsonGenerator.writeNumberField("audioVideoDuration", object.getAudioVideoDuration());
    jsonGenerator.writeBooleanField("availableToday", object.isAvailableToday());
    jsonGenerator.writeBooleanField("baAllowed", object.isBaAllowed());
    if (object.getCRange() != null) {
      jsonGenerator.writeStringField("cRange", object.getCRange());
    }
    if (object.getCity() != null) {
      jsonGenerator.writeStringField("city", object.getCity());
    }
    // The list is read once into a local. A null list omits the key, an empty list writes [], and
    // null elements are skipped, so a list of three with one null writes two objects.
    List<ClPhotoSRO> lclPhotoSROs = object.getClPhotoSROs();
    if (lclPhotoSROs != null) {
      jsonGenerator.writeFieldName("clPhotoSROs");
      jsonGenerator.writeStartArray();
      for (ClPhotoSRO clPhotoSROs1 : lclPhotoSROs) {
        if (clPhotoSROs1 != null) {
          // Passing true gives each element its own braces inside the array.
          COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER.serialize(clPhotoSROs1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("clinicCount", object.getClinicCount());
    if (object.getClinicName() != null) {
      jsonGenerator.writeStringField("clinicName", object.getClinicName());
    }
    // A null score is left out rather than written as 0, which matches how parseField keeps null
    // for this key.
    if (object.getClinicPopularityScore() != null) {
      jsonGenerator.writeNumberField("clinicPopularityScore", object.getClinicPopularityScore().doubleValue());
    }
    jsonGenerator.writeNumberField("clinicRatings", object.getClinicRatings());
    if (object.getClinicSlug() != null) {
      jsonGenerator.writeStringField("clinicSlug", object.getClinicSlug());
    }
    if (object.getCs() != null) {
      jsonGenerator.writeStringField("cs", object.getCs());
    }
    if (object.getCurrencyType() != null) {
      jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
    }
    if (object.getDegrees() != null) {
      jsonGenerator.writeStringField("degrees", object.getDegrees());
    }
    if (object.getDoctorId() != null) {
      jsonGenerator.writeStringField("doctorId", object.getDoctorId());
    }
    if (object.getDoctorName() != null) {
      jsonGenerator.writeStringField("doctorName", object.getDoctorName());
    }
    jsonGenerator.writeNumberField("dollarOnlineConsultationFee", object.getDollarOnlineConsultationFee());
    jsonGenerator.writeNumberField("experience", object.getExperience());
    jsonGenerator.writeBooleanField("icEnabled", object.isIcEnabled());
    jsonGenerator.writeBooleanField("isCallAllowed", object.getIsCallAllowed());
    // The value of getIsPristyn goes out under the key "pcD", which is the same key parseField
    // reads it from.
    jsonGenerator.writeBooleanField("pcD", object.getIsPristyn());
    jsonGenerator.writeBooleanField("killSwitch", object.isKillSwitch());
    if (object.getLine1() != null) {
      jsonGenerator.writeStringField("line1", object.getLine1());
    }
    if (object.getListingType() != null) {
      jsonGenerator.writeStringField("listingType", object.getListingType());
    }
    if (object.getLocality() != null) {
      jsonGenerator.writeStringField("locality", object.getLocality());
    }
    if (object.getNameInitials() != null) {
      jsonGenerator.writeStringField("nameInitials", object.getNameInitials());
    }
    if (object.getNamePrefix() != null) {
      jsonGenerator.writeStringField("namePrefix", object.getNamePrefix());
    }
    jsonGenerator.writeBooleanField("online", object.isOnline());
    if (object.getOnlineConsultationFee() != null) {
      jsonGenerator.writeStringField("onlineConsultationFee", object.getOnlineConsultationFee());
    }
    jsonGenerator.writeNumberField("packageCount", object.getPackageCount());
    if (object.getPaidType() != null) {
      jsonGenerator.writeStringField("paidType", object.getPaidType());
    }
    if (object.getPatientRecoCount() != null) {
      jsonGenerator.writeStringField("patientRecoCount", object.getPatientRecoCount());
    }
    if (object.getPeopleHelped() != null) {
      jsonGenerator.writeStringField("peopleHelped", object.getPeopleHelped());
    }
    jsonGenerator.writeNumberField("personUid", object.getPersonUid());
    jsonGenerator.writeBooleanField("prepaidEnabled", object.isPrepaidEnabled());
    if (object.getPrescriptionPadLogo() != null) {
      jsonGenerator.writeStringField("prescriptionPadLogo", object.getPrescriptionPadLogo());
    }
    if (object.getProfilePicPath() != null) {
      jsonGenerator.writeStringField("profilePicPath", object.getProfilePicPath());
    }
    if (object.getSearchedKeyword() != null) {
      jsonGenerator.writeStringField("searchedKeyword", object.getSearchedKeyword());
    }
    if (object.getServices() != null) {
      jsonGenerator.writeStringField("services", object.getServices());
    }
    if (object.getSpeciality() != null) {
      jsonGenerator.writeStringField("speciality", object.getSpeciality());
    }
    if (object.getSpecialityId() != null) {
      jsonGenerator.writeStringField("specialityId", object.getSpecialityId());
    }
    jsonGenerator.writeBooleanField("textEnabled", object.isTextEnabled());
    jsonGenerator.writeNumberField("userPopularityScore", object.getUserPopularityScore());
    jsonGenerator.writeNumberField("userProfileId", object.getUserProfileId());
    jsonGenerator.writeNumberField("userRatings", object.getUserRatings());
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    // Written like clPhotoSROs: the key is omitted for a null list, and null elements are skipped
    // inside the array.
    List<VideoAvailabilities> lvideoAvailabilities = object.getVideoAvailabilities();
    if (lvideoAvailabilities != null) {
      jsonGenerator.writeFieldName("videoAvailabilities");
      jsonGenerator.writeStartArray();
      for (VideoAvailabilities videoAvailabilities1 : lvideoAvailabilities) {
        if (videoAvailabilities1 != null) {
          COM_VALDERIX_IM4A_OBJECT_VIDEOAVAILABILITIES__JSONOBJECTMAPPER.serialize(videoAvailabilities1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeBooleanField("videoEnabled", object.isVideoEnabled());
    // Closes only the object that this call opened; with writeStartAndEnd false, the caller closes
    // its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
