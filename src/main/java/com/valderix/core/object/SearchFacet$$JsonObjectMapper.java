/*
 * Reads and writes SearchFacet as JSON with a single key, "filters", an array whose elements are
 * passed one at a time to the FacetFilter mapper. parse checks the opening token, walks the
 * object's keys and routes each one to parseField, which builds the list. serialize writes the
 * list back, and writeStartAndEnd lets the caller decide whether this mapper or an enclosing
 * writer emits the braces.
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

public final class SearchFacet$$JsonObjectMapper extends JsonMapper<SearchFacet> {
  /**
   * Looked up once and reused for every element, both when parsing and when serialising.
   */
  private static final JsonMapper<FacetFilter> FACETFILTER__JSONOBJECTMAPPER = LoganSquare.mapperFor(FacetFilter.class);

  @Override
  public SearchFacet parse(JsonParser jsonParser) throws IOException {
    SearchFacet instance = new SearchFacet();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object, such as null or an array, is stepped over whole and yields
      // null instead of an empty SearchFacet.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchFacet instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("filters".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<FacetFilter> collection = new ArrayList<FacetFilter>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // An element that is not an object comes back from the element mapper as null and is
          // still added to the list.
          collection.add(FACETFILTER__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFilters(collection);
      } else {
        // Any value that is not an array, including JSON null, replaces the empty list the field
        // starts with by null, so callers of getFilters must allow for null.
        instance.setFilters(null);
      }
    }
  }

  @Override
  public void serialize(SearchFacet object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<FacetFilter> lsfilters = object.getFilters();
    if (lsfilters != null) {
      jsonGenerator.writeFieldName("filters");
      jsonGenerator.writeStartArray();
      for (FacetFilter element : lsfilters) {
        // Null entries are dropped, so a list read from [a, null] is written back as [a].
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
