/*
 * Converts a discount filter group between JSON and DiscountFilterDetailsBean: its type and name
 * strings plus a discountFilter array whose entries go through the DiscountFilterBean mapper.
 * serialize writes the same three names that parseField reads, so a group keeps its shape when
 * read and written again, apart from null entries. Unknown fields are ignored, since no base
 * mapper is involved.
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

public final class GetGoodkartSearchResultResponse$DiscountFilterDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.DiscountFilterDetailsBean> {
  /**
   * Entry mapper, looked up once at class load.
   */
  private static final JsonMapper<GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DISCOUNTFILTERDETAILSBEAN_DISCOUNTFILTERBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean.class);

  @Override
  public GetGoodkartSearchResultResponse.DiscountFilterDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.DiscountFilterDetailsBean instance = new GetGoodkartSearchResultResponse.DiscountFilterDetailsBean();
    // Starts a fresh parser on its first token; one already positioned by an outer mapper is not
    // moved.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other non-object is skipped and read as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After an unknown field this skips its nested value; after the array handler the parser is
      // already on END_ARRAY and nothing happens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.DiscountFilterDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      // Numbers and booleans come back as their text; JSON null gives null.
      instance.type = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("discountFilter".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean> collection1 = new ArrayList<GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean>();
        // Each entry is parsed in place; an entry that is not an object is added as null, e.g. [
        // {...}, 3 ] gives a two-item list whose second item is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DISCOUNTFILTERDETAILSBEAN_DISCOUNTFILTERBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.discountFilter = collection1;
      } else {
        // Any non-array value, JSON null included, sets the list to null.
        instance.discountFilter = null;
      }
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.DiscountFilterDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    final List<GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean> ldiscountFilter = object.discountFilter;
    // A null list omits the key; an empty one is written as [].
    if (ldiscountFilter != null) {
      jsonGenerator.writeFieldName("discountFilter");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.DiscountFilterDetailsBean.DiscountFilterBean element : ldiscountFilter) {
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_DISCOUNTFILTERDETAILSBEAN_DISCOUNTFILTERBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
