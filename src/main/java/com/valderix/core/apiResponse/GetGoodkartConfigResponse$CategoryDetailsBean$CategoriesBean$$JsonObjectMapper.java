/*
 * Maps a single category object: four string fields, a list of integer keyword ids and a list of
 * subcategories. The subcategories are parsed and written through the SubCategoriesBean mapper
 * held in a static field. parse positions on the object, loops over its keys and calls parseField
 * for each, then skips any value parseField left unread. serialize writes the non-null fields back
 * and leaves the null ones out. The category details mapper calls this mapper once per element of
 * its categories array.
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

public final class GetGoodkartConfigResponse$CategoryDetailsBean$CategoriesBean$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean> {
  private static final JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN_SUBCATEGORIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean.class);

  @Override
  public GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean instance = new GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a null array entry, is skipped and returns null; the calling loop
    // still adds that null to its list.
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
  public void parseField(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categoryCode".equals(fieldName)) {
      // String fields get null for JSON null and for object or array values, and the text form of
      // numbers and booleans.
      instance.categoryCode = jsonParser.getValueAsString(null);
    } else if ("categoryUrl".equals(fieldName)) {
      instance.categoryUrl = jsonParser.getValueAsString(null);
    } else if ("iconPath".equals(fieldName)) {
      instance.iconPath = jsonParser.getValueAsString(null);
    } else if ("keywordIds".equals(fieldName)) {
      // Only an array fills keywordIds. JSON null or a scalar sets it to null, and an empty array
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection1 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null entries stay null. Other entries go through getValueAsInt, which converts
          // numeric text, truncates decimals and returns 0 for what it cannot convert, so [3,
          // null, "7", 2.9, "x"] becomes [3, null, 7, 2, 0].
          Integer item1 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : jsonParser.getValueAsInt();         
          collection1.add(item1);
        }
        instance.keywordIds = collection1;
      } else {
        instance.keywordIds = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("subCategories".equals(fieldName)) {
      // Same array rule as keywordIds. Each element is parsed by the subcategory mapper, and
      // non-object elements are kept as null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean> collection1 = new ArrayList<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean item1;
          item1 = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN_SUBCATEGORIESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.subCategories = collection1;
      } else {
        instance.subCategories = null;
      }
    }
  }

  @Override
  public void serialize(GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.categoryCode != null) {
      jsonGenerator.writeStringField("categoryCode", object.categoryCode);
    }
    if (object.categoryUrl != null) {
      jsonGenerator.writeStringField("categoryUrl", object.categoryUrl);
    }
    if (object.iconPath != null) {
      jsonGenerator.writeStringField("iconPath", object.iconPath);
    }
    List<Integer> lslist1 = object.keywordIds;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("keywordIds");
      jsonGenerator.writeStartArray();
      for (Integer lslistitem1 : lslist1) {
        // Null ids are skipped on output, so the list from the example above is written as
        // [3,7,2,0].
        if (lslistitem1 != null) {
          jsonGenerator.writeNumber(lslistitem1);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    List<GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean> lslist2 = object.subCategories;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("subCategories");
      jsonGenerator.writeStartArray();
      for (GetGoodkartConfigResponse.CategoryDetailsBean.SubCategoriesBean lslistitem1 : lslist2) {
        // Null subcategory entries are likewise dropped, and each remaining one is written as a
        // complete object because true is passed.
        if (lslistitem1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN_SUBCATEGORIESBEAN__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
