/*
 * Converts a FacetFilter to and from JSON by streaming, including its nested Range, its FacetValue
 * list and its subFilters. The subFilters are FacetFilters parsed and written by the FacetFilter
 * mapper taken from LoganSquare, so filters can nest to any depth. parse walks the object's keys
 * and hands each to parseField, which builds each list element by element. serialize writes each
 * set field and list in turn. Lists are replaced whole, never appended to, and a key whose value
 * is not an array sets its list to null.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FacetFilter$$JsonObjectMapper extends JsonMapper<FacetFilter> {
  /**
   * The mappers are looked up once when this class loads and are reused for every element and
   * nested filter.
   */
  private static final JsonMapper<FacetFilter.Range> FACETFILTER_RANGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacetFilter.Range.class);
  private static final JsonMapper<FacetValue> FACETVALUE__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacetValue.class);
  private static final JsonMapper<FacetFilter> FACETFILTER__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacetFilter.class);

  @Override
  public FacetFilter parse(JsonParser jsonParser) throws IOException {
    FacetFilter instance = new FacetFilter();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField the parser sits on the value's last token, so this only skips objects or
      // arrays that no branch consumed, such as values under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacetFilter instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.setCode(jsonParser.getValueAsString(null));
    } else if ("displayName".equals(fieldName)) {
      instance.setDisplayName(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else if ("minValue".equals(fieldName)) {
      instance.setMinValue(jsonParser.getValueAsString(null));
    } else if ("maxValue".equals(fieldName)) {
      instance.setMaxValue(jsonParser.getValueAsString(null));
    } else if ("range".equals(fieldName)) {
      // The Range mapper leaves the parser on the range object's closing brace, so the skip in
      // parse has nothing left to do; a JSON null here sets range to null.
      instance.setRange(FACETFILTER_RANGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("value".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FacetValue> collection = new ArrayList<FacetValue>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the FacetValue mapper with the parser on its first token; a
          // null element in the array is added to the list as null.
          collection.add(FACETVALUE__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setValue(collection);
      } else {
        // A JSON null or any non-array value replaces the default empty list with null, so
        // getValue can then return null.
        instance.setValue(null);
      }
    } else if ("selectedValue".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Numbers in the array come back as their text, e.g. [5, "a"] gives ["5", "a"].
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.setSelectedValue(collection);
      } else {
        instance.setSelectedValue(null);
      }
    } else if ("subFilters".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FacetFilter> collection = new ArrayList<FacetFilter>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(FACETFILTER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSubFilters(collection);
      } else {
        instance.setSubFilters(null);
      }
    }
  }

  @Override
  public void serialize(FacetFilter object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getCode() != null) {
      jsonGenerator.writeStringField("code", object.getCode());
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.writeStringField("displayName", object.getDisplayName());
    }
    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }
    if (object.getMinValue() != null) {
      jsonGenerator.writeStringField("minValue", object.getMinValue());
    }
    if (object.getMaxValue() != null) {
      jsonGenerator.writeStringField("maxValue", object.getMaxValue());
    }
    if (object.getRange() != null) {
      jsonGenerator.writeFieldName("range");
      FACETFILTER_RANGE__JSONOBJECTMAPPER.serialize(object.getRange(), jsonGenerator, true);
    }
    // Null elements are dropped on write, so a parsed list [a, null] is written back as [a].
    List<FacetValue> lsvalue = object.getValue();
    if (lsvalue != null) {
      jsonGenerator.writeFieldName("value");
      jsonGenerator.writeStartArray();
      for (FacetValue element : lsvalue) {
        if (element != null) {
          FACETVALUE__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // getSelectedValue never returns null, so this key is always written, as [] when nothing is
    // chosen. Calling it also stores a fresh list on a filter whose selectedValue was null.
    List<String> lsselectedValue = object.getSelectedValue();
    if (lsselectedValue != null) {
      jsonGenerator.writeFieldName("selectedValue");
      jsonGenerator.writeStartArray();
      for (String element : lsselectedValue) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<FacetFilter> lssubFilters = object.getSubFilters();
    if (lssubFilters != null) {
      jsonGenerator.writeFieldName("subFilters");
      jsonGenerator.writeStartArray();
      for (FacetFilter element : lssubFilters) {
        if (element != null) {
          FACETFILTER__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
