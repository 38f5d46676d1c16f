/*
 * Converts a clinic photo's JSON object to and from ClPhotoSRO. parse checks that it stands on an
 * object, feeds each key to parseField to fill the two url fields, and skips anything else;
 * serialize writes back only the urls that are set.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class ClPhotoSRO$$JsonObjectMapper extends JsonMapper<ClPhotoSRO> {

  @Override
  public ClPhotoSRO parse(JsonParser jsonParser) throws IOException {
    ClPhotoSRO instance = new ClPhotoSRO();
    // A parser that has not been advanced yet has no current token, so one step is taken to reach
    // the opening brace.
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
      // Skips a whole nested object or array under an unknown key; for strings it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClPhotoSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("thumbnail".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or a nested value, and the text form of a
      // scalar, so 5 becomes "5".
      instance.thumbnail = jsonParser.getValueAsString(null);
    } else if ("original".equals(fieldName)) {
      instance.original = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClPhotoSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null urls are left out, so {"thumbnail":"t"} round-trips to the same single key.
    if (object.thumbnail != null) {
      jsonGenerator.writeStringField("thumbnail", object.thumbnail);
    }
    if (object.original != null) {
      jsonGenerator.writeStringField("original", object.original);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
