/*
 * Maps RemoveAddressResponse, which adds no fields, by sending every key to the BaseResponseModel
 * mapper. parse still handles the object framing: it checks for START_OBJECT, loops over the keys,
 * and skips nested values left unread. parseField forwards each key to the parent. serialize opens
 * and closes the object itself and has the parent write its fields with writeStartAndEnd false, so
 * they sit inside these braces instead of in a second object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class RemoveAddressResponse$$JsonObjectMapper extends JsonMapper<RemoveAddressResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public RemoveAddressResponse parse(JsonParser jsonParser) throws IOException {
    RemoveAddressResponse instance = new RemoveAddressResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object gives null before the parent sees any key.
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
  public void parseField(RemoveAddressResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(RemoveAddressResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With no own fields, the parent's output is the entire body of the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
