/*
 * Reads and writes a MfDetail, whose title and subTitle fields are carried under the JSON keys k
 * and v. parse hands each key to parseField, and serialize writes each non-null field back under
 * the same short key.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$MfDetail$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.MfDetail> {

  @Override
  public GetProductDetailResponse.MfDetail parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.MfDetail instance = new GetProductDetailResponse.MfDetail();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, or any other value that is not an object, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested content of any key other than k and v, since parseField ignores those
      // keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.MfDetail instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("k".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("v".equals(fieldName)) {
      instance.subTitle = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.MfDetail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written under k rather than under title, so output read back by this same mapper fills the
    // same fields. For example, {"k":"A","v":"B"} sets title to A and subTitle to B.
    if (object.title != null) {
      jsonGenerator.writeStringField("k", object.title);
    }
    if (object.subTitle != null) {
      jsonGenerator.writeStringField("v", object.subTitle);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
