/*
 * Reads and writes one FeedItem: two strings, an int position and four lists of widget objects.
 * The mapper of each list's element type parses or writes that list's elements. parseField ignores
 * keys it does not know, and parse then skips their values. serialize leaves out null strings and
 * null lists and drops null elements, but always writes position.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HBanner;
import com.valderix.core.object.HCTA;
import com.valderix.core.object.HDetail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StoryTabFeedResponse$FeedItem$$JsonObjectMapper extends JsonMapper<StoryTabFeedResponse.FeedItem> {
  /**
   * These mappers for the element types are looked up once and shared by every call.
   */
  private static final JsonMapper<HBanner> COM_VALDERIX_CORE_OBJECT_HBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(HBanner.class);
  private static final JsonMapper<HCTA> COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HCTA.class);
  private static final JsonMapper<HDetail.TkwdsBean> COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(HDetail.TkwdsBean.class);
  private static final JsonMapper<GetGoodkartConfigResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.EcomConfigBean.class);

  public StoryTabFeedResponse.FeedItem parse(JsonParser jsonParser) throws IOException {
    StoryTabFeedResponse.FeedItem instance = new StoryTabFeedResponse.FeedItem();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, including JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unread object or array left by an unknown key. After a known key has been parsed
      // this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(StoryTabFeedResponse.FeedItem instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerWgt".equals(fieldName)) {
      // A list is built only from an array. Any other value sets the field to null: "bannerWgt":
      // [] gives an empty list, while "bannerWgt": null gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HBanner> collection1 = new ArrayList<HBanner>();
        // Each step lands on an element's first token, and the element mapper reads through to
        // that element's end. A non-object element makes the mapper return null, and that null is
        // stored in the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HBanner item1;
          item1 = COM_VALDERIX_CORE_OBJECT_HBANNER__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.banners = collection1;
      } else {
        instance.banners = null;
      }
    } else if ("dn".equals(fieldName)) {
      // JSON null or a nested object gives null, while numbers and booleans come back as their
      // text.
      instance.dn = jsonParser.getValueAsString(null);
    } else if ("ctaWgt".equals(fieldName)) {
      // Same array rule as bannerWgt: a non-array value leaves hctas null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HCTA> collection1 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item1;
          item1 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.hctas = collection1;
      } else {
        instance.hctas = null;
      }
    } else if ("position".equals(fieldName)) {
      // A JSON null, or text that is not a number, gives 0. A missing key leaves the int at its
      // default of 0.
      instance.position = jsonParser.getValueAsInt();
    } else if ("productWgt".equals(fieldName)) {
      // productWgt elements use the EcomConfigBean mapper. A non-array value sets productWgts to
      // null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetGoodkartConfigResponse.EcomConfigBean> collection1 = new ArrayList<GetGoodkartConfigResponse.EcomConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartConfigResponse.EcomConfigBean item1;
          item1 = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.productWgts = collection1;
      } else {
        instance.productWgts = null;
      }
    } else if ("keywordWgt".equals(fieldName)) {
      // keywordWgt is stored in tkwdsBeans, with the same array-or-null rule.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HDetail.TkwdsBean> collection1 = new ArrayList<HDetail.TkwdsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HDetail.TkwdsBean item1;
          item1 = COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.tkwdsBeans = collection1;
      } else {
        instance.tkwdsBeans = null;
      }
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(StoryTabFeedResponse.FeedItem object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<HBanner> list1 = object.banners;
    if (list1 != null) {
      jsonGenerator.writeFieldName("bannerWgt");
      jsonGenerator.writeStartArray();
      for (HBanner item1 : list1) {
        // Null elements are dropped, so a list [a, null, b] is written as an array of two objects.
        if (item1 != null) {
          COM_VALDERIX_CORE_OBJECT_HBANNER__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String dn = object.dn;
    if (dn != null) {
      jsonGenerator.writeStringField("dn", dn);
    }
    List<HCTA> list2 = object.hctas;
    if (list2 != null) {
      jsonGenerator.writeFieldName("ctaWgt");
      jsonGenerator.writeStartArray();
      for (HCTA item2 : list2) {
        if (item2 != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(item2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // position is a primitive with no null check, so an item whose position was never set writes
    // 0.
    jsonGenerator.writeNumberField("position", object.position);
    List<GetGoodkartConfigResponse.EcomConfigBean> list3 = object.productWgts;
    if (list3 != null) {
      jsonGenerator.writeFieldName("productWgt");
      jsonGenerator.writeStartArray();
      for (GetGoodkartConfigResponse.EcomConfigBean item3 : list3) {
        if (item3 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(item3, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HDetail.TkwdsBean> list4 = object.tkwdsBeans;
    if (list4 != null) {
      jsonGenerator.writeFieldName("keywordWgt");
      jsonGenerator.writeStartArray();
      for (HDetail.TkwdsBean item4 : list4) {
        if (item4 != null) {
          COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER.serialize(item4, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    String type = object.type;
    if (type != null) {
      jsonGenerator.writeStringField("type", type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
