/*
 * Converts LocationInfo objects to and from JSON using Jackson's streaming parser and generator,
 * following LoganSquare's JsonMapper contract. parse first checks that the stream sits on an
 * object. It then reads each field name, moves to that field's value and hands both to parseField,
 * which fills the matching field and ignores names it does not know. serialize writes the five
 * fields in a fixed order, leaving out null strings but always writing the two int ids.
 */
package com.valderix.core.ui.activity;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class LocationInfo$$JsonObjectMapper extends JsonMapper<LocationInfo> {

  @Override
  public LocationInfo parse(JsonParser jsonParser) throws IOException {
    LocationInfo instance = new LocationInfo();
    // When parsing begins before any token has been read, advance once so the object-start check
    // below sees a real token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object value, such as an array or a bare string, is skipped whole and yields null
      // instead of an instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For a value that parseField did not consume, such as a nested object under an unknown
      // name, this skips past it so the loop resumes at the next field name; scalars are
      // unaffected.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LocationInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("cityDisplayName".equals(fieldName)) {
      instance.cityDisplayName = jsonParser.getValueAsString(null);
    } else if ("cityId".equals(fieldName)) {
      // getValueAsInt gives 0 when the value can't be read as a number, for example a JSON null or
      // non-numeric text.
      instance.cityId = jsonParser.getValueAsInt();
    } else if ("cityName".equals(fieldName)) {
      instance.cityName = jsonParser.getValueAsString(null);
    } else if ("localityId".equals(fieldName)) {
      instance.localityId = jsonParser.getValueAsInt();
    } else if ("localityName".equals(fieldName)) {
      instance.localityName = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(LocationInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened and will
    // close itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.cityDisplayName != null) {
      jsonGenerator.writeStringField("cityDisplayName", object.cityDisplayName);
    }
    // An int can't be null, so an instance whose id was never set still writes "cityId": 0.
    jsonGenerator.writeNumberField("cityId", object.cityId);
    if (object.cityName != null) {
      jsonGenerator.writeStringField("cityName", object.cityName);
    }
    jsonGenerator.writeNumberField("localityId", object.localityId);
    if (object.localityName != null) {
      jsonGenerator.writeStringField("localityName", object.localityName);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
