/*
 * Converts CartCheckoutResponse to and from JSON through Jackson's streaming parser and generator,
 * as a LoganSquare JsonMapper. parse walks one JSON object and hands each key to parseField.
 * parseField fills this class's thirteen own fields and passes every other key to the mapper of
 * BaseResponseModel, so the base fields are read from the same object. serialize writes each
 * non-null own field, then has the parent mapper add its fields inside the same braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class CartCheckoutResponse$$JsonObjectMapper extends JsonMapper<CartCheckoutResponse> {
  /**
   * Resolved once when the class loads; it receives every key this mapper does not recognise while
   * parsing, and it writes the base fields during serialization.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Shared mapper for the nested data object, whose own mapper reads and writes no fields.
   */
  private static final JsonMapper<CartCheckoutResponse.DataBean> dataBeanMapper = LoganSquare.mapperFor(CartCheckoutResponse.DataBean.class);

  @Override
  public CartCheckoutResponse parse(JsonParser jsonParser) throws IOException {
    CartCheckoutResponse instance = new CartCheckoutResponse();
    // A fresh parser has no current token yet, so it is moved onto the first one; when a parent
    // mapper calls in, the parser already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as null, a string or an array, yields null; skipChildren moves
    // past a whole array so the caller's stream stays aligned.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key onto its value, which is where parseField expects the parser to be.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread; after a nested mapper has
      // consumed its object the parser sits on END_OBJECT and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CartCheckoutResponse instance, String fieldName, JsonParser jsonParser)
      throws IOException {
    if ("amountPayable".equals(fieldName)) {
      // With a null default, numbers and booleans come back as text, so 499 becomes "499", while
      // JSON null, objects and arrays give null.
      instance.amountPayable = jsonParser.getValueAsString(null);
    } else if ("data".equals(fieldName)) {
      // Gives null if the value is not an object, otherwise an instance, leaving the parser on the
      // nested END_OBJECT.
      instance.data = dataBeanMapper.parse(jsonParser);
    } else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsString(null);
    } else if ("keyId".equals(fieldName)) {
      instance.keyId = jsonParser.getValueAsString(null);
    } else if ("lybarteCash".equals(fieldName)) {
      instance.lybarteCash = jsonParser.getValueAsString(null);
    } else if ("valderixCashEarned".equals(fieldName)) {
      instance.valderixCashEarned = jsonParser.getValueAsString(null);
    } else if ("orderCode".equals(fieldName)) {
      instance.orderCode = jsonParser.getValueAsString(null);
    } else if ("orderId".equals(fieldName)) {
      instance.orderId = jsonParser.getValueAsString(null);
    } else if ("paymentModes".equals(fieldName)) {
      instance.paymentModes = jsonParser.getValueAsString(null);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    } else if ("shippingCharge".equals(fieldName)) {
      instance.shippingCharge = jsonParser.getValueAsString(null);
    } else if ("totalMrp".equals(fieldName)) {
      instance.totalMrp = jsonParser.getValueAsString(null);
    } else if ("totalSellingPrice".equals(fieldName)) {
      instance.totalSellingPrice = jsonParser.getValueAsString(null);
    } else {
      // Keys unknown here go to the base model's mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CartCheckoutResponse object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    // Callers pass false when they have already opened the object and will close it themselves.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null, so parsing the output leaves them
    // null again.
    if (object.amountPayable != null) {
      jsonGenerator.writeStringField("amountPayable", object.amountPayable);
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      // true makes the nested mapper write its own braces, giving "data":{}.
      dataBeanMapper.serialize(object.data, jsonGenerator, true);
    }
    if (object.discount != null) {
      jsonGenerator.writeStringField("discount", object.discount);
    }
    if (object.keyId != null) {
      jsonGenerator.writeStringField("keyId", object.keyId);
    }
    if (object.lybarteCash != null) {
      jsonGenerator.writeStringField("lybarteCash", object.lybarteCash);
    }
    if (object.valderixCashEarned != null) {
      jsonGenerator.writeStringField("valderixCashEarned", object.valderixCashEarned);
    }
    if (object.orderCode != null) {
      jsonGenerator.writeStringField("orderCode", object.orderCode);
    }
    if (object.orderId != null) {
      jsonGenerator.writeStringField("orderId", object.orderId);
    }
    if (object.paymentModes != null) {
      jsonGenerator.writeStringField("paymentModes", object.paymentModes);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    if (object.shippingCharge != null) {
      jsonGenerator.writeStringField("shippingCharge", object.shippingCharge);
    }
    if (object.totalMrp != null) {
      jsonGenerator.writeStringField("totalMrp", object.totalMrp);
    }
    if (object.totalSellingPrice != null) {
      jsonGenerator.writeStringField("totalSellingPrice", object.totalSellingPrice);
    }
    // false makes the base mapper append its fields to the object already open here; the call must
    // come before the closing brace.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
