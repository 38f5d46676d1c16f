/*
 * Converts the GetGoodkartConfigResponse JSON object to and from the response class, using a
 * streaming Jackson parser and generator. parse steps through the object's keys and hands each one
 * to parseField. parseField fills the four own fields through the nested mappers held in static
 * fields, and passes every other key to the BaseResponseModel mapper. serialize writes the own
 * fields first, then lets the parent mapper add its fields inside the same object. The nested
 * mappers are looked up once, when the class loads, and reused on every call.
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

public final class GetGoodkartConfigResponse$$JsonObjectMapper extends JsonMapper<GetGoodkartConfigResponse> {
  /**
   * Mapper for the BaseResponseModel superclass: it receives the keys this class does not handle
   * while parsing, and it writes the inherited fields while serializing.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetGoodkartConfigResponse.SwanConfigurationBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.SwanConfigurationBean.class);
  private static final JsonMapper<GetGoodkartConfigResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.DataBean.class);
  private static final JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.CategoryDetailsBean.class);
  private static final JsonMapper<GetGoodkartConfigResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.EcomConfigBean.class);

  @Override
  public GetGoodkartConfigResponse parse(JsonParser jsonParser) throws IOException {
    GetGoodkartConfigResponse instance = new GetGoodkartConfigResponse();
    // A parser that has not been advanced yet has no current token, so it is moved to the first
    // one. A parser already sitting on the object, as when another mapper calls this one, is left
    // where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, JSON null or an array included, is stepped over and yields
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, moves onto its value and lets parseField consume it. skipChildren
    // then jumps past an object or array value that parseField left unread. It does nothing for a
    // scalar or an already consumed value, so the next nextToken lands on the following key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartConfigResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categoryDetails".equals(fieldName)) {
      instance.categoryDetails = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("ecomConfig".equals(fieldName)) {
      // A JSON null or any other non-array value sets the list to null. Elements that are not
      // objects come back from the element mapper as null and are still added, so [{"code":"a"},
      // null] gives a list of two.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartConfigResponse.EcomConfigBean> collection1 = new ArrayList<GetGoodkartConfigResponse.EcomConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartConfigResponse.EcomConfigBean item1;
          item1 = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.ecomConfig = collection1;
      } else {
        instance.ecomConfig = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      // Same array handling as ecomConfig: a non-array value gives null, and non-object elements
      // become null entries.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartConfigResponse.SwanConfigurationBean> collection1 = new ArrayList<GetGoodkartConfigResponse.SwanConfigurationBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartConfigResponse.SwanConfigurationBean item1;
          item1 = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.swanConfiguration = collection1;
      } else {
        instance.swanConfiguration = null;
      }
    } else {
      // Keys not matched above go to the superclass mapper; keys it does not know either are
      // skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodkartConfigResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when another mapper has already opened the surrounding object and
    // only wants the fields appended.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so parsing the output leaves them
    // null again.
    if (object.categoryDetails != null) {
      jsonGenerator.writeFieldName("categoryDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_CATEGORYDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.categoryDetails, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<GetGoodkartConfigResponse.EcomConfigBean> lslist1 = object.ecomConfig;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("ecomConfig");
      jsonGenerator.writeStartArray();
      for (GetGoodkartConfigResponse.EcomConfigBean lslistitem1 : lslist1) {
        // Null list entries are dropped, so the two-element list from the example above is written
        // back with one element.
        if (lslistitem1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<GetGoodkartConfigResponse.SwanConfigurationBean> lslist7 = object.swanConfiguration;
    if (lslist7 != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (GetGoodkartConfigResponse.SwanConfigurationBean lslistitem7 : lslist7) {
        if (lslistitem7 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER.serialize(lslistitem7, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write its fields into this object instead of a nested one;
    // this must happen before writeEndObject closes it.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
