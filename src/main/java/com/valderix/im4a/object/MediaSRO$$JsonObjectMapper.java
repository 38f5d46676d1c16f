/*
 * Maps an attachment's JSON object to MediaSRO and back. parse steps to the opening brace and
 * loops over the keys; parseField reads six of them as strings and dateAdded as a long, and skips
 * the rest. serialize writes the strings only when they are set, but always writes dateAdded, so a
 * model that never had that key set comes out with "dateAdded":0.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MediaSRO$$JsonObjectMapper extends JsonMapper<MediaSRO> {

  @Override
  public MediaSRO parse(JsonParser jsonParser) throws IOException {
    MediaSRO instance = new MediaSRO();
    // A fresh parser has no current token yet, so it is moved onto the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returns null for JSON null or a non-object value; skipChildren first moves past an array's
      // contents.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array under an unknown key, so the next turn reads a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MediaSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("mediaPath".equals(fieldName)) {
      // Each string field becomes null for JSON null, and the text form for a number, e.g. 3
      // becomes "3".
      instance.mediaPath = jsonParser.getValueAsString(null);
    } else if ("mediaType".equals(fieldName)) {
      instance.mediaType = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("source".equals(fieldName)) {
      instance.source = jsonParser.getValueAsString(null);
    } else if ("rmp".equals(fieldName)) {
      instance.rmp = jsonParser.getValueAsString(null);
    } else if ("dateAdded".equals(fieldName)) {
      // getValueAsLong() gives 0 for JSON null or for text that is not a number, and parses
      // numeric text, so "1700" becomes 1700; a missing key leaves the field at 0.
      instance.dateAdded = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(MediaSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.mediaPath != null) {
      jsonGenerator.writeStringField("mediaPath", object.mediaPath);
    }
    if (object.mediaType != null) {
      jsonGenerator.writeStringField("mediaType", object.mediaType);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.source != null) {
      jsonGenerator.writeStringField("source", object.source);
    }
    if (object.rmp != null) {
      jsonGenerator.writeStringField("rmp", object.rmp);
    }
    // A primitive has no null to test, so this field is always written, even when it is 0.
    jsonGenerator.writeNumberField("dateAdded", object.dateAdded);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
