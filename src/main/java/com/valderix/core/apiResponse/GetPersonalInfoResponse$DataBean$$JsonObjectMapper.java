/*
 * Reads and writes the DataBean object found under "data", mapping each JSON key to the field of
 * the same name. parse loops over the object's keys and hands each value to parseField, which
 * matches the key against a fixed chain of names. A key that matches none of them leaves the
 * instance unchanged. serialize writes the fields back in the same order as that chain.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetPersonalInfoResponse$DataBean$$JsonObjectMapper extends JsonMapper<GetPersonalInfoResponse.DataBean> {
  @Override
  public GetPersonalInfoResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    GetPersonalInfoResponse.DataBean instance = new GetPersonalInfoResponse.DataBean();
    // A parser that has not been advanced yet has no current token, so it is moved once before the
    // object check.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example "data": null, is consumed here and returns null, which
    // leaves the caller's field null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys whose values are objects or arrays are skipped whole here; for scalar values
      // this call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetPersonalInfoResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("address".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string and the textual form of a number or
      // boolean, so "ageYears": 30 is stored as "30"; a JSON null, object or array gives null.
      instance.address = jsonParser.getValueAsString(null);
    }
    else if ("ageMonths".equals(fieldName)) {
      instance.ageMonths = jsonParser.getValueAsString(null);
    }
    else if ("ageType".equals(fieldName)) {
      instance.ageType = jsonParser.getValueAsString(null);
    }
    else if ("ageYears".equals(fieldName)) {
      instance.ageYears = jsonParser.getValueAsString(null);
    }
    else if ("bloodGroup".equals(fieldName)) {
      instance.bloodGroup = jsonParser.getValueAsString(null);
    }
    else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    }
    else if ("cityId".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value is null or not convertible, so an absent or
      // null cityId stays 0, while a numeric string such as "12" is parsed to 12.
      instance.cityId = jsonParser.getValueAsInt();
    }
    else if ("dob".equals(fieldName)) {
      // dob is read as a long by the same rule, with 0 for null or unconvertible values.
      instance.dob = jsonParser.getValueAsLong();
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
    else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    }
    else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    }
    else if ("localityId".equals(fieldName)) {
      instance.localityId = jsonParser.getValueAsInt();
    }
    else if ("localityName".equals(fieldName)) {
      instance.localityName = jsonParser.getValueAsString(null);
    }
    else if ("occupation".equals(fieldName)) {
      instance.occupation = jsonParser.getValueAsString(null);
    }
    else if ("profilePic".equals(fieldName)) {
      instance.profilePic = jsonParser.getValueAsString(null);
    }
    else if ("smallProfilePic".equals(fieldName)) {
      instance.smallProfilePic = jsonParser.getValueAsString(null);
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jsonParser.getValueAsString(null);
    }
    else if ("weightUnit".equals(fieldName)) {
      instance.weightUnit = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Each String field is written only when it is non-null, so a parse-then-serialize round trip
   * drops keys that were null or absent.
   */
  @Override
  public void serialize(GetPersonalInfoResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // A caller that embeds this object inside another mapper's output passes true so the object
    // gets its own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.address != null) {
      jsonGenerator.writeStringField("address", object.address);
    }
    if (object.ageMonths != null) {
      jsonGenerator.writeStringField("ageMonths", object.ageMonths);
    }
    if (object.ageType != null) {
      jsonGenerator.writeStringField("ageType", object.ageType);
    }
    if (object.ageYears != null) {
      jsonGenerator.writeStringField("ageYears", object.ageYears);
    }
    if (object.bloodGroup != null) {
      jsonGenerator.writeStringField("bloodGroup", object.bloodGroup);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    // The int and long fields are written unconditionally, so a missing cityId is emitted as
    // "cityId": 0 rather than left out.
    jsonGenerator.writeNumberField("cityId", object.cityId);
    jsonGenerator.writeNumberField("dob", object.dob);
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.height != null) {
      jsonGenerator.writeStringField("height", object.height);
    }
    if (object.heightUnit != null) {
      jsonGenerator.writeStringField("heightUnit", object.heightUnit);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.locality != null) {
      jsonGenerator.writeStringField("locality", object.locality);
    }
    // localityId follows the same rule as cityId and always appears in the output.
    jsonGenerator.writeNumberField("localityId", object.localityId);
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    if (object.occupation != null) {
      jsonGenerator.writeStringField("occupation", object.occupation);
    }
    if (object.profilePic != null) {
      jsonGenerator.writeStringField("profilePic", object.profilePic);
    }
    if (object.smallProfilePic != null) {
      jsonGenerator.writeStringField("smallProfilePic", object.smallProfilePic);
    }
    if (object.weight != null) {
      jsonGenerator.writeStringField("weight", object.weight);
    }
    if (object.weightUnit != null) {
      jsonGenerator.writeStringField("weightUnit", object.weightUnit);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
