/*
 * Converts a city-list reply between JSON and CityListResponse. The popularCities and cities
 * arrays are handled here, each element through the shared Cities mapper, and any other field name
 * goes to the base response mapper. serialize writes the two lists and then has the base mapper
 * add its fields inside the same object.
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

public final class CityListResponse$$JsonObjectMapper extends JsonMapper<CityListResponse> {
  /**
   * Looked up once at class load and reused for every element of both lists.
   */
  private static final JsonMapper<CityListResponse.Cities> CITYLISTRESPONSE_CITIES__JSONOBJECTMAPPER = LoganSquare.mapperFor(CityListResponse.Cities.class);
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);

  @Override
  public CityListResponse parse(JsonParser jsonParser) throws IOException {
    CityListResponse instance = new CityListResponse();
    // A fresh parser has no current token yet, so it is moved onto the first one; a parser already
    // on a nested value is left in place.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object, such as JSON null, is skipped whole and gives null rather than a
    // half-filled instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested value that parseField left unread; after a fully read array the parser sits
      // on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CityListResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("popularCities".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CityListResponse.Cities> collection = new ArrayList<CityListResponse.Cities>();
        // A non-object element, e.g. the null in [ {...}, null ], comes back from the Cities
        // mapper as null and is still added to the list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CITYLISTRESPONSE_CITIES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setPopularCities(collection);
      } else {
        instance.setPopularCities(null);
      }
    } else if ("cities".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CityListResponse.Cities> collection = new ArrayList<CityListResponse.Cities>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(CITYLISTRESPONSE_CITIES__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setCities(collection);
      } else {
        instance.setCities(null);
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CityListResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<CityListResponse.Cities> lspopularCities = object.getPopularCities();
    if (lspopularCities != null) {
      jsonGenerator.writeFieldName("popularCities");
      jsonGenerator.writeStartArray();
      for (CityListResponse.Cities element : lspopularCities) {
        // Null elements are dropped, so the list from that example would be written back with one
        // item.
        if (element != null) {
          CITYLISTRESPONSE_CITIES__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<CityListResponse.Cities> lscities = object.getCities();
    if (lscities != null) {
      jsonGenerator.writeFieldName("cities");
      jsonGenerator.writeStartArray();
      for (CityListResponse.Cities element : lscities) {
        if (element != null) {
          CITYLISTRESPONSE_CITIES__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false makes the base mapper write into this already open object rather than opening its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
