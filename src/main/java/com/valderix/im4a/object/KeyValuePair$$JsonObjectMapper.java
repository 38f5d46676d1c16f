/*
 * Maps a key and value pair object to KeyValuePair and back. parse reads the "key" and "value"
 * strings through parseField and skips any other key; serialize writes back only the ones that are
 * set, so a pair with a null value comes out as {"key":"k"}.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class KeyValuePair$$JsonObjectMapper extends JsonMapper<KeyValuePair> {

  @Override
  public KeyValuePair parse(JsonParser jsonParser) throws IOException {
    KeyValuePair instance = new KeyValuePair();
    // Steps onto the first token when the parser is fresh.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A list entry that is JSON null, or not an object, becomes null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array given under an unknown key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(KeyValuePair instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("key".equals(fieldName)) {
      // Scalars are kept as text, e.g. 7 becomes "7"; JSON null gives null.
      instance.key = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.value = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(KeyValuePair object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.key != null) {
      jsonGenerator.writeStringField("key", object.key);
    }
    // A null value is omitted rather than written as JSON null.
    if (object.value != null) {
      jsonGenerator.writeStringField("value", object.value);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
