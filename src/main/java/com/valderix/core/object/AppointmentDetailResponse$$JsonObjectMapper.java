/*
 * Converts AppointmentDetailResponse between JSON and the object. The data key goes through the
 * Data mapper. Every other key, and the inherited fields when writing, go through the
 * BaseResponseModel mapper, so one JSON object holds both the base fields and data.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class AppointmentDetailResponse$$JsonObjectMapper extends JsonMapper<AppointmentDetailResponse> {
  /**
   * Looked up once when the class loads; it handles the fields AppointmentDetailResponse inherits
   * from BaseResponseModel.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
private static final JsonMapper<AppointmentDetailResponse.Data> COM_VALDERIX_CORE_OBJECT_APPOINTMENTDETAILRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(AppointmentDetailResponse.Data.class);

  @Override
  public AppointmentDetailResponse parse(JsonParser jsonParser) throws IOException {
    AppointmentDetailResponse instance = new AppointmentDetailResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A reply that is not a JSON object, such as null or an array, gives null instead of an empty
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After the Data mapper has read its object, the parser sits on END_OBJECT, where this does
      // nothing. For a key the parent mapper leaves unread, it skips that value's nested content.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AppointmentDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_OBJECT_APPOINTMENTDETAILRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Any key other than data goes to the parent mapper, which fills inherited fields or ignores
      // the key.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AppointmentDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // true makes the Data mapper write its own braces after the data field name.
      COM_VALDERIX_CORE_OBJECT_APPOINTMENTDETAILRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // false lets the parent mapper add its fields into this same open object instead of nesting a
    // new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
