/*
 * Converts SearchLocationResponse.Data to and from JSON; its one mapped key is the localitySROs
 * array. parse uses the same object-walking loop as the outer response mapper. parseField builds a
 * new list by running the LocalitySROs mapper on each array element. serialize writes the list
 * back as an array of objects.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchLocationResponse$Data$$JsonObjectMapper extends JsonMapper<SearchLocationResponse.Data> {
  private static final JsonMapper<LocalitySROs> localityMapper = LoganSquare.mapperFor(LocalitySROs.class);

  @Override
  public SearchLocationResponse.Data parse(JsonParser jsonParser) throws IOException {
    SearchLocationResponse.Data instance = new SearchLocationResponse.Data();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchLocationResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other keys are ignored here; the skipChildren call in parse then passes over their values.
    if ("localitySROs".equals(fieldName)) {
      // A JSON null or any other non-array value sets the field to null instead of keeping an
      // earlier list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<LocalitySROs> collection;
        collection = new ArrayList<LocalitySROs>();
        // Each nextToken lands on the start of one element, which the element mapper then reads
        // through to its end. Whatever that mapper returns, null included, is added to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          LocalitySROs item = localityMapper.parse(jsonParser);
          collection.add(item);
        }
        instance.localitySROs = collection;
      } else {
        instance.localitySROs = null;
      }
    }
  }

  @Override
  public void serialize(SearchLocationResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<LocalitySROs> lslocalitySROs = object.localitySROs;
    // A null list writes no key at all, so it reads back as null. An empty list writes
    // "localitySROs":[], which reads back as an empty list.
    if (lslocalitySROs != null) {
      jsonGenerator.writeFieldName("localitySROs");
      jsonGenerator.writeStartArray();
      for (LocalitySROs _item : lslocalitySROs) {
        // Null entries are dropped on output, so a list [a, null, b] is written as a two-element
        // array.
        if (_item != null) {
          localityMapper.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
