/*
 * Reads and writes PatientRelativeResponse. The keys data and patientRelatives are handled here,
 * and every other key is passed to the BaseResponseModel mapper. Unlike the getter-based mappers,
 * it reads and sets the model's public fields directly. parse walks the object through parseField;
 * serialize writes data, then the relatives array, then the parent's keys, all in one JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PatientRelativeResponse$$JsonObjectMapper extends JsonMapper<PatientRelativeResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PatientRelativeResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_PATIENTRELATIVERESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PatientRelativeResponse.Data.class);
  private static final JsonMapper<SubAccountSRO> COM_VALDERIX_CORE_OBJECT_SUBACCOUNTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SubAccountSRO.class);

  @Override
  public PatientRelativeResponse parse(JsonParser jsonParser) throws IOException {
    PatientRelativeResponse instance = new PatientRelativeResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null returns null; skipChildren moves past it only if it
    // is an array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop on field names by skipping any object or array that parseField did not
      // read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PatientRelativeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The Data mapper returns null for a JSON null and an empty Data for any object, since Data
      // keeps no fields.
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_PATIENTRELATIVERESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("patientRelatives".equals(fieldName)) {
      // An array fills an ArrayList even though the field is declared as List; any other value,
      // including null, leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SubAccountSRO> collection1 = new ArrayList<SubAccountSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed by the SubAccountSRO mapper from the token just reached and
          // appended as returned, null included.
          SubAccountSRO mapped1 = COM_VALDERIX_CORE_OBJECT_SUBACCOUNTSRO__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(mapped1);
        }
        instance.patientRelatives = collection1;
      } else {
        instance.patientRelatives = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PatientRelativeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_PATIENTRELATIVERESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<SubAccountSRO> list1 = object.patientRelatives;
    if (list1 != null) {
      jsonGenerator.writeFieldName("patientRelatives");
      jsonGenerator.writeStartArray();
      for (SubAccountSRO list1Item : list1) {
        // Null entries are skipped, so the written array can be shorter than the list.
        if (list1Item != null) {
          COM_VALDERIX_CORE_OBJECT_SUBACCOUNTSRO__JSONOBJECTMAPPER.serialize(list1Item, jsonGenerator, true);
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
