/*
 * Converts DoctorSearchSRO to and from JSON through three members: "clinicPhotoSROs" as an array
 * of ClPhotoSRO objects, "phxMinUserProfileSRO" as a nested MinDoctorProfileSRO object, and
 * "uclmCode" as a string. These fields are private, so every read and write goes through the
 * model's accessors. parse steps through the members, parseField dispatches on each name, and
 * serialize writes the three back, leaving out nulls.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.ClPhotoSRO;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorSearchSRO$$JsonObjectMapper extends JsonMapper<DoctorSearchSRO> {
  private static final JsonMapper<MinDoctorProfileSRO> COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MinDoctorProfileSRO.class);
  private static final JsonMapper<ClPhotoSRO> COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClPhotoSRO.class);

  @Override
  public DoctorSearchSRO parse(JsonParser jsonParser) throws IOException {
    DoctorSearchSRO instance = new DoctorSearchSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object root, such as JSON null, returns null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past the value of any member that parseField does not name. After a handled member
      // this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorSearchSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicPhotoSROs".equals(fieldName)) {
      // Non-array input, including JSON null, sets the list to null. A JSON null element inside
      // the array is kept as a null entry.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClPhotoSRO> collection1 = new ArrayList<ClPhotoSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClPhotoSRO collection1_item = COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.setClinicPhotoSROs(collection1);
      } else {
        instance.setClinicPhotoSROs(null);
      }
    } else if ("phxMinUserProfileSRO".equals(fieldName)) {
      // A JSON null here makes the nested mapper return null, which clears the profile.
      instance.setPhxMinUserProfileSRO(COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("uclmCode".equals(fieldName)) {
      instance.setUclmCode(jsonParser.getValueAsString(null));
    }
  }

  @Override
  public void serialize(DoctorSearchSRO object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    List<ClPhotoSRO> lcollection1 = object.getClinicPhotoSROs();
    if (lcollection1 != null) {
      generator.writeFieldName("clinicPhotoSROs");
      generator.writeStartArray();
      for (ClPhotoSRO lcollection1_element : lcollection1) {
        // Null photo entries are skipped, so [null, {}] read and then written back becomes a
        // one-element array.
        if (lcollection1_element != null) {
          COM_VALDERIX_IM4A_OBJECT_CLPHOTOSRO__JSONOBJECTMAPPER.serialize(lcollection1_element, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (object.getPhxMinUserProfileSRO() != null) {
      generator.writeFieldName("phxMinUserProfileSRO");
      COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.serialize(object.getPhxMinUserProfileSRO(), generator, true);
    }
    // Left out when null, so a parsed null "uclmCode" disappears from the output rather than being
    // written as null.
    if (object.getUclmCode() != null) {
      generator.writeStringField("uclmCode", object.getUclmCode());
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
