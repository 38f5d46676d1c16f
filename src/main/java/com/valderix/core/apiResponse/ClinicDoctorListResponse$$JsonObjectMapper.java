/*
 * Converts a clinic-doctor page between JSON and ClinicDoctorListResponse: the phxUclmDetailedSROs
 * array is handled here, each element through the mapper of
 * ClinicProfileResponse.ClinicLocationUclmMappingSROs, and every other field name goes to the base
 * response mapper. parse and serialize follow the same field-by-field pattern, with the base
 * mapper's fields written into the same object after the list.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ClinicDoctorListResponse$$JsonObjectMapper extends JsonMapper<ClinicDoctorListResponse> {
  /**
   * Element mapper, fetched once at class load and shared by parsing and writing.
   */
  private static final JsonMapper<ClinicProfileResponse.ClinicLocationUclmMappingSROs> CLINICPROFILERESPONSE_CLINICLOCATIONUCLMMAPPINGSROS__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicProfileResponse.ClinicLocationUclmMappingSROs.class);
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);

  @Override
  public ClinicDoctorListResponse parse(JsonParser jsonParser) throws IOException {
    ClinicDoctorListResponse instance = new ClinicDoctorListResponse();
    // Advances a fresh parser onto its first token; a parser already on a nested value is left in
    // place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value gives null, after being skipped whole so the caller's parser stays in
    // step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that the field handler did not consume, so the loop resumes at the
      // next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClinicDoctorListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("phxUclmDetailedSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs> collection = new ArrayList<ClinicProfileResponse.ClinicLocationUclmMappingSROs>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLINICPROFILERESPONSE_CLINICLOCATIONUCLMMAPPINGSROS__JSONOBJECTMAPPER.parse(jsonParser));
        }
        // The field is public and assigned directly; elements that are not objects are stored as
        // null entries.
        instance.phxUclmDetailedSROs = collection;
      } else {
        instance.phxUclmDetailedSROs = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClinicDoctorListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ClinicProfileResponse.ClinicLocationUclmMappingSROs> lsphxUclmDetailedSROs = object.phxUclmDetailedSROs;
    // A null list is left out entirely, while an empty one is written as [].
    if (lsphxUclmDetailedSROs != null) {
      jsonGenerator.writeFieldName("phxUclmDetailedSROs");
      jsonGenerator.writeStartArray();
      for (ClinicProfileResponse.ClinicLocationUclmMappingSROs element : lsphxUclmDetailedSROs) {
        if (element != null) {
          CLINICPROFILERESPONSE_CLINICLOCATIONUCLMMAPPINGSROS__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
