/*
 * Converts a PriceFilterDetailsBean to and from a JSON object with the keys type, name and
 * priceFilter. parse walks the object's keys and hands each value to parseField, which fills one
 * field. Elements of the priceFilter array go to the PriceFilterBean mapper held in the static
 * field. serialize writes the same keys back, leaving out null strings and a null list.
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

public final class GetGoodkartSearchResultResponse$PriceFilterDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.PriceFilterDetailsBean> {
  /**
   * Looked up once when the class loads, and shared by parse and serialize for every element of
   * the priceFilter list.
   */
  private static final JsonMapper<GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRICEFILTERDETAILSBEAN_PRICEFILTERBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean.class);

  @Override
  public GetGoodkartSearchResultResponse.PriceFilterDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.PriceFilterDetailsBean instance = new GetGoodkartSearchResultResponse.PriceFilterDetailsBean();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // one. When this is called for a list element, the token is already START_OBJECT and this step
    // does nothing.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, yields null. skipChildren
    // steps over a whole array so the caller carries on after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over a nested object or array under a key that parseField ignored, so the next pass
      // of the loop reads a key. After a list has been consumed the token is END_ARRAY, and this
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.PriceFilterDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("priceFilter".equals(fieldName)) {
      // Only an array fills the list. Any other value, for example null, sets priceFilter to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean> collection1 = new ArrayList<GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element comes back from the nested mapper as null and is kept, so [null, {}]
          // gives a list of two items.
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRICEFILTERDETAILSBEAN_PRICEFILTERBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.priceFilter = collection1;
      } else {
        instance.priceFilter = null;
      }
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.PriceFilterDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    final List<GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean> lpriceFilter = object.priceFilter;
    if (lpriceFilter != null) {
      jsonGenerator.writeFieldName("priceFilter");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.PriceFilterDetailsBean.PriceFilterBean element : lpriceFilter) {
        // Null elements are dropped on output, so a list parsed from [null, {}] is written back
        // with one element.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_PRICEFILTERDETAILSBEAN_PRICEFILTERBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
