/*
 * Reads and writes one entry of the places array: a string name plus a reference that can hold any
 * JSON value. parse requires an object, loops over its keys, and lets parseField fill the two
 * fields. Any other key is dropped, since there is no parent mapper. serialize writes whichever of
 * the two is not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RBSSLocationSearchResponse$PlacesBean$$JsonObjectMapper extends JsonMapper<RBSSLocationSearchResponse.PlacesBean> {
  /**
   * A generic mapper, so reference can hold whatever shape the JSON gives: object, array, string,
   * number or boolean.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  @Override
  public RBSSLocationSearchResponse.PlacesBean parse(JsonParser jsonParser) throws IOException {
    RBSSLocationSearchResponse.PlacesBean instance = new RBSSLocationSearchResponse.PlacesBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returning null here is what puts null entries into the places list for elements that are
      // not objects.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes the values of unknown keys that are objects or arrays. The generic mapper used
      // for "reference" has already moved past its own value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RBSSLocationSearchResponse.PlacesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      // A JSON null gives null, and a number becomes its text.
      instance.name = jsonParser.getValueAsString(null);
    } else if ("reference".equals(fieldName)) {
      instance.reference = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(RBSSLocationSearchResponse.PlacesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    // A null reference leaves the key out entirely instead of writing "reference":null.
    if (object.reference != null) {
      jsonGenerator.writeFieldName("reference");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.reference, jsonGenerator, true);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
