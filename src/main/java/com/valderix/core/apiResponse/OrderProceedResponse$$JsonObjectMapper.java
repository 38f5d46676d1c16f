/*
 * Converts JSON to and from OrderProceedResponse: two booleans, a nested data object read by the
 * Data mapper, and three strings, with every other key passed to the BaseResponseModel mapper.
 * parse drives a per-key loop into parseField. serialize writes this class's fields, then the
 * parent's fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderProceedResponse$$JsonObjectMapper extends JsonMapper<OrderProceedResponse> {
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  private static final JsonMapper<OrderProceedResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_ORDERPROCEEDRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderProceedResponse.Data.class);

  @Override
  public OrderProceedResponse parse(JsonParser jsonParser) throws IOException {
    OrderProceedResponse instance = new OrderProceedResponse();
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
  public void parseField(OrderProceedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("consult".equals(fieldName)) {
      // consult is a primitive boolean, so JSON null, text or an object all read as false through
      // getValueAsBoolean, and an absent key leaves the default false.
      instance.consult = jsonParser.getValueAsBoolean();
    } else if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_ORDERPROCEEDRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("dLink".equals(fieldName)) {
      // The JSON key dLink lands in the field deepLink.
      instance.deepLink = jsonParser.getValueAsString(null);
    } else if ("makeNextPayment".equals(fieldName)) {
      instance.makeNextPayment = jsonParser.getValueAsBoolean();
    } else if ("packageCode".equals(fieldName)) {
      // The top-level packageCode and packageType are separate from the keys of the same name
      // inside data; each is read only from its own level.
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("packageType".equals(fieldName)) {
      instance.packageType = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderProceedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two booleans are written on every call, even when false, because a primitive has no null
    // to skip on. A response parsed without consult therefore writes consult false.
    jsonGenerator.writeBooleanField("consult", object.consult);
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_ORDERPROCEEDRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    if (object.deepLink != null) {
      jsonGenerator.writeStringField("dLink", object.deepLink);
    }
    jsonGenerator.writeBooleanField("makeNextPayment", object.makeNextPayment);
    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }
    if (object.packageType != null) {
      jsonGenerator.writeStringField("packageType", object.packageType);
    }
    // Parent fields follow this class's fields inside the same braces; false stops the parent
    // mapper from opening a second object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
