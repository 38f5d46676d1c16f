/*
 * Maps one brand entry, with a code and a name held as text, to and from a flat JSON object. parse
 * reads each key through parseField, and serialize writes back whichever of the two fields are
 * non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResultResponse$BrandFilterDetailsBean$BrandDetailBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean> {

  @Override
  public GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean instance = new GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, for example a null element inside the brand list, yields null
    // instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField does not read unknown keys, so an object or array under such a key is skipped
      // here. This keeps the loop landing on the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A numeric code such as 42 is read as the text "42". A JSON null, object or array leaves
      // the field null.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String code = object.code;
    // Null fields are omitted rather than written as JSON null, so an entry with neither field set
    // is written as {}.
    if (code != null) {
      jsonGenerator.writeStringField("code", code);
    }
    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
