/*
 * Maps the offer details bean to and from JSON. It holds two single strings, a list of media
 * objects handled by the media bean mapper, and two lists of strings. parse reads the object key
 * by key through parseField. serialize writes the non-null fields in a fixed key order and writes
 * arrays element by element.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$ProductDetailsBean$OffersDetailsBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean> {
  /**
   * Looked up through LoganSquare once, when the class initialises, and reused for every media
   * element in both parse and serialize.
   */
  private static final JsonMapper<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX> MEDIABEANX__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX.class);
  /**
   * A value that is not an object yields null. Otherwise each key's value goes to parseField with
   * the parser on that value, and unknown keys are skipped.
   */
  @Override
  public GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean parse(JsonParser jp) throws IOException {
    GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean instance = new GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean instance, String fieldName, JsonParser jp) throws IOException {
    if ("couponCode".equals(fieldName)) {
      instance.couponCode = jp.getValueAsString(null);
    } else if ("media".equals(fieldName)) {
      // Only a JSON array fills the list. Any other value, null or an object included, sets media
      // to null. For an object, the skipChildren in parse then steps past its contents.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX> collection20 = new java.util.ArrayList<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX>();
        // Each nextToken lands on an element's first token, and the nested parse consumes it up to
        // its END_OBJECT. An element that is not an object, such as null, is added as a null
        // entry, so [{...}, null] gives a list of two.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX item20;
          item20 = MEDIABEANX__JSONOBJECTMAPPER.parse(jp);
          collection20.add(item20);
        }
        instance.media = collection20;
      } else {
        instance.media = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jp.getValueAsString(null);
    } else if ("offerCode".equals(fieldName)) {
      instance.offerCode = jp.getValueAsString(null);
    } else if ("statement".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<String> collection21 = new java.util.ArrayList<String>();
        String item21;
        // Elements go through getValueAsString, so ["a", 5, null] becomes "a", "5" and null.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          item21 =jp.getValueAsString(null);
          collection21.add(item21);
        }
        instance.statement = collection21;
      } else {
        instance.statement = null;
      }
    } else if ("tnc".equals(fieldName)) {
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<String> collection22 = new java.util.ArrayList<String>();
        String item22;
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          item22 =jp.getValueAsString(null);
          collection22.add(item22);
        }
        instance.tnc = collection22;
      } else {
        instance.tnc = null;
      }
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    if (object.couponCode != null) {
      jgen.writeStringField("couponCode", object.couponCode);
    }
    // A null list omits the media key altogether, while an empty list writes "media": [].
    java.util.List<GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX> lslocalmedia = object.media;
    if (lslocalmedia != null) {
      jgen.writeFieldName("media");
      jgen.writeStartArray();
      for (GetProductDetailResponse.ProductDetailsBean.OffersDetailsBean.MediaBeanX lslocalmediaElement : lslocalmedia) {
        // Null elements are dropped rather than written as JSON null, so a parsed list that holds
        // null entries comes back shorter.
        if (lslocalmediaElement != null) {
          MEDIABEANX__JSONOBJECTMAPPER.serialize(lslocalmediaElement, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (object.name != null) {
      jgen.writeStringField("name", object.name);
    }
    if (object.offerCode != null) {
      jgen.writeStringField("offerCode", object.offerCode);
    }
    java.util.List<String> lslocalstatement = object.statement;
    if (lslocalstatement != null) {
      jgen.writeFieldName("statement");
      jgen.writeStartArray();
      for (String lslocalstatementElement : lslocalstatement) {
        if (lslocalstatementElement != null) {
          jgen.writeString(lslocalstatementElement);
        }
      }
      jgen.writeEndArray();
    }
    java.util.List<String> lslocaltnc = object.tnc;
    if (lslocaltnc != null) {
      jgen.writeFieldName("tnc");
      jgen.writeStartArray();
      for (String lslocaltncElement : lslocaltnc) {
        if (lslocaltncElement != null) {
          jgen.writeString(lslocaltncElement);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
