/*
 * Maps TDPResponse.UserDto to and from JSON, delegating ClinicLocation and ClPhotoSRO values to
 * their own mappers. parse reads one object key by key through parseField, which ignores unknown
 * keys and coerces scalar values into string, int and boolean setters. serialize writes the fields
 * back, omitting null references but always writing the boolean and int fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.ClPhotoSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TDPResponse$UserDto$$JsonObjectMapper extends JsonMapper<TDPResponse.UserDto> {
  /**
   * Both child mappers are looked up once at class load and reused by every call.
   */
  private static final JsonMapper<ClPhotoSRO> COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClPhotoSRO.class);
  private static final JsonMapper<TDPResponse.UserDto.ClinicLocation> COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_USERDTO_CLINICLOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(TDPResponse.UserDto.ClinicLocation.class);

  @Override
  public TDPResponse.UserDto parse(JsonParser jsonParser) throws IOException {
    TDPResponse.UserDto instance = new TDPResponse.UserDto();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for non-object input; skipChildren steps over an array so the enclosing parse
    // can continue.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the full object or array value of any key parseField did not handle.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TDPResponse.UserDto instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("availableToday".equals(fieldName)) {
      // getValueAsBoolean returns false for null or unconvertible values, so they cannot be told
      // apart from an explicit false.
      instance.setAvailableToday(jsonParser.getValueAsBoolean());
    } else if ("clPhotoDTOs".equals(fieldName)) {
      // An empty array gives an empty list; null or a non-array value sets the photo list to null,
      // and parse skips a non-array object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClPhotoSRO> collection1 = new ArrayList<ClPhotoSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClPhotoSRO item1;
          item1 = COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setClPhotoDTOs(collection1);
      } else {
        instance.setClPhotoDTOs(null);
      }
    } else if ("clinicLocation".equals(fieldName)) {
      // The ClinicLocation mapper returns null for a non-object value, which sets the field to
      // null.
      instance.setClinicLocation(COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_USERDTO_CLINICLOCATION__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("currencyType".equals(fieldName)) {
      instance.setCurrencyType(jsonParser.getValueAsString(null));
    } else if ("degrees".equals(fieldName)) {
      instance.setDegrees(jsonParser.getValueAsString(null));
    } else if ("experience".equals(fieldName)) {
      // getValueAsInt converts numeric strings and falls back to 0. For example, "experience":
      // "12" stores 12, while null or a non-numeric string stores 0, the same as an explicit 0.
      instance.setExperience(jsonParser.getValueAsInt());
    } else if ("name".equals(fieldName)) {
      instance.setName(jsonParser.getValueAsString(null));
    } else if ("nameInitials".equals(fieldName)) {
      instance.setNameInitials(jsonParser.getValueAsString(null));
    } else if ("namePrefix".equals(fieldName)) {
      instance.setNamePrefix(jsonParser.getValueAsString(null));
    } else if ("onlineConsultationFee".equals(fieldName)) {
      // The fee, clinic count, popularity score and ratings use the same int coercion; a missing
      // key leaves the setter uncalled.
      instance.setOnlineConsultationFee(jsonParser.getValueAsInt());
    } else if ("othersClinicsCount".equals(fieldName)) {
      instance.setOthersClinicsCount(jsonParser.getValueAsInt());
    } else if ("profilePicUrl".equals(fieldName)) {
      instance.setProfilePicUrl(jsonParser.getValueAsString(null));
    } else if ("specialityName".equals(fieldName)) {
      instance.setSpecialityName(jsonParser.getValueAsString(null));
    } else if ("userPopularityScore".equals(fieldName)) {
      instance.setUserPopularityScore(jsonParser.getValueAsInt());
    } else if ("userRatings".equals(fieldName)) {
      instance.setUserRatings(jsonParser.getValueAsInt());
    } else if ("username".equals(fieldName)) {
      instance.setUsername(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(TDPResponse.UserDto object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // availableToday is primitive and always written, even when it was absent in the parsed input.
    jsonGenerator.writeBooleanField("availableToday", object.isAvailableToday());
    List<ClPhotoSRO> lClPhotoDTOs = object.getClPhotoDTOs();
    if (lClPhotoDTOs != null) {
        jsonGenerator.writeFieldName("clPhotoDTOs");
      jsonGenerator.writeStartArray();
      for (ClPhotoSRO element : lClPhotoDTOs) {
        // Null photo entries are dropped, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getClinicLocation() != null) {
        jsonGenerator.writeFieldName("clinicLocation");
      COM_VALDERIX_CORE_APIRESPONSE_TDPRESPONSE_USERDTO_CLINICLOCATION__JSONOBJECTMAPPER.serialize(object.getClinicLocation(), jsonGenerator, true);
    }
    // String fields are omitted when null rather than written as JSON null.
    if (object.getCurrencyType() != null) {
      jsonGenerator.writeStringField("currencyType", object.getCurrencyType());
    }
    if (object.getDegrees() != null) {
      jsonGenerator.writeStringField("degrees", object.getDegrees());
    }
    // Int fields are written unconditionally. A value parsed as 0 from null or bad input therefore
    // comes out as an explicit 0.
    jsonGenerator.writeNumberField("experience", object.getExperience());
    if (object.getName() != null) {
      jsonGenerator.writeStringField("name", object.getName());
    }
    if (object.getNameInitials() != null) {
      jsonGenerator.writeStringField("nameInitials", object.getNameInitials());
    }
    if (object.getNamePrefix() != null) {
      jsonGenerator.writeStringField("namePrefix", object.getNamePrefix());
    }
    jsonGenerator.writeNumberField("onlineConsultationFee", object.getOnlineConsultationFee());
    jsonGenerator.writeNumberField("othersClinicsCount", object.getOthersClinicsCount());
    if (object.getProfilePicUrl() != null) {
      jsonGenerator.writeStringField("profilePicUrl", object.getProfilePicUrl());
    }
    if (object.getSpecialityName() != null) {
      jsonGenerator.writeStringField("specialityName", object.getSpecialityName());
    }
    jsonGenerator.writeNumberField("userPopularityScore", object.getUserPopularityScore());
    jsonGenerator.writeNumberField("userRatings", object.getUserRatings());
    if (object.getUsername() != null) {
      jsonGenerator.writeStringField("username", object.getUsername());
    }
    // Closes the object only when this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
