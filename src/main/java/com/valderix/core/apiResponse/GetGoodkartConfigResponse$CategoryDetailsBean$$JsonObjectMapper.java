/*
 * Reads and writes the category details object, which holds a type, a name and a list of
 * categories. Each category is handled by the CategoriesBean mapper held in a static field. parse
 * loops over the keys and calls parseField for each; serialize writes only the non-null fields, in
 * the order categories, name, type.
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

public final class GetGoodkartConfigResponse$CategoryDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean> {
  private static final JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN_CATEGORIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean.class);

  @Override
  public GetGoodkartConfigResponse.CategoryDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse.CategoryDetailsBean instance = new GetGoodkartConfigResponse.CategoryDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, JSON null included, is skipped and gives null, so the caller's
    // categoryDetails field ends up null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // The skipChildren after parseField steps over an object or array under an unknown key;
    // without it, the loop would read that value's inner tokens as keys.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartConfigResponse.CategoryDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categories".equals(fieldName)) {
      // Anything other than an array sets the list to null, while an empty array gives an empty
      // list. Entries that are not objects are kept as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean> collection1 = new ArrayList<GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean item1;
          item1 = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN_CATEGORIESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.categories = collection1;
      } else {
        instance.categories = null;
      }
    } else if ("name".equals(fieldName)) {
      // getValueAsString returns null for JSON null and for object or array values, and returns
      // the text of a number or boolean, so "type": 3 is stored as "3".
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      // Any other key is left unread here and skipped by the loop in parse; unlike the response
      // mapper, there is no parent mapper to pass it to.
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartConfigResponse.CategoryDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean> lslist1 = object.categories;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("categories");
      jsonGenerator.writeStartArray();
      for (GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean lslistitem1 : lslist1) {
        // Null entries are left out of the written array, so re-parsing gives a shorter list when
        // the original held nulls.
        if (lslistitem1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN_CATEGORIESBEAN__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.name != null) {
      // Since null fields are skipped, a JSON null read in becomes a missing key on the way out.
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
