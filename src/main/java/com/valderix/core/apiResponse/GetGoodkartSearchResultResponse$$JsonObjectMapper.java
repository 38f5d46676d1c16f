/*
 * Converts a search result response to and from JSON using the Jackson streaming parser and
 * generator, through the LoganSquare JsonMapper contract. parse walks the top-level object one key
 * at a time and hands each name to parseField. parseField fills the matching field, passes nested
 * objects and array elements to per-type mappers, and sends any unmatched name to the
 * BaseResponseModel mapper. serialize writes the same keys back, skipping null fields and null
 * list entries, then lets the base mapper add its own fields inside the same object. Apart from
 * static references to the other mappers, the class keeps no state.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodkartSearchResultResponse$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse> {
  /**
   * Mapper for the base response type. It handles every key this class does not match, both when
   * reading and when writing, so inherited fields share one JSON object.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  /**
   * Each nested mapper is looked up once, when the class is initialised, and reused for every
   * call.
   */
  private static final JsonMapper<GetGoodkartSearchResultResponse.CategoryDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.CategoryDetailsBean.class);
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.DiscountFilterDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DISCOUNTFILTERDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.PriceFilterDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRICEFILTERDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.PriceFilterDetailsBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.ProductPackagesBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRODUCTPACKAGESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.ProductPackagesBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.SortingDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_SORTINGDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.SortingDetailsBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.BrandFilterDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_BRANDFILTERDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.BrandFilterDetailsBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.OfferFilterDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_OFFERFILTERDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.OfferFilterDetailsBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.DataBean.class);

  @Override
  public GetGoodkartSearchResultResponse parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse instance = new GetGoodkartSearchResultResponse();
    // A freshly created parser has no current token, so it is advanced once. When a caller has
    // already positioned it on a nested value, the token is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null, a string or an array, yields null.
    // skipChildren moves past an array or object so the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The name is read before nextToken moves onto its
    // value, which is where parseField expects the parser to be.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an object or array it did not read, such as
      // the value of an unknown key, this skips the whole value. After a nested mapper has
      // consumed its value, the parser sits on the closing token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are matched by exact, case-sensitive string. A key that appears twice is parsed twice,
    // and the later value replaces the earlier one.
    if ("brandFilterDetails".equals(fieldName)) {
      instance.brandFilterDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_BRANDFILTERDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("categoryDetails".equals(fieldName)) {
      instance.categoryDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("discountFilterDetails".equals(fieldName)) {
      instance.discountFilterDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DISCOUNTFILTERDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("keywords".equals(fieldName)) {
      // Only a real JSON array builds a list. [] stores an empty list, while null or any other
      // value stores null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is stored as a null entry. Other scalar elements are read as their
          // text, so the number 5 becomes "5".
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.keywords = collection;
      } else {
        instance.keywords = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("offerFilterDetails".equals(fieldName)) {
      instance.offerFilterDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_OFFERFILTERDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("offerTitle".equals(fieldName)) {
      instance.offerTitle = jsonParser.getValueAsString(null);
    } else if ("priceFilterDetails".equals(fieldName)) {
      instance.priceFilterDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRICEFILTERDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("productPackages".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.ProductPackagesBean> collection = new ArrayList<GetGoodkartSearchResultResponse.ProductPackagesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object, such as null, comes back from the element mapper as
          // null and is still added. The list size therefore matches the array length.
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRODUCTPACKAGESBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.productPackages = collection;
      } else {
        instance.productPackages = null;
      }
    } else if ("sortingDetails".equals(fieldName)) {
      instance.sortingDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_SORTINGDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.swanConfigurationList = collection;
      } else {
        instance.swanConfigurationList = null;
      }
    } else {
      // Names the base mapper does not know are left to it. The parse loop then skips any object
      // or array value that was not read.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when another mapper is writing these fields into an object it has
    // already opened.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out entirely rather than written as JSON null, so parsing the output
    // leaves that field null again.
    if (object.brandFilterDetails != null) {
      jsonGenerator.writeFieldName("brandFilterDetails");
      // Nested beans are passed true, so each one is written as its own complete object under the
      // key just written.
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_BRANDFILTERDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.brandFilterDetails, jsonGenerator, true);
    }
    if (object.categoryDetails != null) {
      jsonGenerator.writeFieldName("categoryDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.categoryDetails, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.discountFilterDetails != null) {
      jsonGenerator.writeFieldName("discountFilterDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DISCOUNTFILTERDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.discountFilterDetails, jsonGenerator, true);
    }
    List<String> lslist = object.keywords;
    if (lslist != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so ["a", null, "b"] is written as ["a","b"] and reads back with
      // two entries.
      for (String _item : lslist) {
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    if (object.offerFilterDetails != null) {
      jsonGenerator.writeFieldName("offerFilterDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_OFFERFILTERDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.offerFilterDetails, jsonGenerator, true);
    }
    String offerTitle = object.offerTitle;
    if (offerTitle != null) {
      jsonGenerator.writeStringField("offerTitle", offerTitle);
    }
    if (object.priceFilterDetails != null) {
      jsonGenerator.writeFieldName("priceFilterDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRICEFILTERDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.priceFilterDetails, jsonGenerator, true);
    }
    List<GetGoodkartSearchResultResponse.ProductPackagesBean> lslist2 = object.productPackages;
    // An empty list is still written, as an empty array, and reads back as an empty list. A null
    // list writes no key at all.
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("productPackages");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.ProductPackagesBean _item : lslist2) {
        if (_item != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRODUCTPACKAGESBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.sortingDetails != null) {
      jsonGenerator.writeFieldName("sortingDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_SORTINGDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.sortingDetails, jsonGenerator, true);
    }
    List<SwanConfiguration> lslist3 = object.swanConfigurationList;
    if (lslist3 != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration _item : lslist3) {
        if (_item != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // The base mapper is given false so it writes its fields into this open object rather than a
    // nested one. It must run before the closing brace below.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
