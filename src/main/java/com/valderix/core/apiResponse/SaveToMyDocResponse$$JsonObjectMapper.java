/*
 * Converts a SaveToMyDocResponse to and from JSON. Its data object is read and written through the
 * SaveToMyDocResponse.Data mapper, and every other field goes to the BaseResponseModel mapper.
 * serialize writes data first and then the base fields, inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SaveToMyDocResponse$$JsonObjectMapper extends JsonMapper<SaveToMyDocResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SaveToMyDocResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_SAVETOMYDOCRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SaveToMyDocResponse.Data.class);

  @Override 
  public SaveToMyDocResponse parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.SaveToMyDocResponse instance = new com.valderix.core.apiResponse.SaveToMyDocResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null, makes parse return null instead of an instance.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested value that parseField left unread, so the loop stays on field
      // names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(SaveToMyDocResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("data".equals(fieldName)) {
                // A data value that is not an object, such as null, leaves data null.
                instance.data = COM_VALDERIX_CORE_APIRESPONSE_SAVETOMYDOCRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
                parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
  }

  @Override 
  public void serialize(SaveToMyDocResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_SAVETOMYDOCRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Because writeStartAndEnd is false, the base class fields are written into the object already
    // open, after data.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
