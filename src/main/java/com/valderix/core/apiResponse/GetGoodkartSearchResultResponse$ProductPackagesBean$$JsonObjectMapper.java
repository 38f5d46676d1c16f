/*
 * Converts one product package between JSON and a ProductPackagesBean, using Jackson's streaming
 * parser and generator under LoganSquare's JsonMapper contract. parse walks one JSON object token
 * by token and hands each key to parseField. parseField reads scalars directly and passes the
 * nested media, price and membership-offer objects to the mappers held in static fields. serialize
 * writes the same keys back, leaving out null references but always writing primitive fields. Both
 * directions expect the parser or generator to be positioned at the value being handled.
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

public final class GetGoodkartSearchResultResponse$ProductPackagesBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.ProductPackagesBean> {
  /**
   * Looked up once when the class is initialised and reused by every parse and serialize call, as
   * are the three mappers below.
   */
  private static final JsonMapper<GetProductDetailResponse.MembershipOfferSROBean> MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.MembershipOfferSROBean.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean> MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean.class);
  /**
   * Handles the free-form deliveryOptions value, whose shape is left entirely to the mapper
   * LoganSquare returns for Object.
   */
  private static final JsonMapper<Object> OBJECT__JSONOBJECTMAPPER = LoganSquare.mapperFor(Object.class);
  private static final JsonMapper<GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean> PRICESROBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResultResponse.ProductPackagesBean.PriceSROBean.class);

  @Override
  public GetGoodkartSearchResultResponse.ProductPackagesBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.ProductPackagesBean instance = new GetGoodkartSearchResultResponse.ProductPackagesBean();
    // A fresh parser has no current token yet, so it is advanced once; for a nested value the
    // parser already sits on that value and is left alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, string or other non-object yields null rather than an empty bean; skipChildren
    // steps over an array so the caller's next nextToken lands after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each turn reads a key and then moves onto its value, so parseField always sees the value
    // token, not the key.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes the whole value of any unknown key that holds an object or array; after the
      // arrays read in parseField the parser already rests on END_ARRAY, so the call does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.ProductPackagesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A JSON null or scalar in place of the array sets attributes to null; an empty array gives an
    // empty list.
    if ("attributes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> attributeList = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null elements become null entries and numbers are kept as text, so [7, null] yields
          // ["7", null].
          attributeList.add(jsonParser.getValueAsString(null));
        }
        instance.attributes = attributeList;
      } else {
        instance.attributes = null;
      }
    } else if ("brand".equals(fieldName)) {
      instance.brand = jsonParser.getValueAsString(null);
    } else if ("buyUrl".equals(fieldName)) {
      instance.buyUrl = jsonParser.getValueAsString(null);
    } else if ("deliveryOptions".equals(fieldName)) {
      instance.deliveryOptions = OBJECT__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("gf".equals(fieldName)) {
      instance.gf = jsonParser.getValueAsString(null);
    } else if ("media".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean> mediaList = new ArrayList<GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element comes back from the media mapper as null and is stored as a null list
          // entry.
          mediaList.add(MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.media = mediaList;
      } else {
        instance.media = null;
      }
    } else if ("membershipOffer".equals(fieldName)) {
      // Non-zero integers read as true and unconvertible values fall back to false, so
      // "membershipOffer": 1 gives true.
      instance.membershipOffer = jsonParser.getValueAsBoolean();
    } else if ("membershipOfferSRO".equals(fieldName)) {
      // The JSON key membershipOfferSRO maps to the field membershipOfferSROBean; serialize uses
      // the same key, so both must be renamed together.
      instance.membershipOfferSROBean = MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("offerEndTime".equals(fieldName)) {
      // Numeric strings convert too, so "offerEndTime": "1500" gives 1500, while an unconvertible
      // value gives 0.
      instance.offerEndTime = jsonParser.getValueAsLong();
    } else if ("offerStartTime".equals(fieldName)) {
      instance.offerStartTime = jsonParser.getValueAsLong();
    } else if ("offers".equals(fieldName)) {
      instance.offers = jsonParser.getValueAsString(null);
    } else if ("outOfStock".equals(fieldName)) {
      instance.outOfStock = jsonParser.getValueAsBoolean();
    } else if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("packagesBought".equals(fieldName)) {
      instance.packagesBought = jsonParser.getValueAsString(null);
    } else if ("presentInCart".equals(fieldName)) {
      instance.presentInCart = jsonParser.getValueAsBoolean();
    } else if ("priceSRO".equals(fieldName)) {
      instance.priceSRO = PRICESROBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("productDesc".equals(fieldName)) {
      instance.productDesc = jsonParser.getValueAsString(null);
    } else if ("rating".equals(fieldName)) {
      instance.rating = jsonParser.getValueAsDouble();
    } else if ("sample".equals(fieldName)) {
      instance.sample = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.ProductPackagesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<String> attributes = object.attributes;
    if (attributes != null) {
      jsonGenerator.writeFieldName("attributes");
      jsonGenerator.writeStartArray();
      // Null entries are dropped rather than written as JSON null, so ["a", null] comes out as
      // ["a"] after a round trip.
      for (String attribute : attributes) {
        if (attribute != null) {
          jsonGenerator.writeString(attribute);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String brand = object.brand;
    if (brand != null) {
      jsonGenerator.writeStringField("brand", brand);
    }
    String buyUrl = object.buyUrl;
    if (buyUrl != null) {
      jsonGenerator.writeStringField("buyUrl", buyUrl);
    }
    Object deliveryOptions = object.deliveryOptions;
    if (deliveryOptions != null) {
      jsonGenerator.writeFieldName("deliveryOptions");
      OBJECT__JSONOBJECTMAPPER.serialize(deliveryOptions, jsonGenerator, true);
    }
    String gf = object.gf;
    if (gf != null) {
      jsonGenerator.writeStringField("gf", gf);
    }
    List<GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean> media = object.media;
    if (media != null) {
      jsonGenerator.writeFieldName("media");
      jsonGenerator.writeStartArray();
      for (GetGoodkartSearchResultResponse.ProductPackagesBean.MediaBean mediaItem : media) {
        if (mediaItem != null) {
          MEDIABEAN__JSONOBJECTMAPPER.serialize(mediaItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Primitive fields have no null state, so this and the other boolean and number fields are
    // written even when the parsed input never carried them.
    jsonGenerator.writeBooleanField("membershipOffer", object.membershipOffer);
    if (object.membershipOfferSROBean != null) {
      jsonGenerator.writeFieldName("membershipOfferSRO");
      MEMBERSHIPOFFERSROBEAN__JSONOBJECTMAPPER.serialize(object.membershipOfferSROBean, jsonGenerator, true);
    }

    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    jsonGenerator.writeNumberField("offerEndTime", object.offerEndTime);
    jsonGenerator.writeNumberField("offerStartTime", object.offerStartTime);
    String offers = object.offers;
    if (offers != null) {
      jsonGenerator.writeStringField("offers", offers);
    }
    jsonGenerator.writeBooleanField("outOfStock", object.outOfStock);
    String packageCode = object.packageCode;
    if (packageCode != null) {
      jsonGenerator.writeStringField("packageCode", packageCode);
    }
    String packagesBought = object.packagesBought;
    if (packagesBought != null) {
      jsonGenerator.writeStringField("packagesBought", packagesBought);
    }
    jsonGenerator.writeBooleanField("presentInCart", object.presentInCart);
    if (object.priceSRO != null) {
      jsonGenerator.writeFieldName("priceSRO");
      PRICESROBEAN__JSONOBJECTMAPPER.serialize(object.priceSRO, jsonGenerator, true);
    }

    String productDesc = object.productDesc;
    if (productDesc != null) {
      jsonGenerator.writeStringField("productDesc", productDesc);
    }
    jsonGenerator.writeNumberField("rating", object.rating);
    jsonGenerator.writeBooleanField("sample", object.sample);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
