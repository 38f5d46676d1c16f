/*
 * Converts GetOffersResponse.OffersBeanX, a pair of heading strings plus a list of offers, between
 * JSON and objects. parse positions the parser on the object and feeds each key to parseField. The
 * offers array is read element by element through the OffersBean mapper, which stops on each
 * element's closing token so the loop can advance to the next one. serialize writes the headings
 * and then the list, leaving out null fields.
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

public final class GetOffersResponse$OffersBeanX$$JsonObjectMapper extends JsonMapper<GetOffersResponse.OffersBeanX> {
  /**
   * Nested mapper resolved once from LoganSquare and reused for every element of the offers array,
   * in both directions.
   */
  private static final JsonMapper<GetOffersResponse.OffersBeanX.OffersBean> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_OFFERSBEANX_OFFERSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.OffersBeanX.OffersBean.class);

  @Override
  public GetOffersResponse.OffersBeanX parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse.OffersBeanX instance = new GetOffersResponse.OffersBeanX();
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
  public void parseField(GetOffersResponse.OffersBeanX instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("headingName".equals(fieldName)) {
      instance.headingName = jsonParser.getValueAsString(null);
    } else if ("headingStatement".equals(fieldName)) {
      instance.headingStatement = jsonParser.getValueAsString(null);
    } else if ("offers".equals(fieldName)) {
      // Each nextToken moves onto the next element's first token, and the loop stops at the
      // closing bracket, so [{...},{...}] yields two OffersBean entries. A non-array value such as
      // null or an object leaves offers null, and parse then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetOffersResponse.OffersBeanX.OffersBean> list = new ArrayList<GetOffersResponse.OffersBeanX.OffersBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetOffersResponse.OffersBeanX.OffersBean item = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_OFFERSBEANX_OFFERSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.offers = list;
      } else {
        instance.offers = null;
      }
    }
  }

  @Override
  public void serialize(GetOffersResponse.OffersBeanX object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.headingName != null) {
      jsonGenerator.writeStringField("headingName", object.headingName);
    }
    if (object.headingStatement != null) {
      jsonGenerator.writeStringField("headingStatement", object.headingStatement);
    }

    List<GetOffersResponse.OffersBeanX.OffersBean> lister = object.offers;

    // An empty list still produces "offers": [], and only a null list omits the key. Null entries
    // are not written, so the written array can be shorter than the list.
    if (lister != null) {
      jsonGenerator.writeFieldName("offers");
      jsonGenerator.writeStartArray();

      for (GetOffersResponse.OffersBeanX.OffersBean lisElement : lister) {
        if (lisElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_OFFERSBEANX_OFFERSBEAN__JSONOBJECTMAPPER.serialize(lisElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    // Closes the object only if this call opened it, keeping the braces balanced for callers that
    // pass false.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
