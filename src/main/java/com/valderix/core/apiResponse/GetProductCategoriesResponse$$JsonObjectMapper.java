/*
 * Maps GetProductCategoriesResponse to and from JSON with the same object walk as the other
 * response mappers, but it handles two nested keys. "categoryDetails" goes to the mapper for
 * GetGoodkartConfigResponse.CategoryDetailsBean, and "data" goes to this response's own DataBean
 * mapper. Every remaining key falls through to the BaseResponseModel mapper.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetProductCategoriesResponse$$JsonObjectMapper extends JsonMapper<GetProductCategoriesResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetProductCategoriesResponse.DataBean> dataBeanMapper = LoganSquare.mapperFor(GetProductCategoriesResponse.DataBean.class);
  /**
   * categoryDetails reuses a bean type declared in GetGoodkartConfigResponse, so changes to that
   * class change what this response reads and writes.
   */
  private static final JsonMapper<GetGoodkartConfigResponse.CategoryDetailsBean> categoryDetailsBeanMapper = LoganSquare.mapperFor(GetGoodkartConfigResponse.CategoryDetailsBean.class);

  @Override
  public GetProductCategoriesResponse parse(JsonParser jsonParser) throws IOException {
    GetProductCategoriesResponse instance = new GetProductCategoriesResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A body that is not a JSON object is consumed and produces null, not an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Nested mappers leave the parser on their closing token, where skipChildren does nothing;
      // it only moves past objects or arrays that were not consumed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductCategoriesResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("categoryDetails".equals(fieldName)) {
      instance.categoryDetails = categoryDetailsBeanMapper.parse(jsonParser);
    }
    else if ("data".equals(fieldName)) {
      instance.data = dataBeanMapper.parse(jsonParser);
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetProductCategoriesResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null nested beans are left out entirely, so the output has "categoryDetails" before "data",
    // followed by the parent's fields.
    if (object.categoryDetails != null) {
      jsonGenerator.writeFieldName("categoryDetails");
      categoryDetailsBeanMapper.serialize(object.categoryDetails, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataBeanMapper.serialize(object.data, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
