/*
 * Maps the owner details nested under a reading's "ownerInfo" key, nine string fields covering
 * names, registration number, location, address, picture link, speciality and username. parse
 * walks the object's fields and parseField copies each known one as text; serialize writes back
 * only the non-null ones, in the same alphabetical key order parseField checks them.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RBSSResponse$ReadingsBean$OwnerInfoBean$$JsonObjectMapper extends JsonMapper<RBSSResponse.ReadingsBean.OwnerInfoBean> {
  @Override
  public RBSSResponse.ReadingsBean.OwnerInfoBean parse(JsonParser jsonParser) throws IOException {
    RBSSResponse.ReadingsBean.OwnerInfoBean instance = new RBSSResponse.ReadingsBean.OwnerInfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null under "ownerInfo" returns null here, so ReadingsBean.ownerInfo stays null and
    // the reading mapper later writes no ownerInfo key.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RBSSResponse.ReadingsBean.OwnerInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Every branch uses getValueAsString(null), so a numeric registration number such as 12345 is
    // kept as the text "12345", while an object or array value becomes null and the parse loop
    // skips it.
    if ("clinicLocationAddress".equals(fieldName)) {
      instance.clinicLocationAddress = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("ownerLocationName".equals(fieldName)) {
      instance.ownerLocationName = jsonParser.getValueAsString(null);
    } else if ("ownerName".equals(fieldName)) {
      instance.ownerName = jsonParser.getValueAsString(null);
    } else if ("ownerRegistrationNumber".equals(fieldName)) {
      instance.ownerRegistrationNumber = jsonParser.getValueAsString(null);
    } else if ("preSlug".equals(fieldName)) {
      instance.preSlug = jsonParser.getValueAsString(null);
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.profilePicUrl = jsonParser.getValueAsString(null);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(RBSSResponse.ReadingsBean.OwnerInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is checked on its own, so an instance with all fields null serializes as {} when
    // braces are requested.
    if (object.clinicLocationAddress != null) {
      jsonGenerator.writeStringField("clinicLocationAddress", object.clinicLocationAddress);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    if (object.ownerLocationName != null) {
      jsonGenerator.writeStringField("ownerLocationName", object.ownerLocationName);
    }
    if (object.ownerName != null) {
      jsonGenerator.writeStringField("ownerName", object.ownerName);
    }
    if (object.ownerRegistrationNumber != null) {
      jsonGenerator.writeStringField("ownerRegistrationNumber", object.ownerRegistrationNumber);
    }
    if (object.preSlug != null) {
      jsonGenerator.writeStringField("preSlug", object.preSlug);
    }
    if (object.profilePicUrl != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.profilePicUrl);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }
    // Without braces the fields are appended to whatever object the caller has open.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
