/*
 * Reads and writes a Place's four JSON keys. formattedAddress, name and reference are handled as
 * strings, and geometry goes through the Geometry mapper, which in turn uses the Location mapper.
 * Other keys are ignored and skipped by the parse loop. isCurrentLocation is never read or written
 * here, so a parsed Place keeps its default of false.
 */
package com.valderix.core.data.response.address;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SearchAddressResponse$Place$$JsonObjectMapper extends JsonMapper<SearchAddressResponse.Place> {
  private static final JsonMapper<SearchAddressResponse.Geometry> COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_GEOMETRY__JSONOBJECTMAPPER = LoganSquare.mapperFor(SearchAddressResponse.Geometry.class);

  @Override
  public SearchAddressResponse.Place parse(JsonParser jsonParser) throws IOException {
    SearchAddressResponse.Place instance = new SearchAddressResponse.Place();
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
  public void parseField(SearchAddressResponse.Place instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("formattedAddress".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the text of other scalars, so 42
      // becomes "42".
      instance.formattedAddress = jsonParser.getValueAsString(null);
    } else if ("geometry".equals(fieldName)) {
      // The nested parse stops on the geometry's END_OBJECT, so the skipChildren call that follows
      // in the loop does nothing.
      instance.geometry = COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_GEOMETRY__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("reference".equals(fieldName)) {
      instance.reference = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SearchAddressResponse.Place object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each null field is left out rather than written as null. Keys are always written in this
    // fixed order, whatever order they had in the input.
    if (object.formattedAddress != null) {
      jsonGenerator.writeStringField("formattedAddress", object.formattedAddress);
    }
    if (object.geometry != null) {
      jsonGenerator.writeFieldName("geometry");
      COM_VALDERIX_CORE_DATA_RESPONSE_ADDRESS_SEARCHADDRESSRESPONSE_GEOMETRY__JSONOBJECTMAPPER.serialize(object.geometry, jsonGenerator, true);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.reference != null) {
      jsonGenerator.writeStringField("reference", object.reference);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
