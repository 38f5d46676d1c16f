/*
 * Converts a CountryCode to and from a JSON object whose "data" and "status" members are nested
 * objects, handing each member to the mapper for its own type. parse walks the object's members
 * and passes each value to parseField, which acts on those two names only and ignores the rest.
 * serialize writes both back and leaves out any that are null. The two nested mappers are resolved
 * once when the class loads and are shared by every call.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class CountryCode$$JsonObjectMapper extends JsonMapper<CountryCode> {
  private static final JsonMapper<CountryData> COM_VALDERIX_CORE_OBJECT_COUNTRYDATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CountryData.class);
  private static final JsonMapper<CountryCode.Status> COM_VALDERIX_CORE_OBJECT_COUNTRYCODE_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(CountryCode.Status.class);

  @Override
  public CountryCode parse(JsonParser jsonParser) throws IOException {
    CountryCode instance = new CountryCode();
    // A fresh parser has no current token yet, so it is advanced once. A parser that an outer
    // mapper has already placed on the object start is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value yields null, such as JSON null for a "data" member. For an array,
    // skipChildren consumes it so the caller stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the nested value of a member that parseField ignored. After a handled member the
      // parser already sits on that value's closing token, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CountryCode instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_OBJECT_COUNTRYDATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_CORE_OBJECT_COUNTRYCODE_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(CountryCode object, JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }
    if (object.data != null) {
      generator.writeFieldName("data");
      COM_VALDERIX_CORE_OBJECT_COUNTRYDATA__JSONOBJECTMAPPER.serialize(object.data, generator, true);
    }
    if (object.status != null) {
      generator.writeFieldName("status");
      COM_VALDERIX_CORE_OBJECT_COUNTRYCODE_STATUS__JSONOBJECTMAPPER.serialize(object.status, generator, true);
    }
    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
