/*
 * Reads and writes a Geometry, whose only mapped key is "location", and hands the nested value to
 * the Location mapper. parseField has no parent mapper to fall back on, so any other key is
 * ignored here and then skipped by the parse loop.
 */
package com.valderix.core.data.response.address;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchAddressResponse$Geometry$$JsonObjectMapper extends JsonMapper<SearchAddressResponse.Geometry> {
  private static final JsonMapper<SearchAddressResponse.Location> COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_LOCATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchAddressResponse.Location.class);

  @Override
  public SearchAddressResponse.Geometry parse(JsonParser jsonParser) throws IOException {
    SearchAddressResponse.Geometry instance = new SearchAddressResponse.Geometry();
    // At the top of a stream no token has been read yet, so the first one is fetched. When called
    // for a nested field, the cursor already rests on the value and is not moved.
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
  public void parseField(SearchAddressResponse.Geometry instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("location".equals(fieldName)) {
      // A JSON null value makes the Location parse return null, which leaves location null.
      instance.location = COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_LOCATION__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(SearchAddressResponse.Geometry object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null location is left out rather than written as null, so an empty Geometry serializes as
    // {}.
    if (object.location != null) {
      jsonGenerator.writeFieldName("location");
      COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_LOCATION__JSONOBJECTMAPPER.serialize(object.location, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
