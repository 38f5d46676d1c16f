/*
 * Converts the response JSON to a GetGoodkartWidgetsResponse and back using Jackson's streaming
 * parser and generator. parse walks the top-level object one key at a time and passes each key to
 * parseField. parseField fills data and productWidgets through the nested bean mappers and hands
 * every other key to the BaseResponseModel mapper. serialize writes the two own fields, then the
 * parent's fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.DataBean;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodkartWidgetsResponse$$JsonObjectMapper extends JsonMapper<GetGoodkartWidgetsResponse> {
  /**
   * Any key not matched in parseField goes through this mapper, so fields declared on
   * BaseResponseModel are read and written by it.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<DataBean> DATA_BEAN_MAPPER = LoganSquare.mapperFor(DataBean.class);
  private static final JsonMapper<ProductWidgetsBean> PRODUCT_WIDGETS_BEAN_MAPPER = LoganSquare.mapperFor(ProductWidgetsBean.class);

  @Override
  public GetGoodkartWidgetsResponse parse(JsonParser jsonParser) throws IOException {
    GetGoodkartWidgetsResponse instance = new GetGoodkartWidgetsResponse();
    // A parser that has read nothing yet has no current token, so one step moves it onto the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null or an array, yields null. skipChildren
    // jumps over an array's contents so the caller's loop can continue.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This only does work when parseField left an object or array unconsumed, as for an unknown
      // key the parent ignores. It skips to the matching end so the next token is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartWidgetsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = DATA_BEAN_MAPPER.parse(jsonParser);
    }
    else if ("productWidgets".equals(fieldName)) {
      // Any non-array value, including JSON null, leaves productWidgets null rather than an empty
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductWidgetsBean> list = new ArrayList<ProductWidgetsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects come back as null and are still added, so [{...}, 3]
          // gives a list of two whose second item is null.
          ProductWidgetsBean item = PRODUCT_WIDGETS_BEAN_MAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.productWidgets = list;
      } else {
        instance.productWidgets = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetGoodkartWidgetsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      DATA_BEAN_MAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<ProductWidgetsBean> lslist = object.productWidgets;
    if (lslist != null) {
      jsonGenerator.writeFieldName("productWidgets");
      jsonGenerator.writeStartArray();
      for (ProductWidgetsBean _item : lslist) {
        if (_item != null) {
          PRODUCT_WIDGETS_BEAN_MAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // With false, the parent writes into this same object instead of opening its own, so this call
    // must stay between the start and end writes.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
