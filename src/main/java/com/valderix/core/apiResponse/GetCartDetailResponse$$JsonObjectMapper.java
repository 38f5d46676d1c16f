/*
 * Converts between JSON and GetCartDetailResponse using a streaming Jackson parser and generator.
 * parse reads one JSON object key by key and hands each value to parseField. parseField fills the
 * four fields declared on this class, passes the nested objects to the CartDetailsBean and
 * DataBean mappers, and sends any other key to the BaseResponseModel mapper. serialize writes the
 * same keys and then has the base mapper add its fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetCartDetailResponse$$JsonObjectMapper extends JsonMapper<GetCartDetailResponse> {
  /**
   * These mappers are looked up once when the class loads and are shared by every call. The base
   * mapper handles the fields inherited from BaseResponseModel.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<GetCartDetailResponse.CartDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCartDetailResponse.CartDetailsBean.class);
  private static final JsonMapper<GetCartDetailResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCartDetailResponse.DataBean.class);

  @Override 
  public GetCartDetailResponse parse(JsonParser jsonParser) throws IOException {
    GetCartDetailResponse instance = new GetCartDetailResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any token other than an object start, such as a JSON null, yields null rather than an empty
    // response. If the value is an array, skipChildren consumes it first.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, the parser must stand on the last token of the value. skipChildren steps
      // over an object or array that was left unread. It does nothing for a scalar, or for an
      // object that a nested mapper has already closed.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(GetCartDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cartDetails".equals(fieldName)) {
      instance.cartDetails = COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("lcPointsToApply".equals(fieldName)) {
      // A missing key leaves the default 0, and a non-numeric value gives 0, so a 0 here does not
      // tell absent from zero.
      instance.lcPointsToApply = jsonParser.getValueAsInt();
    } else if ("totalItems".equals(fieldName)) {
      instance.totalItems = jsonParser.getValueAsInt();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override 
  public void serialize(GetCartDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cartDetails != null) {
      jsonGenerator.writeFieldName("cartDetails");
      COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN__JSONOBJECTMAPPER.serialize(object.cartDetails, jsonGenerator, true);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("lcPointsToApply", object.lcPointsToApply);
    jsonGenerator.writeNumberField("totalItems", object.totalItems);
    // Passing false makes the base mapper write its fields into this still-open object, so this
    // call must come before writeEndObject.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
