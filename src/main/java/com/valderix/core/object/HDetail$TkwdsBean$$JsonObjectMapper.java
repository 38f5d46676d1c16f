/*
 * Reads and writes HDetail.TkwdsBean objects: five string fields plus hpKeywords, a list of
 * HpKeywordsBean items. parse reads the object key by key through parseField; the list is read
 * element by element through a static HpKeywordsBean mapper, and serialize writes it back with the
 * same mapper. Non-object input parses to null, unknown keys are skipped, and serialize leaves out
 * null strings and a null list.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HDetail.TkwdsBean;
import com.valderix.core.object.HDetail.TkwdsBean.HpKeywordsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HDetail$TkwdsBean$$JsonObjectMapper extends JsonMapper<TkwdsBean> {
  /**
   * Obtained once through LoganSquare.mapperFor and reused for every hpKeywords element in both
   * directions.
   */
  private static final JsonMapper<TkwdsBean.HpKeywordsBean> COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN_HPKEYWORDSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TkwdsBean.HpKeywordsBean.class);

  @Override
  public TkwdsBean parse(JsonParser jsonParser) throws IOException {
    TkwdsBean instance = new TkwdsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads one key, moves onto its value and dispatches it; a key repeated in the input
    // keeps its last value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed after hpKeywords when its value was an object rather than an array, since
      // parseField then only sets the field to null and leaves the object unread.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TkwdsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dn".equals(fieldName)) {
      instance.dn = jsonParser.getValueAsString(null);
    } else if ("heading".equals(fieldName)) {
      instance.heading = jsonParser.getValueAsString(null);
    } else if ("hpKeywords".equals(fieldName)) {
      // Only a JSON array fills the list. An array of two objects gives two items, [] gives an
      // empty list, and any other value, including null, sets hpKeywords to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HpKeywordsBean> collection1 = new ArrayList<HpKeywordsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A non-object element, such as null or a number, comes back as null from the element
          // mapper and is still added to the list.
          HpKeywordsBean item1 = COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN_HPKEYWORDSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.hpKeywords = collection1;
      } else {
        instance.hpKeywords = null;
      }
    } else if ("type".equals(fieldName)) {
      // Stored as plain text whatever its content; this mapper does not check it against any set
      // of allowed values.
      instance.type = jsonParser.getValueAsString(null);
    } else if ("vAllUrl".equals(fieldName)) {
      instance.vAllUrl = jsonParser.getValueAsString(null);
    } else if ("widgetType".equals(fieldName)) {
      instance.widgetType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(TkwdsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.dn != null) {
      jsonGenerator.writeStringField("dn", object.dn);
    }
    if (object.heading != null) {
      jsonGenerator.writeStringField("heading", object.heading);
    }
    // A null list is left out; a non-null list is written in full, even when empty, so [] survives
    // a round trip.
    List<HpKeywordsBean> hpKeywordsList = object.hpKeywords;
    if (hpKeywordsList != null) {
      jsonGenerator.writeFieldName("hpKeywords");
      jsonGenerator.writeStartArray();
      for (HpKeywordsBean hpKeywordsItem : hpKeywordsList) {
        // Null entries are dropped here, so a list parsed with null elements shrinks when written
        // back.
        if (hpKeywordsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN_HPKEYWORDSBEAN__JSONOBJECTMAPPER.serialize(hpKeywordsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The remaining string fields are written only when non-null, in this fixed order.
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.vAllUrl != null) {
      jsonGenerator.writeStringField("vAllUrl", object.vAllUrl);
    }
    if (object.widgetType != null) {
      jsonGenerator.writeStringField("widgetType", object.widgetType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
