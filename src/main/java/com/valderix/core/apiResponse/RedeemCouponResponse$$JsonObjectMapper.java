/*
 * Converts RedeemCouponResponse to and from JSON. parse walks the object's keys. parseField fills
 * five string fields, sends "data" to the Data mapper, and passes every other key to the
 * BaseResponseModel mapper. serialize writes each field that is not null, then lets the parent
 * mapper add its fields before the closing brace, when braces are requested.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class RedeemCouponResponse$$JsonObjectMapper extends JsonMapper<RedeemCouponResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  /**
   * Data declares no fields, so this mapper only decides whether the data field ends up null or
   * holds an empty instance.
   */
  private static final JsonMapper<RedeemCouponResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_REDEEMCOUPONRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(RedeemCouponResponse.Data.class);

  @Override
  public RedeemCouponResponse parse(JsonParser jsonParser) throws IOException {
    RedeemCouponResponse instance = new RedeemCouponResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as null or an array, gives null instead of a
    // partly filled response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Discards nested values that parseField left unread, such as an unknown key holding an
      // object, so the loop stays on field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RedeemCouponResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("consultationType".equals(fieldName)) {
      // Each string field takes JSON null as null and stores a number or boolean as its text.
      instance.consultationType = jsonParser.getValueAsString(null);
    } else if ("data".equals(fieldName)) {
      // An object value gives an empty Data, and null or any other value gives null. The field
      // therefore only records whether "data" held an object.
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_REDEEMCOUPONRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("deepLink".equals(fieldName)) {
      instance.deepLink = jsonParser.getValueAsString(null);
    } else if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("packageType".equals(fieldName)) {
      instance.packageType = jsonParser.getValueAsString(null);
    } else if ("username".equals(fieldName)) {
      instance.username = jsonParser.getValueAsString(null);
    } else {
      // Inherited or unknown keys go here. What the parent keeps is decided by its own mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(RedeemCouponResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.consultationType != null) {
      jsonGenerator.writeStringField("consultationType", object.consultationType);
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_REDEEMCOUPONRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }

    if (object.deepLink != null) {
      jsonGenerator.writeStringField("deepLink", object.deepLink);
    }

    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }

    if (object.packageType != null) {
      jsonGenerator.writeStringField("packageType", object.packageType);
    }

    if (object.username != null) {
      jsonGenerator.writeStringField("username", object.username);
    }

    // Passes false so the parent's fields are written into this object instead of a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
