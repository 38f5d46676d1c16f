/*
 * Maps a sorting-details object between JSON and a SortingDetailsBean. parse positions on the
 * object and passes each key to parseField, which keeps name and type as strings. It builds the
 * sortingTypes list through the SortingTypesBean mapper held in a static field. serialize mirrors
 * this, writing nested entries through the same mapper and leaving out every reference field that
 * is null.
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

public final class GetGoodkartSearchResultResponse$SortingDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.SortingDetailsBean> {
  /**
   * Resolved once through LoganSquare when the class loads and shared by parsing and
   * serialization.
   */
  private static final JsonMapper<GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean> SORTINGTYPESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean.class);

  @Override
  public GetGoodkartSearchResultResponse.SortingDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.SortingDetailsBean instance = new GetGoodkartSearchResultResponse.SortingDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value gives null rather than an empty bean.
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
  public void parseField(GetGoodkartSearchResultResponse.SortingDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("sortingTypes".equals(fieldName)) {
      // A missing sortingTypes key leaves the field at its initial value, whereas an explicit null
      // or scalar sets it to null; an empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean> sortingTypeList = new ArrayList<GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The nested mapper starts on the element's own token; a null element is added as a null
          // entry.
          sortingTypeList.add(SORTINGTYPESBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.sortingTypes = sortingTypeList;
      } else {
        instance.sortingTypes = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.SortingDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    List<GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean> sortingTypes = object.sortingTypes;
    if (sortingTypes != null) {
      jsonGenerator.writeFieldName("sortingTypes");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean sortingType : sortingTypes) {
        // Null entries are skipped, so a list parsed from [{...}, null] serializes with one
        // element.
        if (sortingType != null) {
          SORTINGTYPESBEAN__JSONOBJECTMAPPER.serialize(sortingType, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String type = object.type;
    if (type != null) {
      jsonGenerator.writeStringField("type", type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
