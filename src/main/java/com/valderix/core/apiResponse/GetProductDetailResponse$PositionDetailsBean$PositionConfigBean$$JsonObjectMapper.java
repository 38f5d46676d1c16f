/*
 * Converts a PositionConfigBean to and from a JSON object with a string type and an integer
 * position. parse steps through the keys and parseField sets the matching field. serialize writes
 * type only when it is not null, but writes position every time.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$PositionDetailsBean$PositionConfigBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.PositionDetailsBean.PositionConfigBean> {

  @Override
  public GetProductDetailResponse.PositionDetailsBean.PositionConfigBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.PositionDetailsBean.PositionConfigBean instance = new GetProductDetailResponse.PositionDetailsBean.PositionConfigBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // JSON null, or any value that is not an object, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested objects or arrays under keys other than type and position.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.PositionDetailsBean.PositionConfigBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("position".equals(fieldName)) {
      // A null or non-numeric position reads as 0, and a string such as "3" is parsed to 3.
      instance.position = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.PositionDetailsBean.PositionConfigBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    // Written even when the input had no position key, since an int cannot be null.
    jsonGenerator.writeNumberField("position", object.position);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
