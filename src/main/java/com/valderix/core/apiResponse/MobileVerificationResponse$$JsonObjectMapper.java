/*
 * Turns a MobileVerificationResponse into JSON and back. parse loops over the object's keys and
 * calls parseField for each. parseField reads "data" through the Data mapper and gives all other
 * keys to the BaseResponseModel mapper. serialize writes "data" first and then the parent's fields
 * into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class MobileVerificationResponse$$JsonObjectMapper extends JsonMapper<MobileVerificationResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<MobileVerificationResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_MOBILEVERIFICATIONRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(MobileVerificationResponse.Data.class);

  @Override
  public MobileVerificationResponse parse(JsonParser jsonParser) throws IOException {
    MobileVerificationResponse instance = new MobileVerificationResponse();
    // Moves a parser that has not yet been read onto its first token; otherwise its position is
    // kept.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any non-object value makes parse return null. skipChildren consumes an array
    // value whole so parsing can go on after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested value that parseField did not consume, so the next turn starts on a
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MobileVerificationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A null or non-object "data" makes the Data mapper return null, which is stored as is.
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_MOBILEVERIFICATIONRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MobileVerificationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // When data is null, the "data" key is not written at all.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_MOBILEVERIFICATIONRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // false keeps the parent from opening or closing its own object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
