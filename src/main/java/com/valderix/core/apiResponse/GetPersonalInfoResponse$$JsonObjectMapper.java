/*
 * Converts GetPersonalInfoResponse to and from JSON through the LoganSquare mapper contract. parse
 * walks one JSON object key by key, sends the "data" value to the DataBean mapper and sends every
 * other key to the BaseResponseModel mapper. serialize writes "data" first and then lets the
 * parent add its fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetPersonalInfoResponse$$JsonObjectMapper extends JsonMapper<GetPersonalInfoResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetPersonalInfoResponse.DataBean> dataBeanMapper = LoganSquare.mapperFor(GetPersonalInfoResponse.DataBean.class);

  @Override
  public GetPersonalInfoResponse parse(JsonParser jsonParser) throws IOException {
    GetPersonalInfoResponse instance = new GetPersonalInfoResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A body that is not an object, such as a bare JSON null, is consumed and yields null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not consume,
      // skipChildren jumps to its end so the next nextToken lands on a key or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetPersonalInfoResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = dataBeanMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetPersonalInfoResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataBeanMapper.serialize(object.data, jsonGenerator, true);
    }
    // Passing false makes the parent write its fields without opening a second object, so they sit
    // beside "data".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
