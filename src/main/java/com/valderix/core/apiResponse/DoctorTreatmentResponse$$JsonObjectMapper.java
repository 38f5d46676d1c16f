/*
 * Converts DoctorTreatmentResponse to and from JSON with Jackson streaming calls. parse reads one
 * object and routes each field through parseField. "data" goes to the Data mapper, "treatments"
 * becomes an ArrayList built element by element with the DoctorTreatment mapper, and every other
 * name goes to the BaseResponseModel mapper so inherited fields land on the same instance.
 * serialize writes data and treatments when they are non-null, then adds the parent's fields
 * inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.DoctorTreatment;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class DoctorTreatmentResponse$$JsonObjectMapper extends JsonMapper<DoctorTreatmentResponse> {
  /**
   * These mappers are looked up once when the class loads. The parent mapper handles inherited
   * keys for both reading and writing.
   */
  private static final JsonMapper<DoctorTreatment> COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorTreatment.class);
  private static final JsonMapper<DoctorTreatmentResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_DOCTORTREATMENTRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorTreatmentResponse.Data.class);
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public DoctorTreatmentResponse parse(JsonParser jsonParser) throws IOException {
    DoctorTreatmentResponse instance = new DoctorTreatmentResponse();
    // A parser that has not been advanced has no current token yet, so it is moved onto the first
    // one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null or a non-object value yields null rather than an empty response.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not read. After a nested parse the
      // parser already sits on the closing token, so nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorTreatmentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_DOCTORTREATMENTRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("treatments".equals(fieldName)) {
      // A JSON null or a non-array value sets the list to null instead of leaving an earlier value
      // in place.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<DoctorTreatment> list = new ArrayList<DoctorTreatment>();
        // Elements that are not objects come back from the element mapper as null and stay in the
        // list, so [null, {}] gives two entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setTreatments(list);
      } else {
        instance.setTreatments(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DoctorTreatmentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_DOCTORTREATMENTRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    List<DoctorTreatment> lstreatments = object.getTreatments();
    if (lstreatments != null) {
      jsonGenerator.writeFieldName("treatments");
      jsonGenerator.writeStartArray();

      for (DoctorTreatment lstreatmentsElement : lstreatments) {
        // Null entries are skipped here, so they are lost after writing the list and reading it
        // again.
        if (lstreatmentsElement != null) {
          COM_VALDERIX_CORE_OBJECT_DOCTORTREATMENT__JSONOBJECTMAPPER.serialize(lstreatmentsElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // false stops the parent from opening and closing its own object, so its fields come after
    // treatments in this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
