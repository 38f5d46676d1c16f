/*
 * Converts CountryData to and from a JSON object whose only handled member, "countrySROs", is an
 * array of CountryCodes objects, each one passed to the CountryCodes mapper. parseField builds the
 * list one element at a time, and serialize writes it back as an array.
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

public final class CountryData$$JsonObjectMapper extends JsonMapper<CountryData> {
  private static final JsonMapper<CountryCodes> COM_VALDERIX_CORE_OBJECT_COUNTRYCODES__JSONOBJECTMAPPER = LoganSquare.mapperFor(CountryCodes.class);

  @Override
  public CountryData parse(JsonParser jsonParser) throws IOException {
    CountryData instance = new CountryData();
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
  public void parseField(CountryData instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("countrySROs".equals(fieldName)) {
      // Anything other than an array, including JSON null, sets the list to null. An empty array
      // "[]" gives an empty list instead.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CountryCodes> collection1 = new ArrayList<CountryCodes>();
        // Each nextToken moves onto the next element. The element mapper leaves the parser on that
        // element's closing token, so the loop stops exactly at the array's END_ARRAY.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null or scalar element makes the element mapper return null, and that null is still
          // added: [{}, null] gives a two-item list.
          CountryCodes collection1_item = COM_VALDERIX_CORE_OBJECT_COUNTRYCODES__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(collection1_item);
        }
        instance.countrySROs = collection1;
      } else {
        instance.countrySROs = null;
      }
    }
  }

  @Override
  public void serialize(CountryData object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    List<CountryCodes> lslist1 = object.countrySROs;
    // A null list leaves the key out entirely, while an empty list writes "countrySROs":[].
    if (lslist1 != null) {
      generator.writeFieldName("countrySROs");
      generator.writeStartArray();
      for (CountryCodes lslist1_element : lslist1) {
        // Null entries are dropped here, so the two-item list above is written back as a
        // one-element array.
        if (lslist1_element != null) {
          COM_VALDERIX_CORE_OBJECT_COUNTRYCODES__JSONOBJECTMAPPER.serialize(lslist1_element, generator, true);
        }
      }
      generator.writeEndArray();
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
