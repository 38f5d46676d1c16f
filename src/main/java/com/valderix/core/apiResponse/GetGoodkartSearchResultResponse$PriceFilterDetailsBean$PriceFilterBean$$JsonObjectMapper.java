/*
 * Reads and writes a PriceFilterBean as a JSON object with the string keys code and name. parse
 * steps through the keys and lets parseField set the matching field, and serialize writes back
 * each field that is not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResultResponse$PriceFilterDetailsBean$PriceFilterBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean> {

  @Override
  public GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean instance = new GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any value that is not an object. An array is skipped whole,
    // so the enclosing list loop then sees its next element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores every key except code and name, and any object or array such a key
      // holds is skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A JSON null gives null here, while a number or a boolean is turned into its text.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
