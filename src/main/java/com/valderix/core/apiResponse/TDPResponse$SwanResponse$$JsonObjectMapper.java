/*
 * Maps TDPResponse.SwanResponse to and from JSON. parse loops over the keys of one object, and
 * parseField fills two lists through the CTA and HealthFeed mappers, plus a string and a flag.
 * serialize writes those keys back. Unlike the TDPResponse mapper, it has no parent mapper, so
 * keys it does not recognize are discarded.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class TDPResponse$SwanResponse$$JsonObjectMapper extends JsonMapper<TDPResponse.SwanResponse> {
  /**
   * Both element mappers are looked up once at class load and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<HealthFeed> COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthFeed.class);
  private static final JsonMapper<CTA> COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CTA.class);

  @Override
  public TDPResponse.SwanResponse parse(JsonParser jsonParser) throws IOException {
    TDPResponse.SwanResponse instance = new TDPResponse.SwanResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input returns null, which the swanResponse branch of the TDPResponse mapper
    // stores as a null field.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the whole value of any key parseField ignored, including objects and arrays under
      // unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TDPResponse.SwanResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than the four below fall through every branch without effect, and parse then
    // skips their value.
    if ("ctas".equals(fieldName)) {
      // An empty array gives an empty list; null or any non-array value sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection1 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CTA item1;
          item1 = COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.setCtas(collection1);
      } else {
        instance.setCtas(null);
      }
    } else if ("healthStories".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeed> collection2 = new ArrayList<HealthFeed>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HealthFeed item2;
          item2 = COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.setHealthStories(collection2);
      } else {
        instance.setHealthStories(null);
      }
    } else if ("impressionCode".equals(fieldName)) {
      instance.setImpressionCode(jsonParser.getValueAsString(null));
    } else if ("sponsored".equals(fieldName)) {
      // A missing or non-boolean value is read as false by getValueAsBoolean, the same as an
      // explicit false.
      instance.setSponsored(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(TDPResponse.SwanResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null lists and the null impressionCode are left out of the output, not written as JSON null.
    List<CTA> lCtas = object.getCtas();
    if (lCtas != null) {
        jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();
      for (CTA element : lCtas) {
        // Null list elements are dropped, so the written array can be shorter than the list.
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HealthFeed> lHealthStories = object.getHealthStories();
    if (lHealthStories != null) {
        jsonGenerator.writeFieldName("healthStories");
      jsonGenerator.writeStartArray();
      for (HealthFeed element : lHealthStories) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.getImpressionCode() != null) {
      jsonGenerator.writeStringField("impressionCode", object.getImpressionCode());
    }
    // sponsored is a primitive and is always written, so the output has this key even when the
    // parsed input lacked it.
    jsonGenerator.writeBooleanField("sponsored", object.isSponsored());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
