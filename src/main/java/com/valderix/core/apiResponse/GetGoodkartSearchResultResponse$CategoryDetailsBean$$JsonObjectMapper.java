/*
 * Reads and writes the category section of a search response as JSON. parse loops over one
 * object's keys, and parseField stores the name and type text and builds the sub-category list
 * through the sub-category mapper. serialize writes the non-null fields back. Keys outside these
 * three are ignored and their values skipped.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodkartSearchResultResponse$CategoryDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.CategoryDetailsBean> {
  private static final JsonMapper<GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_CATEGORYDETAILSBEAN_SUBCATEGORIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean.class);

  @Override
  public GetGoodkartSearchResultResponse.CategoryDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.CategoryDetailsBean instance = new GetGoodkartSearchResultResponse.CategoryDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any other non-object value, leaving the parser past that
    // value.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an unread object or array under an unknown key. A handled subCategories array
      // has already been consumed up to its closing bracket.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.CategoryDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("subCategories".equals(fieldName)) {
      // Only an actual array builds the list. [] gives an empty list, and null or any other value
      // sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean> collection = new ArrayList<GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the sub-category mapper with the parser on that element. A
          // null element becomes a null entry in the list.
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_CATEGORYDETAILSBEAN_SUBCATEGORIESBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.subCategories = collection;
      } else {
        instance.subCategories = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.CategoryDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    List<GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean> lslist = object.subCategories;
    if (lslist != null) {
      jsonGenerator.writeFieldName("subCategories");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.CategoryDetailsBean.SubCategoriesBean _item : lslist) {
        // Null entries are skipped, so the array written can be shorter than the list.
        if (_item != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_CATEGORYDETAILSBEAN_SUBCATEGORIESBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String type = object.type;
    if (type != null) {
      // A null name or type is omitted rather than written as JSON null.
      jsonGenerator.writeStringField("type", type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
