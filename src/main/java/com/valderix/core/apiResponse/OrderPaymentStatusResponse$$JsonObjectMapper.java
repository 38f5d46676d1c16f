/*
 * Converts order payment status JSON to and from OrderPaymentStatusResponse. Nested banner, status
 * and widget objects go to their own mappers, and every key this class does not know goes to the
 * BaseResponseModel mapper. parse walks the object one key at a time and routes each key to
 * parseField. serialize writes this class's non-null fields, then lets the parent mapper add its
 * fields into the same JSON object. The mapper fields are looked up once per class load and shared
 * by all calls.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class OrderPaymentStatusResponse$$JsonObjectMapper extends JsonMapper<OrderPaymentStatusResponse> {
  /**
   * Fills and writes the inherited BaseResponseModel fields. parseField falls through to it, and
   * serialize calls it last with writeStartAndEnd false so no second pair of braces is written.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  private static final JsonMapper<OrderPaymentStatusResponse.OrderPaymentStatusSRO> COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_ORDERPAYMENTSTATUSSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderPaymentStatusResponse.OrderPaymentStatusSRO.class);
  private static final JsonMapper<GetValderixCashResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetValderixCashResponse.EcomConfigBean.class);
  private static final JsonMapper<OrderPaymentStatusResponse.Banner> COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_BANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderPaymentStatusResponse.Banner.class);

  @Override
  public OrderPaymentStatusResponse parse(JsonParser jsonParser) throws IOException {
    OrderPaymentStatusResponse instance = new OrderPaymentStatusResponse();
    // A parser fresh from the input has no current token yet, so it is advanced once. A parser
    // handed in mid-stream already sits on the value and is left alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null, a number or an array, yields null.
    // skipChildren passes over a whole array so the caller's parser stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the rest of an object or array value that nothing consumed. After a scalar, or after
      // a nested mapper that stopped on END_OBJECT, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderPaymentStatusResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("banner".equals(fieldName)) {
      instance.banner = COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_BANNER__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("widgets".equals(fieldName)) {
      // Only an array fills the list; a JSON null or any other value for widgets sets
      // ecomConfigBeans to null. Each element goes through the EcomConfigBean mapper, so an
      // element that is null or not an object is added as a null entry: [{...}, null] gives a list
      // of size 2.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetValderixCashResponse.EcomConfigBean> collection360 = new ArrayList<GetValderixCashResponse.EcomConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetValderixCashResponse.EcomConfigBean value360 = COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection360.add(value360);
        }
        instance.ecomConfigBeans = collection360;
      } else {
        instance.ecomConfigBeans = null;
      }
    } else if ("valderixCashEarned".equals(fieldName)) {
      // A JSON null keeps the Integer null. Otherwise Jackson's getValueAsInt converts, so 7 or
      // "7" give 7, and text it cannot convert gives 0.
      instance.valderixCashEarned = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("orderPaymentStatusSRO".equals(fieldName)) {
      instance.orderPaymentStatusSRO = COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_ORDERPAYMENTSTATUSSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("orderSuccess".equals(fieldName)) {
      // Same pattern for the Boolean: null stays null, true gives true, and a value Jackson cannot
      // read as a boolean gives false.
      instance.orderSuccess = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(OrderPaymentStatusResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out entirely rather than written as JSON null. parse leaves missing
    // keys null, so they round-trip unchanged.
    if (object.banner != null) {
      jsonGenerator.writeFieldName("banner");
      COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_BANNER__JSONOBJECTMAPPER.serialize(object.banner, jsonGenerator, true);
    }

    // Null list entries are skipped, so a list [a, null] is written as a one-element array and
    // reads back with size 1.
    java.util.List<GetValderixCashResponse.EcomConfigBean> lslist78 = object.ecomConfigBeans;
    if (lslist78 != null) {
      jsonGenerator.writeFieldName("widgets");
      jsonGenerator.writeStartArray();
      for (GetValderixCashResponse.EcomConfigBean lslistItem78 : lslist78) {
        if (lslistItem78 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETLYBRATECASHRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(lslistItem78, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.valderixCashEarned != null) {
      jsonGenerator.writeNumberField("valderixCashEarned", object.valderixCashEarned);
    }
    if (object.orderPaymentStatusSRO != null) {
      jsonGenerator.writeFieldName("orderPaymentStatusSRO");
      COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_ORDERPAYMENTSTATUSSRO__JSONOBJECTMAPPER.serialize(object.orderPaymentStatusSRO, jsonGenerator, true);
    }
    if (object.orderSuccess != null) {
      jsonGenerator.writeBooleanField("orderSuccess", object.orderSuccess);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
