/*
 * Maps one entry of the doctors array between JSON and AddDoctorCodeResponse.DoctorsBean. parse
 * checks that the parser stands on an object, then loops over its keys and lets parseField copy
 * each recognised key into the matching public field. Unrecognised keys are ignored, and their
 * nested values are skipped. Every field is read as text except disabled, which is read as a
 * boolean. serialize writes the fields in alphabetical key order, leaving out null strings but
 * always writing disabled.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddDoctorCodeResponse$DoctorsBean$$JsonObjectMapper extends JsonMapper<AddDoctorCodeResponse.DoctorsBean> {

  @Override
  public AddDoctorCodeResponse.DoctorsBean parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the token check, so a non-object input discards it and returns
    // null.
    AddDoctorCodeResponse.DoctorsBean instance = new AddDoctorCodeResponse.DoctorsBean();
    // When the response mapper calls this from its array loop, the parser already stands on the
    // element, so this step only runs for a standalone parser.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys may come in any order. A key seen twice keeps its last value, because each match simply
    // assigns.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddDoctorCodeResponse.DoctorsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // String fields use getValueAsString with a null default. A JSON string is taken as is, and a
    // number or boolean becomes its text, for example "votes": 12 gives "12". A null, an object or
    // an array gives null.
    if ("ageMonths".equals(fieldName)) {
      instance.ageMonths = jsonParser.getValueAsString(null);
    }
    else if ("ageYears".equals(fieldName)) {
      instance.ageYears = jsonParser.getValueAsString(null);
    }
    else if ("answerCount".equals(fieldName)) {
      instance.answerCount = jsonParser.getValueAsString(null);
    }
    else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("clinicName".equals(fieldName)) {
      instance.clinicName = jsonParser.getValueAsString(null);
    }
    else if ("degrees".equals(fieldName)) {
      instance.degrees = jsonParser.getValueAsString(null);
    }
    else if ("disabled".equals(fieldName)) {
      // This is the one primitive field. JSON true gives true, false or null gives false, and an
      // integer gives true unless it is 0. If the key is absent, the field keeps its default of
      // false.
      instance.disabled = jsonParser.getValueAsBoolean();
    }
    else if ("distance".equals(fieldName)) {
      instance.distance = jsonParser.getValueAsString(null);
    }
    else if ("doctorExperience".equals(fieldName)) {
      instance.doctorExperience = jsonParser.getValueAsString(null);
    }
    else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    }
    else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    }
    else if ("height".equals(fieldName)) {
      instance.height = jsonParser.getValueAsString(null);
    }
    else if ("heightUnit".equals(fieldName)) {
      instance.heightUnit = jsonParser.getValueAsString(null);
    }
    else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    }
    else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    }
    else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    }
    else if ("peopleHelped".equals(fieldName)) {
      instance.peopleHelped = jsonParser.getValueAsString(null);
    }
    else if ("picUrl".equals(fieldName)) {
      instance.picUrl = jsonParser.getValueAsString(null);
    }
    else if ("popularityScore".equals(fieldName)) {
      instance.popularityScore = jsonParser.getValueAsString(null);
    }
    else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    }
    else if ("profileScore".equals(fieldName)) {
      instance.profileScore = jsonParser.getValueAsString(null);
    }
    else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    }
    else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("uid".equals(fieldName)) {
      instance.uid = jsonParser.getValueAsString(null);
    }
    else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    }
    else if ("userRatings".equals(fieldName)) {
      instance.userRatings = jsonParser.getValueAsString(null);
    }
    else if ("votes".equals(fieldName)) {
      instance.votes = jsonParser.getValueAsString(null);
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.getValueAsString(null);
    }
    else if ("weightUnit".equals(fieldName)) {
      // This is the last key checked. There is no final else, so unlike in the response mapper,
      // any other key is passed nowhere and leaves the instance unchanged.
      instance.weightUnit = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddDoctorCodeResponse.DoctorsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is written only when non-null, so a field read from a JSON null or an object
    // value disappears from the output instead of being written as null.
    if (object.ageMonths != null) {
      jsonGenerator.writeStringField("ageMonths", object.ageMonths);
    }
    if (object.ageYears != null) {
      jsonGenerator.writeStringField("ageYears", object.ageYears);
    }
    if (object.answerCount != null) {
      jsonGenerator.writeStringField("answerCount", object.answerCount);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.clinicName != null) {
      jsonGenerator.writeStringField("clinicName", object.clinicName);
    }
    if (object.degrees != null) {
      jsonGenerator.writeStringField("degrees", object.degrees);
    }
    // This is written unconditionally because a boolean cannot be null. A doctor parsed without a
    // disabled key is written back with "disabled": false.
    jsonGenerator.writeBooleanField("disabled", object.disabled);
    if (object.distance != null) {
      jsonGenerator.writeStringField("distance", object.distance);
    }
    if (object.doctorExperience != null) {
      jsonGenerator.writeStringField("doctorExperience", object.doctorExperience);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.height != null) {
      jsonGenerator.writeStringField("height", object.height);
    }
    if (object.heightUnit != null) {
      jsonGenerator.writeStringField("heightUnit", object.heightUnit);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    if (object.peopleHelped != null) {
      jsonGenerator.writeStringField("peopleHelped", object.peopleHelped);
    }
    if (object.picUrl != null) {
      jsonGenerator.writeStringField("picUrl", object.picUrl);
    }
    if (object.popularityScore != null) {
      jsonGenerator.writeStringField("popularityScore", object.popularityScore);
    }
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    if (object.profileScore != null) {
      jsonGenerator.writeStringField("profileScore", object.profileScore);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.uid != null) {
      jsonGenerator.writeStringField("uid", object.uid);
    }
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (object.userRatings != null) {
      jsonGenerator.writeStringField("userRatings", object.userRatings);
    }
    if (object.votes != null) {
      jsonGenerator.writeStringField("votes", object.votes);
    }
    if (object.weight != null) {
      jsonGenerator.writeStringField("weight", object.weight);
    }
    if (object.weightUnit != null) {
      jsonGenerator.writeStringField("weightUnit", object.weightUnit);
    }
    // Closing is tied to the same flag as opening, so a caller passing false must wrap these
    // fields in its own object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
