/*
 * Converts SubmitIssueResponse to and from JSON. The data key is handled by the
 * PrivateChatResponse.Data mapper, and every other key goes to the BaseResponseModel mapper. parse
 * loops over the keys of one object and routes each through parseField. serialize writes data,
 * when present, and then the parent's fields inside the same braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.PrivateChatResponse;

import java.io.IOException;

public final class SubmitIssueResponse$$JsonObjectMapper extends JsonMapper<SubmitIssueResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PrivateChatResponse.Data> COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PrivateChatResponse.Data.class);

  public SubmitIssueResponse parse(JsonParser jsonParser) throws IOException {
    SubmitIssueResponse instance = new SubmitIssueResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object is skipped, and null is returned instead of an instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // parseField needs the parser positioned on the value, not the key.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value that parseField did not read, so the loop resumes at the
      // next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SubmitIssueResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys not handled here, including the base model's own keys, are resolved by the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(SubmitIssueResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_IM4A_OBJECT_PRIVATECHATRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // false keeps the parent from opening a second object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
