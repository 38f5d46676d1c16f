/*
 * Converts a PrescriptionResponse to and from JSON, reading only its "data" field itself and
 * sending every other field to the BaseResponseModel mapper. The data object is read and written
 * by the PrescriptionData mapper. The parse loop, the skipChildren step after each field and the
 * writeStartAndEnd handling match the other response mappers.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.PrescriptionData;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class PrescriptionResponse$$JsonObjectMapper extends JsonMapper<PrescriptionResponse> {
  /**
   * Fills and writes the inherited response fields on the same instance.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Looked up once and shared for every data value.
   */
  private static final JsonMapper<PrescriptionData> COM_VALDERIX_CORE_OBJECT_PRESCRIPTIONDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrescriptionData.class);

  @Override
  public PrescriptionResponse parse(JsonParser jsonParser) throws IOException {
    PrescriptionResponse instance = new PrescriptionResponse();
    // Moves onto the first token only if the parser has not been started.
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PrescriptionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // The field is private, so it is set through setData; its value comes from the
      // PrescriptionData mapper.
      instance.setData(COM_VALDERIX_CORE_OBJECT_PRESCRIPTIONDATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PrescriptionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null data field is omitted from the output entirely.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_OBJECT_PRESCRIPTIONDATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // Parent fields follow "data" inside the same object because false stops the parent from
    // opening its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
