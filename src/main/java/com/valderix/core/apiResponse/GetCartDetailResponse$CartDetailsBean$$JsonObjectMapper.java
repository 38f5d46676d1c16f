/*
 * Reads and writes the cart summary object found under the cartDetails key. parseField assigns the
 * integer totals, the cart id and the address value directly. It builds the cartItems list by
 * calling the item mapper once per array element and passes valderixCashEarned to its own mapper.
 * Keys it does not recognise are dropped. serialize always writes the integer fields, and writes
 * reference fields only when they are non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetCartDetailResponse$CartDetailsBean$$JsonObjectMapper extends JsonMapper<GetCartDetailResponse.CartDetailsBean> {
  private static final JsonMapper<GetCartDetailResponse.CartDetailsBean.CartItemsBean> COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_CARTITEMSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCartDetailResponse.CartDetailsBean.CartItemsBean.class);
  /**
   * personAddressId is typed Object, so it goes through the mapper registered for Object and its
   * JSON type is not fixed here.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean> COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_LYBRATECASHEARNEDBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean.class);

  @Override 
  public GetCartDetailResponse.CartDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetCartDetailResponse.CartDetailsBean instance = new GetCartDetailResponse.CartDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, for example null, returns null, and the caller stores that null in its
    // cartDetails field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unrecognised keys pass through parseField untouched. skipChildren here is what consumes an
      // ignored object or array value before the next key is read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override 
  public void parseField(GetCartDetailResponse.CartDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amountPayable".equals(fieldName)) {
      instance.amountPayable = jsonParser.getValueAsInt();
    } else if ("cartId".equals(fieldName)) {
      // getValueAsString(null) returns null both for a JSON null and for an object or array value.
      instance.cartId = jsonParser.getValueAsString(null);
    } else if ("cartItems".equals(fieldName)) {
      // Only an array produces a list: a JSON null or any other token sets cartItems to null, and
      // an empty array gives an empty list. Each element is parsed in place. An element that is
      // not an object, such as null, is added as a null entry, so [null, {...}] yields a list of
      // size 2.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetCartDetailResponse.CartDetailsBean.CartItemsBean> list = new ArrayList<GetCartDetailResponse.CartDetailsBean.CartItemsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetCartDetailResponse.CartDetailsBean.CartItemsBean item = COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_CARTITEMSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          
          list.add(item);
        }
        instance.cartItems = list;
      } else {
        instance.cartItems = null;
      }
    } else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsInt();
    } else if ("lybarteCash".equals(fieldName)) {
      instance.lybarteCash = jsonParser.getValueAsInt();
    } else if ("valderixCashEarned".equals(fieldName)) {
      instance.valderixCashEarned = COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_LYBRATECASHEARNEDBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsInt();
    } else if ("personAddressId".equals(fieldName)) {
      instance.personAddressId = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.getValueAsInt();
    } else if ("shippingCharge".equals(fieldName)) {
      instance.shippingCharge = jsonParser.getValueAsInt();
    } else if ("totalSellingPrice".equals(fieldName)) {
      instance.totalSellingPrice = jsonParser.getValueAsInt();
    }
  }

  @Override 
  public void serialize(GetCartDetailResponse.CartDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Integer fields are written even when they are 0, so a key missing from the input comes back
    // out as 0.
    jsonGenerator.writeNumberField("amountPayable", object.amountPayable);
    if (object.cartId != null) {
      jsonGenerator.writeStringField("cartId", object.cartId);
    }
    // A null list omits the cartItems key entirely. Null entries are skipped, so a list parsed
    // from [null, {...}] is written back as a one-element array.
    List<GetCartDetailResponse.CartDetailsBean.CartItemsBean> lslist = object.cartItems;
    if (lslist != null) {
      jsonGenerator.writeFieldName("cartItems");
      jsonGenerator.writeStartArray();
      for (GetCartDetailResponse.CartDetailsBean.CartItemsBean lslistItem : lslist) {
        if (lslistItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_CARTITEMSBEAN__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("discount", object.discount);
    jsonGenerator.writeNumberField("lybarteCash", object.lybarteCash);
    if (object.valderixCashEarned != null) {
      jsonGenerator.writeFieldName("valderixCashEarned");
      COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_LYBRATECASHEARNEDBEAN__JSONOBJECTMAPPER.serialize(object.valderixCashEarned, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("mrp", object.mrp);
    // Written with the same Object mapper that was used to parse it.
    if (object.personAddressId != null) {
      jsonGenerator.writeFieldName("personAddressId");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.personAddressId, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("price", object.price);
    jsonGenerator.writeNumberField("shippingCharge", object.shippingCharge);
    jsonGenerator.writeNumberField("totalSellingPrice", object.totalSellingPrice);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
