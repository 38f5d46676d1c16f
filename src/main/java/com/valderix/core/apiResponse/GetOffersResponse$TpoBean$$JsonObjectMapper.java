/*
 * Converts GetOffersResponse.TpoBean, which has the same shape as OffersBeanX: two heading strings
 * and an offers array, here holding OffersBeanXX elements. parse checks for an object and
 * dispatches each key to parseField. parseField reads the strings directly and builds the offers
 * list through the OffersBeanXX mapper. serialize writes the headings and then the list, leaving
 * out null values.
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

public final class GetOffersResponse$TpoBean$$JsonObjectMapper extends JsonMapper<GetOffersResponse.TpoBean> {
  /**
   * Element mapper for the offers array, resolved once and used by both parseField and serialize.
   */
  private static final JsonMapper<GetOffersResponse.TpoBean.OffersBeanXX> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN_OFFERSBEANXX__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.TpoBean.OffersBeanXX.class);

  @Override
  public GetOffersResponse.TpoBean parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse.TpoBean instance = new GetOffersResponse.TpoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A tpo value that is not an object, such as JSON null, leaves the response's tpo field null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField did not consume, such as one under an
      // unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOffersResponse.TpoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("headingName".equals(fieldName)) {
      instance.headingName = jsonParser.getValueAsString(null);
    } else if ("headingStatement".equals(fieldName)) {
      instance.headingStatement = jsonParser.getValueAsString(null);
    } else if ("offers".equals(fieldName)) {
      // An array value is read one element at a time, and each element mapper call ends on that
      // element's closing brace. Any other value, including null, sets offers to null, and an
      // empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetOffersResponse.TpoBean.OffersBeanXX> list = new ArrayList<GetOffersResponse.TpoBean.OffersBeanXX>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetOffersResponse.TpoBean.OffersBeanXX item = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN_OFFERSBEANXX__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.offers = list;
      } else {
        instance.offers = null;
      }
    }
  }

  @Override
  public void serialize(GetOffersResponse.TpoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.headingName != null) {
      jsonGenerator.writeStringField("headingName", object.headingName);
    }
    if (object.headingStatement != null) {
      jsonGenerator.writeStringField("headingStatement", object.headingStatement);
    }

    List<GetOffersResponse.TpoBean.OffersBeanXX> lister = object.offers;

    // A null list omits the key, while an empty list is written as []. Null elements are left out.
    if (lister != null) {
      jsonGenerator.writeFieldName("offers");
      jsonGenerator.writeStartArray();

      for (GetOffersResponse.TpoBean.OffersBeanXX lisElement : lister) {
        if (lisElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN_OFFERSBEANXX__JSONOBJECTMAPPER.serialize(lisElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
