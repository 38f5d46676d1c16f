/*
 * Converts a GetOffersResponse to and from JSON using a streaming Jackson parser and generator,
 * and hands each nested object to its own LoganSquare mapper. parse walks the top-level object key
 * by key and passes each value to parseField. parseField fills one of the five own fields, or
 * passes an unknown key to the BaseResponseModel mapper so inherited fields are read too.
 * serialize writes the own fields, skipping nulls, then lets the parent mapper append inherited
 * fields inside the same braces. The nested mappers are resolved once, in static initializers, and
 * shared by every call.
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

public final class GetOffersResponse$$JsonObjectMapper extends JsonMapper<GetOffersResponse> {
  /**
   * Mapper for the superclass. While parsing it receives any key this class does not handle. While
   * writing it is called with writeStartAndEnd false, so its fields go into this object rather
   * than into a nested one.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetOffersResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.DataBean.class);
  private static final JsonMapper<GetOffersResponse.TpoBean> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.TpoBean.class);
  private static final JsonMapper<GetOffersResponse.OffersBeanX> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_OFFERSBEANX__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.OffersBeanX.class);
  private static final JsonMapper<GetOffersResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetOffersResponse.EcomConfigBean.class);
  private static final JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.CategoryDetailsBean.class);

  @Override
  public GetOffersResponse parse(JsonParser jsonParser) throws IOException {
    GetOffersResponse instance = new GetOffersResponse();
    // A fresh parser has no current token yet, so advancing once puts it on the opening brace. If
    // a caller already positioned the parser on the value, the token is left as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as JSON null or a string, is skipped whole and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. Reading the name and then advancing leaves the
    // parser on the value that parseField expects.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the value was an object or array that nothing consumed, such as an unknown nested
      // value, this moves past its matching end so the next nextToken reads the following key.
      // Nested mappers already stop on their closing token, and on scalars this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetOffersResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categoryDetails".equals(fieldName)) {
      instance.categoryDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("ecomConfig".equals(fieldName)) {
      // ecomConfig is read only from an array. Any other value, including JSON null, sets the
      // field to null, and an empty array gives an empty list. A null element parses to null
      // through the element mapper and is kept in the list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetOffersResponse.EcomConfigBean> list = new ArrayList<GetOffersResponse.EcomConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetOffersResponse.EcomConfigBean item = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.ecomConfig = list;
      } else {
        instance.ecomConfig = null;
      }
    } else if ("offers".equals(fieldName)) {
      instance.offers = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_OFFERSBEANX__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("tpo".equals(fieldName)) {
      instance.tpo = COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys not matched above go to the base model mapper. Whether they land anywhere depends on
      // that mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetOffersResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // When false, only the fields are written, so a caller can place them inside an object it has
    // already opened. This method does exactly that with the parent mapper below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.categoryDetails != null) {
      jsonGenerator.writeFieldName("categoryDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.categoryDetails, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    List<GetOffersResponse.EcomConfigBean> lister = object.ecomConfig;

    // A null list writes no key, while an empty list writes an empty array. Null elements are
    // dropped, so a list [a, null, b] is written as a two-element array.
    if (lister != null) {
      jsonGenerator.writeFieldName("ecomConfig");
      jsonGenerator.writeStartArray();

      for (GetOffersResponse.EcomConfigBean lisElement : lister) {
        if (lisElement != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(lisElement, jsonGenerator, true);
        }
      }

      jsonGenerator.writeEndArray();
    }

    if (object.offers != null) {
      jsonGenerator.writeFieldName("offers");
      COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_OFFERSBEANX__JSONOBJECTMAPPER.serialize(object.offers, jsonGenerator, true);
    }
    if (object.tpo != null) {
      jsonGenerator.writeFieldName("tpo");
      COM_VALDERIX_CORE_APIRESPONSE_GETOFFERSRESPONSE_TPOBEAN__JSONOBJECTMAPPER.serialize(object.tpo, jsonGenerator, true);
    }
    // Inherited fields follow the own fields and share the same braces, because the parent is told
    // not to open or close an object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
