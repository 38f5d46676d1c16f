/*
 * Reads and writes a subcategory entry, its name and code, as a flat JSON object; no other field
 * is kept.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResultResponse$CategoryDetailsBean$SubCategoriesBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean> {

  @Override
  public GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean instance = new GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean();
    // Moves a parser that has not started onto the first token, so the mapper works both at the
    // top level and inside an array.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null rather than an empty subcategory.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown fields are dropped by parseField, and this skips their nested objects or arrays so
      // the loop resumes at the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the text of a number or boolean,
      // e.g. 5 becomes "5".
      instance.name = jsonParser.getValueAsString(null);
    } else if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out, so an entry with neither set is written as {}.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
