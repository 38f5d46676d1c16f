/*
 * Maps a JSON object to and from a GetQuizResponse.PhxMinUserProfileSROBean using the LoganSquare
 * JsonMapper contract over Jackson's streaming parser and generator. parse checks that the input
 * is an object, then walks it key by key and hands each value to parseField, which matches the key
 * against the bean's field names and stores a converted value. serialize writes the fields back in
 * the same order, always writing primitive fields and writing reference fields only when they are
 * non-null. Fields stored as plain Object go through one shared generic mapper in both directions,
 * so nested JSON under those keys is copied through without a fixed shape.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Keeps no per-call state, so one instance can serve any number of parses and serializations; the
 * only shared member is the static generic mapper.
 */
public final class GetQuizResponse$PhxMinUserProfileSROBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.PhxMinUserProfileSROBean> {
  /**
   * Generic mapper that LoganSquare supplies for Object.class, used for every key whose bean field
   * is typed Object, from cashback through userRatings, both when reading and when writing.
   */
  private static final JsonMapper<Object> OBJECT_MAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public GetQuizResponse.PhxMinUserProfileSROBean parse(JsonParser jsonParser) throws IOException {
    // The bean is created before the input is checked, so a non-object input simply discards it
    // and yields null.
    GetQuizResponse.PhxMinUserProfileSROBean instance = new GetQuizResponse.PhxMinUserProfileSROBean();
    // A fresh parser has no current token yet, so it is advanced once here; when an enclosing
    // mapper calls in already positioned on START_OBJECT, nothing moves.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON array or a string, is not treated as an
    // error: an array's contents are skipped and null is returned instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass lands on a FIELD_NAME token, so for {"doctorId":7} the loop reads the name, steps
    // onto 7, stores it, and then stops at the matching END_OBJECT.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, because parseField expects the parser to be positioned
      // on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unrecognised key whose value is an object or array, this skips the whole subtree so
      // the next nextToken reaches the following key; after a value already consumed by parseField
      // the parser rests on a scalar or end token, and skipChildren leaves it in place.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetQuizResponse.PhxMinUserProfileSROBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("aAndH".equals(fieldName)) {
      // getValueAsString(null) yields the text of a string and the textual form of numbers and
      // booleans, so "aAndH": 5 becomes "5", while JSON null, objects and arrays give null.
      instance.aAndH = jsonParser.getValueAsString(null);
    } else if ("audioEnabled".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a non-zero integer or the string "true", and
      // false for anything else, including null.
      instance.audioEnabled = jsonParser.getValueAsBoolean();
    } else if ("audioVideoDuration".equals(fieldName)) {
      // getValueAsInt truncates a fractional number and parses a numeric string, so 12.9 gives 12
      // and "30" gives 30; null or unparsable text gives 0.
      instance.audioVideoDuration = jsonParser.getValueAsInt();
    } else if ("availableToday".equals(fieldName)) {
      instance.availableToday = jsonParser.getValueAsBoolean();
    } else if ("baAllowed".equals(fieldName)) {
      instance.baAllowed = jsonParser.getValueAsBoolean();
    } else if ("cRange".equals(fieldName)) {
      instance.cRange = jsonParser.getValueAsString(null);
    } else if ("cashback".equals(fieldName)) {
      // The generic mapper consumes the whole value, nested objects and arrays included, and
      // leaves the parser on its last token, which the skipChildren in parse then leaves alone.
      instance.cashback = OBJECT_MAPPER.parse(jsonParser);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("clinicCount".equals(fieldName)) {
      instance.clinicCount = OBJECT_MAPPER.parse(jsonParser);
    } else if ("clinicName".equals(fieldName)) {
      instance.clinicName = jsonParser.getValueAsString(null);
    } else if ("clinicSlug".equals(fieldName)) {
      instance.clinicSlug = OBJECT_MAPPER.parse(jsonParser);
    } else if ("consultAllowed".equals(fieldName)) {
      instance.consultAllowed = jsonParser.getValueAsBoolean();
    } else if ("cs".equals(fieldName)) {
      instance.cs = OBJECT_MAPPER.parse(jsonParser);
    } else if ("ctaText".equals(fieldName)) {
      instance.ctaText = OBJECT_MAPPER.parse(jsonParser);
    } else if ("currencyType".equals(fieldName)) {
      instance.currencyType = jsonParser.getValueAsString(null);
    } else if ("degrees".equals(fieldName)) {
      instance.degrees = jsonParser.getValueAsString(null);
    } else if ("distanceFromUser".equals(fieldName)) {
      instance.distanceFromUser = OBJECT_MAPPER.parse(jsonParser);
    } else if ("doctorId".equals(fieldName)) {
      instance.doctorId = jsonParser.getValueAsInt();
    } else if ("doctorName".equals(fieldName)) {
      instance.doctorName = jsonParser.getValueAsString(null);
    } else if ("dollarOnlineConsultationFee".equals(fieldName)) {
      instance.dollarOnlineConsultationFee = jsonParser.getValueAsInt();
    } else if ("experience".equals(fieldName)) {
      instance.experience = jsonParser.getValueAsInt();
    } else if ("icEnabled".equals(fieldName)) {
      instance.icEnabled = jsonParser.getValueAsBoolean();
    } else if ("isCallAllowed".equals(fieldName)) {
      instance.isCallAllowed = OBJECT_MAPPER.parse(jsonParser);
    } else if ("killSwitch".equals(fieldName)) {
      instance.killSwitch = jsonParser.getValueAsBoolean();
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("listingType".equals(fieldName)) {
      instance.listingType = OBJECT_MAPPER.parse(jsonParser);
    } else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("online".equals(fieldName)) {
      instance.online = jsonParser.getValueAsBoolean();
    } else if ("onlineConsultationFee".equals(fieldName)) {
      instance.onlineConsultationFee = jsonParser.getValueAsInt();
    } else if ("packageCount".equals(fieldName)) {
      instance.packageCount = jsonParser.getValueAsInt();
    } else if ("paidType".equals(fieldName)) {
      instance.paidType = OBJECT_MAPPER.parse(jsonParser);
    } else if ("patientRecoCount".equals(fieldName)) {
      instance.patientRecoCount = jsonParser.getValueAsInt();
    } else if ("peopleHelped".equals(fieldName)) {
      instance.peopleHelped = jsonParser.getValueAsInt();
    } else if ("personUid".equals(fieldName)) {
      instance.personUid = jsonParser.getValueAsString(null);
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("prepaidEnabled".equals(fieldName)) {
      instance.prepaidEnabled = jsonParser.getValueAsBoolean();
    } else if ("prescriptionPadLogo".equals(fieldName)) {
      instance.prescriptionPadLogo = OBJECT_MAPPER.parse(jsonParser);
    } else if ("profilePicPath".equals(fieldName)) {
      instance.profilePicPath = jsonParser.getValueAsString(null);
    } else if ("searchedKeyword".equals(fieldName)) {
      instance.searchedKeyword = OBJECT_MAPPER.parse(jsonParser);
    } else if ("services".equals(fieldName)) {
      instance.services = OBJECT_MAPPER.parse(jsonParser);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    } else if ("specialityId".equals(fieldName)) {
      instance.specialityId = OBJECT_MAPPER.parse(jsonParser);
    } else if ("textEnabled".equals(fieldName)) {
      instance.textEnabled = jsonParser.getValueAsBoolean();
    } else if ("userPopularityScore".equals(fieldName)) {
      instance.userPopularityScore = OBJECT_MAPPER.parse(jsonParser);
    } else if ("userProfileId".equals(fieldName)) {
      instance.userProfileId = jsonParser.getValueAsInt();
    } else if ("userRatings".equals(fieldName)) {
      instance.userRatings = OBJECT_MAPPER.parse(jsonParser);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else if ("videoEnabled".equals(fieldName)) {
      instance.videoEnabled = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GetQuizResponse.PhxMinUserProfileSROBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the key/value pairs are written, so the caller must already have opened an
    // object on the generator and must close it afterwards.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out of the output entirely rather than written as JSON null.
    if (object.aAndH != null) {
      jsonGenerator.writeStringField("aAndH", object.aAndH);
    }
    // Primitive fields have no null state, so they are always written; a key absent from the
    // parsed input therefore appears in the output with the bean's current value.
    jsonGenerator.writeBooleanField("audioEnabled", object.audioEnabled);
    jsonGenerator.writeNumberField("audioVideoDuration", object.audioVideoDuration);
    jsonGenerator.writeBooleanField("availableToday", object.availableToday);
    jsonGenerator.writeBooleanField("baAllowed", object.baAllowed);
    if (object.cRange != null) {
      jsonGenerator.writeStringField("cRange", object.cRange);
    }
    if (object.cashback != null) {
      // The key is written first and the generic mapper is then told to emit a complete value of
      // its own, so nested objects get their own braces.
      jsonGenerator.writeFieldName("cashback");
      OBJECT_MAPPER.serialize(object.cashback, jsonGenerator, true);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.clinicCount != null) {
      jsonGenerator.writeFieldName("clinicCount");
      OBJECT_MAPPER.serialize(object.clinicCount, jsonGenerator, true);
    }
    if (object.clinicName != null) {
      jsonGenerator.writeStringField("clinicName", object.clinicName);
    }
    if (object.clinicSlug != null) {
      jsonGenerator.writeFieldName("clinicSlug");
      OBJECT_MAPPER.serialize(object.clinicSlug, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("consultAllowed", object.consultAllowed);
    if (object.cs != null) {
      jsonGenerator.writeFieldName("cs");
      OBJECT_MAPPER.serialize(object.cs, jsonGenerator, true);
    }
    if (object.ctaText != null) {
      jsonGenerator.writeFieldName("ctaText");
      OBJECT_MAPPER.serialize(object.ctaText, jsonGenerator, true);
    }
    if (object.currencyType != null) {
      jsonGenerator.writeStringField("currencyType", object.currencyType);
    }
    if (object.degrees != null) {
      jsonGenerator.writeStringField("degrees", object.degrees);
    }
    if (object.distanceFromUser != null) {
      jsonGenerator.writeFieldName("distanceFromUser");
      OBJECT_MAPPER.serialize(object.distanceFromUser, jsonGenerator, true);
    }
    // Written as a JSON number even though parseField would also accept a numeric string for this
    // key.
    jsonGenerator.writeNumberField("doctorId", object.doctorId);
    if (object.doctorName != null) {
      jsonGenerator.writeStringField("doctorName", object.doctorName);
    }
    // Like the other int fields, this is written unconditionally, so a zero fee still appears in
    // the output.
    jsonGenerator.writeNumberField("dollarOnlineConsultationFee", object.dollarOnlineConsultationFee);
    jsonGenerator.writeNumberField("experience", object.experience);
    jsonGenerator.writeBooleanField("icEnabled", object.icEnabled);
    if (object.isCallAllowed != null) {
      jsonGenerator.writeFieldName("isCallAllowed");
      OBJECT_MAPPER.serialize(object.isCallAllowed, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("killSwitch", object.killSwitch);
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.listingType != null) {
      jsonGenerator.writeFieldName("listingType");
      OBJECT_MAPPER.serialize(object.listingType, jsonGenerator, true);
    }
    if (object.locality != null) {
      jsonGenerator.writeStringField("locality", object.locality);
    }
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    jsonGenerator.writeBooleanField("online", object.online);
    jsonGenerator.writeNumberField("onlineConsultationFee", object.onlineConsultationFee);
    jsonGenerator.writeNumberField("packageCount", object.packageCount);
    if (object.paidType != null) {
      jsonGenerator.writeFieldName("paidType");
      OBJECT_MAPPER.serialize(object.paidType, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("patientRecoCount", object.patientRecoCount);
    jsonGenerator.writeNumberField("peopleHelped", object.peopleHelped);
    if (object.personUid != null) {
      jsonGenerator.writeStringField("personUid", object.personUid);
    }
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    jsonGenerator.writeBooleanField("prepaidEnabled", object.prepaidEnabled);
    if (object.prescriptionPadLogo != null) {
      jsonGenerator.writeFieldName("prescriptionPadLogo");
      OBJECT_MAPPER.serialize(object.prescriptionPadLogo, jsonGenerator, true);
    }
    if (object.profilePicPath != null) {
      jsonGenerator.writeStringField("profilePicPath", object.profilePicPath);
    }
    if (object.searchedKeyword != null) {
      jsonGenerator.writeFieldName("searchedKeyword");
      OBJECT_MAPPER.serialize(object.searchedKeyword, jsonGenerator, true);
    }
    if (object.services != null) {
      jsonGenerator.writeFieldName("services");
      OBJECT_MAPPER.serialize(object.services, jsonGenerator, true);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (object.specialityId != null) {
      jsonGenerator.writeFieldName("specialityId");
      OBJECT_MAPPER.serialize(object.specialityId, jsonGenerator, true);
    }
    // Output keys follow the same order as the name checks in parseField, while parsing accepts
    // keys in any order.
    jsonGenerator.writeBooleanField("textEnabled", object.textEnabled);
    if (object.userPopularityScore != null) {
      jsonGenerator.writeFieldName("userPopularityScore");
      OBJECT_MAPPER.serialize(object.userPopularityScore, jsonGenerator, true);
    }
    // Written from the int field, so the output carries whatever value the bean holds, including 0
    // when the key was never read.
    jsonGenerator.writeNumberField("userProfileId", object.userProfileId);
    if (object.userRatings != null) {
      jsonGenerator.writeFieldName("userRatings");
      OBJECT_MAPPER.serialize(object.userRatings, jsonGenerator, true);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    // The last field written; every reference field before it was guarded by its own null check,
    // so the object stays well formed whichever of them are missing.
    jsonGenerator.writeBooleanField("videoEnabled", object.videoEnabled);
    if (writeStartAndEnd) {
      // Closes the object opened at the start, and only when that call opened one, keeping the
      // braces balanced for either value of writeStartAndEnd.
      jsonGenerator.writeEndObject();
    }
  }
}
