/*
 * Converts one search-result entry, made of type and name strings and a list of package details,
 * to and from JSON. parse walks the object's keys and calls parseField, which reads the strings
 * directly and fills packageDetails by running the PackageDetailsBean mapper over each array
 * element. serialize writes name, then the non-null package entries, then type, leaving out null
 * fields. The search response mapper calls it once per searchResult element.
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

public final class GetGoodkartSearchResponse$SearchResultBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResponse.SearchResultBean> {
  /**
   * Shared by every call for both parsing and writing package entries.
   */
  private static final JsonMapper<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN_PACKAGEDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.class);

  @Override
  public GetGoodkartSearchResponse.SearchResultBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResponse.SearchResultBean instance = new GetGoodkartSearchResponse.SearchResultBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element returns null, and the calling list code still adds that null to
    // searchResult.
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
  public void parseField(GetGoodkartSearchResponse.SearchResultBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("packageDetails".equals(fieldName)) {
      // Only an array makes a list: [] gives an empty list, while "packageDetails": null or a
      // string leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean> collection = new ArrayList<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean>();
        // Each element mapper consumes its element through its closing token, so this nextToken
        // always reaches the next element or END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean item;
          item = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN_PACKAGEDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          // Elements that are not objects are added as null, so the list length matches the JSON
          // array length.
          collection.add(item);
        }
        instance.packageDetails = collection;
      } else {
        instance.packageDetails = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResponse.SearchResultBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    List<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean> packageDetailsList = object.packageDetails;
    if (packageDetailsList != null) {
      jsonGenerator.writeFieldName("packageDetails");
      // An empty list writes "packageDetails": [] while a null list writes nothing, so the two
      // stay distinct after a round trip.
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean packageDetailsElement : packageDetailsList) {
        // Null entries are left out, so the written array can be shorter than the list.
        if (packageDetailsElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN_PACKAGEDETAILSBEAN__JSONOBJECTMAPPER.serialize(packageDetailsElement, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // type is written after the array, so output keys always come in the order name,
    // packageDetails, type whatever the input order was.
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
