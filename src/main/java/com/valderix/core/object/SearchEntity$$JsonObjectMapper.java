/*
 * Reads and writes a SearchEntity as JSON for LoganSquare through Jackson's streaming parser and
 * generator, assigning the five string fields directly. parse positions on the opening brace,
 * hands each key's value to parseField and skips any nested value it did not read; keys outside
 * the five are ignored. A non-object input gives null instead of an instance.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class SearchEntity$$JsonObjectMapper extends JsonMapper<SearchEntity> {

  @Override
  public SearchEntity parse(JsonParser jsonParser) throws IOException {
    SearchEntity instance = new SearchEntity();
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
  public void parseField(SearchEntity instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Key matching is exact and case-sensitive, so "dlink" or "I" would be ignored. Every value is
    // read as text, which turns numbers and booleans into strings and turns null, objects or
    // arrays into null.
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("dLink".equals(fieldName)) {
      instance.dLink = jsonParser.getValueAsString(null);
    } else if ("ic".equals(fieldName)) {
      instance.ic = jsonParser.getValueAsString(null);
    } else if ("i".equals(fieldName)) {
      instance.i = jsonParser.getValueAsString(null);
    } else if ("subType".equals(fieldName)) {
      instance.subType = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(SearchEntity object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each field is written only when it is non-null, so serializing a fresh instance with
    // writeStartAndEnd true yields just {}.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.ic != null) {
      jsonGenerator.writeStringField("ic", object.ic);
    }
    if (object.i != null) {
      jsonGenerator.writeStringField("i", object.i);
    }
    if (object.subType != null) {
      jsonGenerator.writeStringField("subType", object.subType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
