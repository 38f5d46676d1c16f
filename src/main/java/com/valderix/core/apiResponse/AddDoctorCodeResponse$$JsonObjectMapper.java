/*
 * Converts AddDoctorCodeResponse to and from JSON using Jackson streaming tokens under
 * LoganSquare's JsonMapper contract. parse walks one JSON object key by key and hands each value
 * to parseField. parseField fills data, doctors and specialities through the mappers for the
 * nested types, and passes every other key to the BaseResponseModel mapper. serialize writes the
 * same three keys, skipping null ones, then lets the parent mapper add its own fields inside the
 * same object. The four mappers are looked up once and kept in static fields that every call
 * shares.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AddDoctorCodeResponse$$JsonObjectMapper extends JsonMapper<AddDoctorCodeResponse> {
  /**
   * Keys this class does not handle go to this mapper, both when reading and when writing.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<AddDoctorCodeResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddDoctorCodeResponse.DataBean.class);
  private static final JsonMapper<AddDoctorCodeResponse.DoctorsBean> COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_DOCTORSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddDoctorCodeResponse.DoctorsBean.class);
  private static final JsonMapper<AddDoctorCodeResponse.SpecialitiesBean> COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_SPECIALITIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(AddDoctorCodeResponse.SpecialitiesBean.class);

  @Override
  public AddDoctorCodeResponse parse(JsonParser jsonParser) throws IOException {
    AddDoctorCodeResponse instance = new AddDoctorCodeResponse();
    // A fresh parser has no current token yet, so it is advanced once. When this is called from an
    // enclosing mapper, the parser already sits on the value and does not move.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as a JSON null, yields null. skipChildren passes over an array
    // value so the caller stays in step with the token stream.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the FIELD_NAME token onto its value before dispatching.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left an object or array unread, this jumps to its closing token so the next
      // nextToken reaches the following key. After a nested mapper has already consumed the value,
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddDoctorCodeResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    }
    else if ("doctors".equals(fieldName)) {
      // Only an array is read. A null or any other value sets doctors to null, and an object in
      // that place is then skipped by the loop in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AddDoctorCodeResponse.DoctorsBean> collection1 = new ArrayList<AddDoctorCodeResponse.DoctorsBean>();
        // Each element goes through the DoctorsBean mapper. A null element comes back as null and
        // is still added, so [null, {}] gives a two-item list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AddDoctorCodeResponse.DoctorsBean item1 = COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_DOCTORSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.doctors = collection1;
      } else {
        // A later non-array value for a repeated key overwrites any list already read.
        instance.doctors = null;
      }
    }
    else if ("specialities".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<AddDoctorCodeResponse.SpecialitiesBean> collection2 = new ArrayList<AddDoctorCodeResponse.SpecialitiesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          AddDoctorCodeResponse.SpecialitiesBean item2 = COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_SPECIALITIESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.specialities = collection2;
      } else {
        instance.specialities = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AddDoctorCodeResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<AddDoctorCodeResponse.DoctorsBean> lslist1 = object.doctors;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("doctors");
      jsonGenerator.writeStartArray();
      for (AddDoctorCodeResponse.DoctorsBean lslistItem1 : lslist1) {
        // Null entries are left out, so the two-item list above is written back as a one-element
        // array.
        if (lslistItem1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_DOCTORSBEAN__JSONOBJECTMAPPER.serialize(lslistItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<AddDoctorCodeResponse.SpecialitiesBean> lslist2 = object.specialities;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("specialities");
      jsonGenerator.writeStartArray();
      for (AddDoctorCodeResponse.SpecialitiesBean lslistItem2 : lslist2) {
        if (lslistItem2 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_ADDDOCTORCODERESPONSE_SPECIALITIESBEAN__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write its keys without braces. The call must come after the
    // three fields and before writeEndObject so those keys join this object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
