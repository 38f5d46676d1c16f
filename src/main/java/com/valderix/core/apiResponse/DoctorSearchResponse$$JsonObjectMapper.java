/*
 * Converts DoctorSearchResponse to and from JSON as a LoganSquare JsonMapper, using Jackson's
 * streaming parser and generator. parse walks one JSON object field by field and hands each name
 * to parseField. parseField decodes "data" through the nested Data mapper and passes every other
 * name to the BaseResponseModel mapper, so inherited fields are filled on the same instance.
 * serialize writes "data" first and then lets the parent mapper add its own fields to the same
 * object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class DoctorSearchResponse$$JsonObjectMapper extends JsonMapper<DoctorSearchResponse> {
  private static final JsonMapper<DoctorSearchResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_DOCTORSEARCHRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(DoctorSearchResponse.Data.class);
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public DoctorSearchResponse parse(JsonParser jsonParser) throws IOException {
    DoctorSearchResponse instance = new DoctorSearchResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one before checking for an object.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A JSON null or any non-object value gives null rather than an empty response, and
      // skipChildren passes over an array so the stream stays aligned.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an object or array it did not read, this skips to that
      // value's end. After a nested parse the parser already sits on the closing token, so nothing
      // moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DoctorSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_DOCTORSEARCHRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(DoctorSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_DOCTORSEARCHRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }

    // Passing false makes the parent add its fields inside the object opened here instead of
    // opening a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
