/*
 * Maps one tpo offer entry, GetOffersResponse.TpoBean.OffersBeanXX, in the same way as the
 * OffersBean mapper: three strings, two string arrays and a media array. parse validates the
 * object and routes each key through parseField. parseField reads scalars as text and builds a
 * list for each array key, handing media elements to the nested MediaBean mapper. serialize writes
 * couponCode, media, name, statement, tnc and topDisplay in that order, omitting null fields and
 * null list entries.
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

public final class GetOffersResponse$TpoBean$OffersBeanXX$$JsonObjectMapper extends JsonMapper<GetOffersResponse.TpoBean.OffersBeanXX> {
  /**
   * Mapper for media elements, looked up once and reused for each element.
   */
  private static final JsonMapper<GetOffersResponse.TpoBean.OffersBeanXX.MediaBean> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN_OFFERSBEANXX_MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.TpoBean.OffersBeanXX.MediaBean.class);

  @Override
  public GetOffersResponse.TpoBean.OffersBeanXX parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse.TpoBean.OffersBeanXX instance = new GetOffersResponse.TpoBean.OffersBeanXX();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null or scalar element of the tpo offers array ends here and becomes a null entry in that
    // list.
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
  public void parseField(GetOffersResponse.TpoBean.OffersBeanXX instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("couponCode".equals(fieldName)) {
      instance.couponCode = jsonParser.getValueAsString(null);
    } else if ("media".equals(fieldName)) {
      // media is read only when the value is an array, with one MediaBean per element and null
      // elements kept as null. Any other value, such as JSON null, sets media to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetOffersResponse.TpoBean.OffersBeanXX.MediaBean> list = new ArrayList<GetOffersResponse.TpoBean.OffersBeanXX.MediaBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetOffersResponse.TpoBean.OffersBeanXX.MediaBean item = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN_OFFERSBEANXX_MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.media = list;
      } else {
        instance.media = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("statement".equals(fieldName)) {
      // Each element is stored as its string value, so [1, "x"] becomes ["1", "x"] and a JSON null
      // element becomes null. A non-array value gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);
          list.add(item);
        }
        instance.statement = list;
      } else {
        instance.statement = null;
      }
    } else if ("tnc".equals(fieldName)) {
      // Read under the same rules as statement.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item = jsonParser.getValueAsString(null);
          list.add(item);
        }
        instance.tnc = list;
      } else {
        instance.tnc = null;
      }
    } else if ("topDisplay".equals(fieldName)) {
      // Booleans and numbers are stored as their text, and JSON null gives null.
      instance.topDisplay = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetOffersResponse.TpoBean.OffersBeanXX object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.couponCode != null) {
      jsonGenerator.writeStringField("couponCode", object.couponCode);
    }

    List<GetOffersResponse.TpoBean.OffersBeanXX.MediaBean> lister = object.media;

    // The key is written only for a non-null list. Null media elements are skipped, so the output
    // array can be shorter than the list.
    if (lister != null) {
      jsonGenerator.writeFieldName("media");
      jsonGenerator.writeStartArray();

      for (GetOffersResponse.TpoBean.OffersBeanXX.MediaBean lisElement : lister) {
        if (lisElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN_OFFERSBEANXX_MEDIABEAN__JSONOBJECTMAPPER.serialize(lisElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    List<String> lister2 = object.statement;

    // Null strings are dropped, so a list ["a", null, "b"] is written as ["a", "b"].
    if (lister2 != null) {
      jsonGenerator.writeFieldName("statement");
      jsonGenerator.writeStartArray();

      for (String lisElement : lister2) {
        if (lisElement != null) {
          jsonGenerator.writeString(lisElement);
        }
      }

      jsonGenerator.writeEndArray();
    }

    List<String> lister3 = object.tnc;

    // Written under the same rules as statement.
    if (lister3 != null) {
      jsonGenerator.writeFieldName("tnc");
      jsonGenerator.writeStartArray();

      for (String lisElement : lister3) {
        if (lisElement != null) {
          jsonGenerator.writeString(lisElement);
        }
      }

      jsonGenerator.writeEndArray();
    }
    if (object.topDisplay != null) {
      jsonGenerator.writeStringField("topDisplay", object.topDisplay);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
