/*
 * Reads and writes the brand filter section of a search response as JSON. parse walks one object,
 * and parseField fills a list of brand entries through the brand entry mapper, plus two text
 * fields. serialize writes the non-null fields back in the same key order. Unrecognised keys are
 * ignored, because there is no base mapper to pass them to.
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

public final class GetGoodkartSearchResultResponse$BrandFilterDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.BrandFilterDetailsBean> {
  private static final JsonMapper<GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_BRANDFILTERDETAILSBEAN_BRANDDETAILBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean.class);

  @Override
  public GetGoodkartSearchResultResponse.BrandFilterDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.BrandFilterDetailsBean instance = new GetGoodkartSearchResultResponse.BrandFilterDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object value gives a null bean, which the caller stores as it
    // is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array value of an unknown key, which parseField leaves unread. After a
      // handled array, the parser is already on its closing token and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.BrandFilterDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brandDetail".equals(fieldName)) {
      // A missing brandDetail key leaves the list untouched, and a JSON null value sets it to
      // null. An empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean> collection = new ArrayList<GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null array elements come back from the entry mapper as null and are kept in the list.
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_BRANDFILTERDETAILSBEAN_BRANDDETAILBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.brandDetail = collection;
      } else {
        instance.brandDetail = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.BrandFilterDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean> lslist = object.brandDetail;
    if (lslist != null) {
      jsonGenerator.writeFieldName("brandDetail");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.BrandFilterDetailsBean.BrandDetailBean _item : lslist) {
        // Null entries are not written, so a list read from [{...}, null] is written back as a
        // one-element array.
        if (_item != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_BRANDFILTERDETAILSBEAN_BRANDDETAILBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    String type = object.type;
    if (type != null) {
      jsonGenerator.writeStringField("type", type);
    }
    // Closes only the object this method opened. With false, the caller writes both braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
