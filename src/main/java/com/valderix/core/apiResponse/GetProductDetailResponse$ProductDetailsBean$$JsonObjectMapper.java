/*
 * Converts the product-detail record to and from JSON, field by field, through a streaming Jackson
 * parser and generator. parse walks one JSON object and hands each key, with the parser on that
 * key's value, to parseField. parseField copies known keys into the record and ignores the rest.
 * Nested objects and arrays of objects go to five shared child mappers held in static fields.
 * serialize writes the fields back in a fixed order, leaving out null strings, null lists and null
 * list entries but always writing primitive fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetProductDetailResponse.ProductDetailsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetProductDetailResponse$ProductDetailsBean$$JsonObjectMapper extends JsonMapper<ProductDetailsBean> {
  /**
   * Each child mapper is looked up once, when the class loads, and shared by every call;
   * parseField and serialize both use them for nested values.
   */
  private static final JsonMapper<ProductDetailsBean.MediaBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductDetailsBean.MediaBean.class);
  private static final JsonMapper<ProductDetailsBean.OfferSROBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_OFFERSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductDetailsBean.OfferSROBean.class);
  private static final JsonMapper<ProductDetailsBean.OffersDetailsBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_OFFERSDETAILSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductDetailsBean.OffersDetailsBean.class);
  private static final JsonMapper<ProductDetailsBean.LinkedProductPackageDetailsSROBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_LINKEDPRODUCTPACKAGEDETAILSSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductDetailsBean.LinkedProductPackageDetailsSROBean.class);
  private static final JsonMapper<ProductDetailsBean.PeInfo> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_PEINFO__JSONOBJECTMAPPER = LoganSquare.mapperFor(ProductDetailsBean.PeInfo.class);


  @Override
  public ProductDetailsBean parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so a non-object input discards it and
    // returns null.
    ProductDetailsBean instance = new ProductDetailsBean();
    // A freshly created parser has no current token yet, so it is advanced once; a parser already
    // placed on a value by a parent mapper, as in the list loops below, keeps its token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null, a string or an array, yields null.
    // skipChildren steps past a whole array so the caller's parser ends on that value's last
    // token; for example "media":[null] makes the nested parse return null for that element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token and then advances to its value before dispatching.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, skipChildren moves past the whole subtree of an unknown key whose value
      // is an object or array, so the loop's next token is the following key. For scalars, and for
      // values parseField already consumed up to their END token, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches the key exactly, case-sensitive, against a chain of names, and an unmatched key leaves
   * the instance unchanged. On entry the parser sits on the value's first token.
   */
  @Override
  public void parseField(ProductDetailsBean instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    // For list keys, an array becomes a new list and an empty array becomes an empty list. Any
    // other value, JSON null included, sets the field to null.
    if ("attributes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements are read with getValueAsString(null), so a JSON null element is stored as a
          // null entry and a number such as 3 becomes "3".
          list.add(jsonParser.getValueAsString(null));
        }
        instance.attributes = list;
      } else {
        instance.attributes = null;
      }
    } else if ("buyUrl".equals(fieldName)) {
      // For string fields, getValueAsString(null) returns null for a JSON null and turns numbers
      // and booleans into text; for example 120 becomes "120".
      instance.buyUrl = jsonParser.getValueAsString(null);
    } else if ("cartId".equals(fieldName)) {
      instance.cartId = jsonParser.getValueAsString(null);
    } else if ("codAvailable".equals(fieldName)) {
      // Jackson's getValueAsBoolean yields true for true, for a nonzero integer and for the text
      // "true"; anything else, null included, gives false.
      instance.codAvailable = jsonParser.getValueAsBoolean();
    } else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsString(null);
    } else if ("flavourName".equals(fieldName)) {
      instance.flavourName = jsonParser.getValueAsString(null);
    } else if ("gf".equals(fieldName)) {
      instance.gf = jsonParser.getValueAsString(null);
    } else if ("goldOffer".equals(fieldName)) {
      instance.goldOffer = jsonParser.getValueAsBoolean();
    } else if ("goldOfferEndTime".equals(fieldName)) {
      // getValueAsLong returns 0 when the value cannot be converted, so an unconvertible value and
      // a real zero both end as 0.
      instance.goldOfferEndTime = jsonParser.getValueAsLong();
    } else if ("goldOfferString".equals(fieldName)) {
      instance.goldOfferString = jsonParser.getValueAsString(null);
    } else if ("goldOfferTnC".equals(fieldName)) {
      instance.goldOfferTnC = jsonParser.getValueAsString(null);
    } else if ("adch".equals(fieldName)) {
      // The JSON key "adch" is stored in hideAddToCart; serialize writes it back under "adch", so
      // the two directions stay in step.
      instance.hideAddToCart = jsonParser.getValueAsBoolean();
    } else if ("label".equals(fieldName)) {
      instance.label = jsonParser.getValueAsString(null);
    } else if ("linkedPackageType".equals(fieldName)) {
      instance.linkedPackageType = jsonParser.getValueAsString(null);
    } else if ("linkedProductPackageDetailsSRO".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductDetailsBean.LinkedProductPackageDetailsSROBean> list = new ArrayList<ProductDetailsBean.LinkedProductPackageDetailsSROBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed with the parser already on its START_OBJECT, so the child parse
          // skips its null-token step. The child returns on the element's END_OBJECT, and the next
          // nextToken reaches the following element or END_ARRAY.
          list.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_LINKEDPRODUCTPACKAGEDETAILSSROBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.linkedProductPackageDetailsSRO = list;
      } else {
        instance.linkedProductPackageDetailsSRO = null;
      }
    } else if ("maxQuantity".equals(fieldName)) {
      // getValueAsInt truncates a decimal, so 4.9 gives 4, and returns 0 for text that is not a
      // number.
      instance.maxQuantity = jsonParser.getValueAsInt();
    } else if ("media".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductDetailsBean.MediaBean> list = new ArrayList<ProductDetailsBean.MediaBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.media = list;
      } else {
        instance.media = null;
      }
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("offerSRO".equals(fieldName)) {
      // A single nested object rather than a list; a non-object value makes the child mapper
      // return null, which sets offerSRO to null.
      instance.offerSRO = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_OFFERSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("offersDetails".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductDetailsBean.OffersDetailsBean> list = new ArrayList<ProductDetailsBean.OffersDetailsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_OFFERSDETAILSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.offersDetails = list;
      } else {
        instance.offersDetails = null;
      }
    } else if ("outOfStock".equals(fieldName)) {
      instance.outOfStock = jsonParser.getValueAsBoolean();
    } else if ("ownerCode".equals(fieldName)) {
      instance.ownerCode = jsonParser.getValueAsString(null);
    } else if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("packagesBought".equals(fieldName)) {
      instance.packagesBought = jsonParser.getValueAsString(null);
    } else if ("pageUrl".equals(fieldName)) {
      instance.pageUrl = jsonParser.getValueAsString(null);
    } else if ("peInfo".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<ProductDetailsBean.PeInfo> list = new ArrayList<ProductDetailsBean.PeInfo>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_PEINFO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.peInfo = list;
      } else {
        instance.peInfo = null;
      }
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("presentInCart".equals(fieldName)) {
      instance.presentInCart = jsonParser.getValueAsBoolean();
    } else if ("productDesc".equals(fieldName)) {
      instance.productDesc = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      instance.quantity = jsonParser.getValueAsInt();
    } else if ("rating".equals(fieldName)) {
      // getValueAsDouble keeps fractions, so 4.5 stays 4.5; unconvertible values give 0.0.
      instance.rating = jsonParser.getValueAsDouble();
    } else if ("shippingCharges".equals(fieldName)) {
      instance.shippingCharges = jsonParser.getValueAsInt();
    } else if ("sp".equals(fieldName)) {
      instance.sp = jsonParser.getValueAsInt();
    } else if ("wallelApplied".equals(fieldName)) {
      instance.wallelApplied = jsonParser.getValueAsInt();
    } else if ("walletAmtToApply".equals(fieldName)) {
      instance.walletAmtToApply = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Passing writeStartAndEnd as false writes only the fields, for a caller that has already opened
   * the enclosing object. Key names match those in parseField, so output read back by parse
   * restores the same values, apart from dropped null list entries.
   */
  @Override
  public void serialize(ProductDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null entries are skipped, so ["a", null] is written as ["a"]; an empty list is still written
    // as [].
    List<String> lista = object.attributes;
    if (lista != null) {
      jsonGenerator.writeFieldName("attributes");
      jsonGenerator.writeStartArray();
      for (String _item : lista) {
        if (_item != null) {
          jsonGenerator.writeString(_item);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.buyUrl != null) {
      jsonGenerator.writeStringField("buyUrl", object.buyUrl);
    }
    if (object.cartId != null) {
      jsonGenerator.writeStringField("cartId", object.cartId);
    }
    // Primitive fields are written every time, even at false or 0, because they have no null state
    // to test.
    jsonGenerator.writeBooleanField("codAvailable", object.codAvailable);
    if (object.discount != null) {
      jsonGenerator.writeStringField("discount", object.discount);
    }
    if (object.flavourName != null) {
      jsonGenerator.writeStringField("flavourName", object.flavourName);
    }
    if (object.gf != null) {
      jsonGenerator.writeStringField("gf", object.gf);
    }
    jsonGenerator.writeBooleanField("goldOffer", object.goldOffer);
    jsonGenerator.writeNumberField("goldOfferEndTime", object.goldOfferEndTime);
    if (object.goldOfferString != null) {
      jsonGenerator.writeStringField("goldOfferString", object.goldOfferString);
    }
    if (object.goldOfferTnC != null) {
      jsonGenerator.writeStringField("goldOfferTnC", object.goldOfferTnC);
    }
    jsonGenerator.writeBooleanField("adch", object.hideAddToCart);
    if (object.label != null) {
      jsonGenerator.writeStringField("label", object.label);
    }
    if (object.linkedPackageType != null) {
      jsonGenerator.writeStringField("linkedPackageType", object.linkedPackageType);
    }
    List<ProductDetailsBean.LinkedProductPackageDetailsSROBean> listb = object.linkedProductPackageDetailsSRO;
    if (listb != null) {
      jsonGenerator.writeFieldName("linkedProductPackageDetailsSRO");
      jsonGenerator.writeStartArray();
      for (ProductDetailsBean.LinkedProductPackageDetailsSROBean _item : listb) {
        if (_item != null) {
          // Each entry is written with writeStartAndEnd true, so it forms its own object inside
          // the array.
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_LINKEDPRODUCTPACKAGEDETAILSSROBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("maxQuantity", object.maxQuantity);
    List<ProductDetailsBean.MediaBean> listc = object.media;
    if (listc != null) {
      jsonGenerator.writeFieldName("media");
      jsonGenerator.writeStartArray();
      for (ProductDetailsBean.MediaBean _item : listc) {
        if (_item != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_MEDIABEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeNumberField("mrp", object.mrp);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.offerSRO != null) {
      jsonGenerator.writeFieldName("offerSRO");
      // The field name is written first, then the child writes a complete object as its value.
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_OFFERSROBEAN__JSONOBJECTMAPPER.serialize(object.offerSRO, jsonGenerator, true);
    }

    List<ProductDetailsBean.OffersDetailsBean> listd = object.offersDetails;
    if (listd != null) {
      jsonGenerator.writeFieldName("offersDetails");
      jsonGenerator.writeStartArray();
      for (ProductDetailsBean.OffersDetailsBean _item : listd) {
        if (_item != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_OFFERSDETAILSBEAN__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    jsonGenerator.writeBooleanField("outOfStock", object.outOfStock);
    if (object.ownerCode != null) {
      jsonGenerator.writeStringField("ownerCode", object.ownerCode);
    }
    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }
    if (object.packagesBought != null) {
      jsonGenerator.writeStringField("packagesBought", object.packagesBought);
    }
    if (object.pageUrl != null) {
      jsonGenerator.writeStringField("pageUrl", object.pageUrl);
    }
    List<ProductDetailsBean.PeInfo> liste = object.peInfo;
    if (liste != null) {
      jsonGenerator.writeFieldName("peInfo");
      jsonGenerator.writeStartArray();
      for (ProductDetailsBean.PeInfo _item : liste) {
        if (_item != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_PRODUCTDETAILSBEAN_PEINFO__JSONOBJECTMAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    jsonGenerator.writeBooleanField("presentInCart", object.presentInCart);
    if (object.productDesc != null) {
      jsonGenerator.writeStringField("productDesc", object.productDesc);
    }
    jsonGenerator.writeNumberField("quantity", object.quantity);
    // rating is a double and is written as a number with its fraction.
    jsonGenerator.writeNumberField("rating", object.rating);
    jsonGenerator.writeNumberField("shippingCharges", object.shippingCharges);
    jsonGenerator.writeNumberField("sp", object.sp);
    jsonGenerator.writeNumberField("wallelApplied", object.wallelApplied);
    if (object.walletAmtToApply != null) {
      jsonGenerator.writeStringField("walletAmtToApply", object.walletAmtToApply);
    }
    // Closes the object only if this call opened it, which keeps start and end tokens balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
