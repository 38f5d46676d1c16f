/*
 * Reads and writes the Data part of a ConsultOnlineDoctorsResponse. This object holds two lists of
 * MinDoctorProfileSRO, each element handled by the MinDoctorProfileSRO mapper. parse follows the
 * same token walk as the outer mapper and returns null for any value that is not an object. Unlike
 * the outer mapper, this one has no parent mapper, so keys other than the two lists are dropped.
 * serialize writes each list only when it is non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ConsultOnlineDoctorsResponse$Data$$JsonObjectMapper extends JsonMapper<ConsultOnlineDoctorsResponse.Data> {
  /**
   * Resolved once at class initialization and used for every element of both lists, in both
   * directions.
   */
  private static final JsonMapper<MinDoctorProfileSRO> COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MinDoctorProfileSRO.class);

  @Override
  public ConsultOnlineDoctorsResponse.Data parse(JsonParser jsonParser) throws IOException {
    ConsultOnlineDoctorsResponse.Data instance = new ConsultOnlineDoctorsResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys reach parseField, which ignores them; this call then skips any nested object
      // or array they carry, so {"other":[1,2]} leaves the instance untouched.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ConsultOnlineDoctorsResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("listingMinUserProfileSROs".equals(fieldName)) {
      // Both keys are read the same way into separate lists, so one may be set while the other
      // stays null. A non-array value stores null, and null array elements are kept.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MinDoctorProfileSRO> collection = new ArrayList<MinDoctorProfileSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MinDoctorProfileSRO item = COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setListingMinUserProfileSROs(collection);
      } else {
        instance.setListingMinUserProfileSROs(null);
      }
    }
    else if ("minUserProfileSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MinDoctorProfileSRO> collection = new ArrayList<MinDoctorProfileSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MinDoctorProfileSRO item = COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(item);
        }
        instance.setMinUserProfileSROs(collection);
      } else {
        instance.setMinUserProfileSROs(null);
      }
    }
  }

  @Override
  public void serialize(ConsultOnlineDoctorsResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Output order is fixed here, listing list first, whatever order the input had.
    List<MinDoctorProfileSRO> lslistedObjects = object.getListingMinUserProfileSROs();
    if (lslistedObjects != null) {
      jsonGenerator.writeFieldName("listingMinUserProfileSROs");
      jsonGenerator.writeStartArray();
      for (MinDoctorProfileSRO lslistedObjectsElement : lslistedObjects) {
        // Null entries are dropped on output, so a parsed list containing nulls shrinks when
        // written back.
        if (lslistedObjectsElement != null) {
          COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.serialize(lslistedObjectsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<MinDoctorProfileSRO> lslistedObjects1 = object.getMinUserProfileSROs();
    if (lslistedObjects1 != null) {
      jsonGenerator.writeFieldName("minUserProfileSROs");
      jsonGenerator.writeStartArray();
      for (MinDoctorProfileSRO lslistedObjects1Element : lslistedObjects1) {
        if (lslistedObjects1Element != null) {
          COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.serialize(lslistedObjects1Element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
