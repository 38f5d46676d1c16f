/*
 * Maps a subcategory object that has a display name, a link string and a list of integer ids, with
 * no nested mapper. parse loops over the object's keys, parseField fills the three fields, and
 * serialize writes the non-null ones back.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodkartConfigResponse$CategoryDetailsBean$SubCategoriesBean$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean> {
  @Override
  public GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean instance = new GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("keyWordIds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null entries stay null. Other entries are converted by getValueAsInt, which
          // returns 0 for values it cannot read as a number, such as "abc".
          Integer item1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt();         
          collection1.add(item1);
        }
        instance.keyWordIds = collection1;
      } else {
        instance.keyWordIds = null;
      }
    } else if ("subCategoryUrl".equals(fieldName)) {
      // Gets null for JSON null or for an object or array value.
      instance.subCategoryUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }
    List<Integer> lslist1 = object.keyWordIds;
    // A null list leaves the key out entirely, while an empty list is written as [].
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("keyWordIds");
      jsonGenerator.writeStartArray();
      for (Integer lslistitem1 : lslist1) {
        // Null entries are dropped, so [1, null, 2] is written as [1,2] and comes back shorter on
        // the next parse.
        if (lslistitem1 != null) {
          jsonGenerator.writeNumber(lslistitem1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.subCategoryUrl != null) {
      jsonGenerator.writeStringField("subCategoryUrl", object.subCategoryUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
