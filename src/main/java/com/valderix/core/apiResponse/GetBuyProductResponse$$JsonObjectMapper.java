/*
 * Converts GetBuyProductResponse to and from JSON. parse steps through the object's keys, and
 * parseField sends data and productDetail to their own mappers and every other key to the
 * BaseResponseModel mapper. serialize writes the two nested objects first, then the parent's
 * fields, all into the same object. The mappers are fetched once at class load.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetBuyProductResponse$$JsonObjectMapper extends JsonMapper<GetBuyProductResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetBuyProductResponse.ProductDetailBean> COM_VALDERIX_CORE_APIRESPONSE_GETBUYPRODUCTRESPONSE_PRODUCTDETAILBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetBuyProductResponse.ProductDetailBean.class);
  private static final JsonMapper<GetBuyProductResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETBUYPRODUCTRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetBuyProductResponse.DataBean.class);

  @Override
  public GetBuyProductResponse parse(JsonParser jsonParser) throws IOException {
    GetBuyProductResponse instance = new GetBuyProductResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as null, is skipped and the method returns
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps over object or array values that parseField did not consume; after a
      // nested mapper has read its object, the call is a no-op.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetBuyProductResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      // A value that is not an object, JSON null included, makes the nested mapper return null, so
      // the field is null rather than an empty bean.
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETBUYPRODUCTRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("productDetail".equals(fieldName)) {
      instance.productDetail = COM_VALDERIX_CORE_APIRESPONSE_GETBUYPRODUCTRESPONSE_PRODUCTDETAILBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      // Keys other than data and productDetail go to the parent mapper, which sets any
      // BaseResponseModel fields it recognises.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetBuyProductResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETBUYPRODUCTRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    // A null productDetail is omitted, not written as JSON null.
    if (object.productDetail != null) {
      jsonGenerator.writeFieldName("productDetail");
      COM_VALDERIX_CORE_APIRESPONSE_GETBUYPRODUCTRESPONSE_PRODUCTDETAILBEAN__JSONOBJECTMAPPER.serialize(object.productDetail, jsonGenerator, true);
    }

    // false makes the parent write only its fields, without braces, inside the object opened
    // above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
