/*
 * Reads and writes a latitude and longitude pair as JSON numbers under "lat" and "lng"; any other
 * key is ignored and then skipped by the parse loop.
 */
package com.valderix.core.data.response.address;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchAddressResponse$Location$$JsonObjectMapper extends JsonMapper<SearchAddressResponse.Location> {
  @Override
  public SearchAddressResponse.Location parse(JsonParser jsonParser) throws IOException {
    SearchAddressResponse.Location instance = new SearchAddressResponse.Location();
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
  public void parseField(SearchAddressResponse.Location instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("lat".equals(fieldName)) {
      // getValueAsDouble also accepts numeric strings and returns 0.0 for values it cannot
      // convert.
      instance.lat = jsonParser.getValueAsDouble();
    } else if ("lng".equals(fieldName)) {
      instance.lng = jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(SearchAddressResponse.Location object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Both fields are primitives and are always written, so a missing key comes back as zero. For
    // example, parsing {"lat":1.5} gives lng 0.0, and serializing that result writes
    // {"lat":1.5,"lng":0.0}.
    jsonGenerator.writeNumberField("lat", object.lat);
    jsonGenerator.writeNumberField("lng", object.lng);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
