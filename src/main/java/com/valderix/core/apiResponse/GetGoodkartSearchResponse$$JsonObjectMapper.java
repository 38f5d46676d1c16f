/*
 * Converts GetGoodkartSearchResponse to and from JSON for LoganSquare through Jackson streaming.
 * parse loops over one object's keys, and parseField sends "data" to the DataBean mapper and
 * builds the searchResult list by running the SearchResultBean mapper over each array element.
 * Every other key goes to the BaseResponseModel mapper. serialize writes data and the list, then
 * lets the parent mapper add its fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodkartSearchResponse$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Element and nested-object mappers are resolved once when the class loads and reused for every
   * element and call.
   */
  private static final JsonMapper<GetGoodkartSearchResponse.SearchResultBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResponse.SearchResultBean.class);
  private static final JsonMapper<GetGoodkartSearchResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResponse.DataBean.class);

  @Override
  public GetGoodkartSearchResponse parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResponse instance = new GetGoodkartSearchResponse();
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
  public void parseField(GetGoodkartSearchResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("searchResult".equals(fieldName)) {
      // Only an array fills the list: "searchResult": [] gives an empty list, while null or a
      // single object such as {} sets the field to null, and the parse loop then skips that
      // object.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResponse.SearchResultBean> collection = new ArrayList<GetGoodkartSearchResponse.SearchResultBean>();
        // Each nextToken puts the parser on an element's first token, and the element mapper
        // consumes through that element's end, so the next nextToken reaches the following element
        // or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartSearchResponse.SearchResultBean item;
          item = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects come back as null and are still added, so [{...}, null,
          // 5] yields three entries, two of them null.
          collection.add(item);
        }
        instance.searchResult = collection;
      } else {
        instance.searchResult = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    List<GetGoodkartSearchResponse.SearchResultBean> searchResultList = object.searchResult;
    if (searchResultList != null) {
      jsonGenerator.writeFieldName("searchResult");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResponse.SearchResultBean searchResultElement : searchResultList) {
        // Null entries are dropped on output, so the three-entry list above would be written as an
        // array holding one object.
        if (searchResultElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN__JSONOBJECTMAPPER.serialize(searchResultElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The parent's fields follow the closed array and go into the same object because false
    // suppresses its braces.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
