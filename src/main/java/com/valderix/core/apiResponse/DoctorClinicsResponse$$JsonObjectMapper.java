/*
 * Converts a doctor's clinic page between JSON and DoctorClinicsResponse, where the
 * clinicLocationUclmSROs array holds ClinicLocationMapping entries read and written through that
 * class's mapper. Other field names fall through to the base response mapper, and serialize hands
 * it the open object after the list so one JSON object carries both.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.ClinicLocationMapping;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorClinicsResponse$$JsonObjectMapper extends JsonMapper<DoctorClinicsResponse> {
  private static final JsonMapper<ClinicLocationMapping> CLINICLOCATIONMAPPING__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClinicLocationMapping.class);
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);

  @Override
  public DoctorClinicsResponse parse(JsonParser jsonParser) throws IOException {
    DoctorClinicsResponse instance = new DoctorClinicsResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object, including JSON null, is skipped and returns null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes the rest of a nested value the field handler did not read; it is a no-op when the
      // handler already reached the value's end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorClinicsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clinicLocationUclmSROs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        // Built as an ArrayList because the setter takes that type rather than List.
        ArrayList<ClinicLocationMapping> collection = new ArrayList<ClinicLocationMapping>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CLINICLOCATIONMAPPING__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setClinicLocationUclmSROs(collection);
      } else {
        // A JSON null or any non-array value stores null.
        instance.setClinicLocationUclmSROs(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DoctorClinicsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ClinicLocationMapping> lsclinicLocationUclmSROs = object.getClinicLocationUclmSROs();
    if (lsclinicLocationUclmSROs != null) {
      jsonGenerator.writeFieldName("clinicLocationUclmSROs");
      jsonGenerator.writeStartArray();
      for (ClinicLocationMapping element : lsclinicLocationUclmSROs) {
        // Null entries are skipped, so they do not survive a write.
        if (element != null) {
          CLINICLOCATIONMAPPING__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    // Only closes the object when this call opened it; with false the caller writes both braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
