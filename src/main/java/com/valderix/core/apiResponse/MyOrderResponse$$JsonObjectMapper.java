/*
 * Maps MyOrderResponse to and from JSON by streaming tokens through a Jackson parser or generator.
 * parse walks the top-level object key by key and hands each value to parseField. parseField fills
 * data, myOrders, orderStatusFilters and swanConfiguration through the nested bean mappers, and
 * passes every other key to the mapper for BaseResponseModel. serialize writes the same four
 * fields, then has the parent mapper add its fields to the same object before closing it.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class MyOrderResponse$$JsonObjectMapper extends JsonMapper<MyOrderResponse> {
  /**
   * Parent mapper, used for keys this class does not name and to write the inherited fields;
   * looked up once when the class loads.
   */
  private static final JsonMapper<BaseResponseModel> PARENT_OBJECT_MAPPER = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * One mapper per nested bean type, shared by parse and serialize for every element.
   */
  private static final JsonMapper<MyOrderResponse.MyOrdersBean> COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_MYORDERSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderResponse.MyOrdersBean.class);
  private static final JsonMapper<MyOrderResponse.SwanConfigurationBean> COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderResponse.SwanConfigurationBean.class);
  private static final JsonMapper<MyOrderResponse.OrderStatusFiltersBean> COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_ORDERSTATUSFILTERSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderResponse.OrderStatusFiltersBean.class);
  private static final JsonMapper<MyOrderResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MyOrderResponse.DataBean.class);

  /**
   * Returns null instead of an instance when the value is not a JSON object, so a caller reading a
   * field or an array element must accept null.
   */
  @Override
  public MyOrderResponse parse(JsonParser jsonParser) throws IOException {
    MyOrderResponse instance = new MyOrderResponse();
    // A fresh parser has no current token yet; stepping once puts it on the first token so the
    // object check below sees real input.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as an array is skipped in full, leaving the parser on its last token
    // so the caller's next step moves past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unread START_OBJECT or START_ARRAY (an unknown key, or
      // an object given for a list field), this skips to its matching end; after a consumed array
      // the parser sits on END_ARRAY, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Duplicate keys are applied in order, so the last one wins; a list field is replaced, not
   * appended to.
   */
  @Override
  public void parseField(MyOrderResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("myOrders".equals(fieldName)) {
      // Only a JSON array builds a list: for "myOrders": [ {...}, null ] the loop stops at
      // END_ARRAY and yields a two-item list whose second item is null, because the element mapper
      // returns null for non-objects.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<MyOrderResponse.MyOrdersBean> collection = new java.util.ArrayList<MyOrderResponse.MyOrdersBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_MYORDERSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.myOrders = collection;
      } else {
        // Any non-array value, including an object or a number, clears the field to null.
        instance.myOrders = null;
      }
    } else if ("orderStatusFilters".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<MyOrderResponse.OrderStatusFiltersBean> collection = new java.util.ArrayList<MyOrderResponse.OrderStatusFiltersBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_ORDERSTATUSFILTERSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.orderStatusFilters = collection;
      } else {
        instance.orderStatusFilters = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.ArrayList<MyOrderResponse.SwanConfigurationBean> collection = new java.util.ArrayList<MyOrderResponse.SwanConfigurationBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.swanConfiguration = collection;
      } else {
        instance.swanConfiguration = null;
      }
    } else {
      // Unmatched keys fall through to the parent mapper, so fields declared on BaseResponseModel
      // are still read.
      PARENT_OBJECT_MAPPER.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(MyOrderResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted instead of written as JSON null.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    java.util.List<MyOrderResponse.MyOrdersBean> lslist = object.myOrders;
    if (lslist != null) {
      jsonGenerator.writeFieldName("myOrders");
      jsonGenerator.writeStartArray();
      for (MyOrderResponse.MyOrdersBean lsobject : lslist) {
        // Null list items are dropped, so a list parsed from [order, null] is written back as a
        // one-item array.
        if (lsobject != null) {
          COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_MYORDERSBEAN__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<MyOrderResponse.OrderStatusFiltersBean> lslist1 = object.orderStatusFilters;
    if (lslist1 != null) {
      jsonGenerator.writeFieldName("orderStatusFilters");
      jsonGenerator.writeStartArray();
      for (MyOrderResponse.OrderStatusFiltersBean lsobject : lslist1) {
        if (lsobject != null) {
          COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_ORDERSTATUSFILTERSBEAN__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    java.util.List<MyOrderResponse.SwanConfigurationBean> lslist2 = object.swanConfiguration;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (MyOrderResponse.SwanConfigurationBean lsobject : lslist2) {
        if (lsobject != null) {
          COM_VALDERIX_CORE_APIRESPONSE_MYORDERRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false makes the parent write its fields into the object already opened here; this
    // must run before writeEndObject or they would fall outside it.
    PARENT_OBJECT_MAPPER.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
