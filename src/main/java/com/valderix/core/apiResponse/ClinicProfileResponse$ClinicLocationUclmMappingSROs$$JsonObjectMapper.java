/*
 * Reads and writes one ClinicLocationUclmMappingSROs JSON object, field by field, without any
 * nested mappers. The ClinicProfileResponse mapper calls it for each element of the
 * clinicLocationUclmMappingSROs array. parse drives the token loop, and parseField sets one field
 * per recognised key while silently ignoring any other key. serialize writes the fields in
 * alphabetical key order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClinicProfileResponse$ClinicLocationUclmMappingSROs$$JsonObjectMapper extends JsonMapper<ClinicProfileResponse.ClinicLocationUclmMappingSROs> {

  @Override
  public ClinicProfileResponse.ClinicLocationUclmMappingSROs parse(JsonParser jsonParser) throws IOException {
    ClinicProfileResponse.ClinicLocationUclmMappingSROs instance = new ClinicProfileResponse.ClinicLocationUclmMappingSROs();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object values, including a JSON null array element, return null, and the array loop in
    // the parent mapper adds that null to its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips container values that parseField did not consume. For example, "name": {"x": 1}
      // leaves name null, because getValueAsString returns the default for an object, and the
      // object's tokens are then skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicProfileResponse.ClinicLocationUclmMappingSROs instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys matched by none of these branches fall through with no effect. Unlike the top-level
    // mapper, there is no parent mapper to forward them to.
    if ("avlToday".equals(fieldName)) {
      instance.avlToday = jsonParser.getValueAsBoolean();
    }
    else if ("baAllowed".equals(fieldName)) {
      instance.baAllowed = jsonParser.getValueAsBoolean();
    }
    else if ("callDisabled".equals(fieldName)) {
      instance.callDisabled = jsonParser.getValueAsBoolean();
    }
    else if ("consCharge".equals(fieldName)) {
      // getValueAsInt gives 0 for a JSON null and truncates floats, so 499.5 is stored as 499.
      instance.consCharge = jsonParser.getValueAsInt();
    }
    else if ("degrees".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null. Scalar numbers and booleans come back
      // as their text, so 5 is stored as "5".
      instance.degrees = jsonParser.getValueAsString(null);
    }
    else if ("experience".equals(fieldName)) {
      instance.experience = jsonParser.getValueAsInt();
    }
    else if ("instantAppt".equals(fieldName)) {
      instance.instantAppt = jsonParser.getValueAsBoolean();
    }
    else if ("pcD".equals(fieldName)) {
      // The JSON key "pcD" is stored in a field whose Java name differs. serialize writes it back
      // under the same key, so the two branches must change together.
      instance.isPristyn = jsonParser.getValueAsBoolean();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    }
    else if ("onlineFee".equals(fieldName)) {
      instance.onlineFee = jsonParser.getValueAsInt();
    }
    else if ("picUrl".equals(fieldName)) {
      instance.picUrl = jsonParser.getValueAsString(null);
    }
    else if ("popularityScore".equals(fieldName)) {
      instance.popularityScore = jsonParser.getValueAsInt();
    }
    else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    }
    else if ("ratings".equals(fieldName)) {
      // Ratings are held as an int, so a value such as 4.8 is truncated to 4.
      instance.ratings = jsonParser.getValueAsInt();
    }
    else if ("specialityName".equals(fieldName)) {
      instance.specialityName = jsonParser.getValueAsString(null);
    }
    else if ("uclmCode".equals(fieldName)) {
      instance.uclmCode = jsonParser.getValueAsString(null);
    }
    else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClinicProfileResponse.ClinicLocationUclmMappingSROs object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Booleans and ints are always written, while strings appear only when non-null. A
    // default-constructed object therefore serializes to every numeric and boolean key with 0 or
    // false and no string keys.
    jsonGenerator.writeBooleanField("avlToday", object.avlToday);
    jsonGenerator.writeBooleanField("baAllowed", object.baAllowed);
    jsonGenerator.writeBooleanField("callDisabled", object.callDisabled);
    jsonGenerator.writeNumberField("consCharge", object.consCharge);
    if (object.degrees != null) {
      jsonGenerator.writeStringField("degrees", object.degrees);
    }
    jsonGenerator.writeNumberField("experience", object.experience);
    jsonGenerator.writeBooleanField("instantAppt", object.instantAppt);
    jsonGenerator.writeBooleanField("pcD", object.isPristyn);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    jsonGenerator.writeNumberField("onlineFee", object.onlineFee);
    if (object.picUrl != null) {
      jsonGenerator.writeStringField("picUrl", object.picUrl);
    }
    jsonGenerator.writeNumberField("popularityScore", object.popularityScore);
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    jsonGenerator.writeNumberField("ratings", object.ratings);
    if (object.specialityName != null) {
      jsonGenerator.writeStringField("specialityName", object.specialityName);
    }
    if (object.uclmCode != null) {
      jsonGenerator.writeStringField("uclmCode", object.uclmCode);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
