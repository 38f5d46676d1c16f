/*
 * Converts an offer filter group between JSON and OfferFilterDetailsBean: type and name strings
 * plus an offerFilter array whose entries go through the OfferFilterBean mapper. The array is
 * stored in the Java field offerFilterBeans but read and written under the JSON name offerFilter,
 * so both directions use the same key. Other fields are ignored, as no base mapper is involved.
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

public final class GetGoodkartSearchResultResponse$OfferFilterDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.OfferFilterDetailsBean> {
  /**
   * Entry mapper, looked up once at class load.
   */
  private static final JsonMapper<GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_OFFERFILTERDETAILSBEAN_OFFERFILTERBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean.class);

  @Override
  public GetGoodkartSearchResultResponse.OfferFilterDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.OfferFilterDetailsBean instance = new GetGoodkartSearchResultResponse.OfferFilterDetailsBean();
    // Only a parser with no current token is advanced; one already on a nested value stays put.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object is skipped whole and yields null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value under an unknown name; after the array handler the parser is on
      // END_ARRAY and this is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.OfferFilterDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("offerFilter".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean> collection1 = new ArrayList<GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean>();
        // Elements that are not objects come back as null from the entry mapper and are kept, e.g.
        // [ {...}, null ] gives two items.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_OFFERFILTERDETAILSBEAN_OFFERFILTERBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.offerFilterBeans = collection1;
      } else {
        // A JSON null or other non-array value gives a null list, the same as an absent key.
        instance.offerFilterBeans = null;
      }
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.OfferFilterDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    final List<GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean> lofferFilterBeans = object.offerFilterBeans;
    if (lofferFilterBeans != null) {
      // Written under offerFilter, the name parseField reads, not the Java field name.
      jsonGenerator.writeFieldName("offerFilter");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.OfferFilterDetailsBean.OfferFilterBean element : lofferFilterBeans) {
        // Null entries are dropped, so they do not come back on a later read.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESULTRESPONSE_OFFERFILTERDETAILSBEAN_OFFERFILTERBEAN__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
