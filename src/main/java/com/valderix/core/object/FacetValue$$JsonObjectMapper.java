/*
 * Converts a FacetValue to and from a JSON object with the keys displayName, valueCode and
 * checked. parse walks the object's fields and passes each value to parseField, which sets the
 * matching property and ignores other keys. serialize writes the same keys back, leaving out null
 * strings.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FacetValue$$JsonObjectMapper extends JsonMapper<FacetValue> {

  @Override
  public FacetValue parse(JsonParser jsonParser) throws IOException {
    FacetValue instance = new FacetValue();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null, yields null instead of an empty
    // FacetValue.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array value that parseField left unread, so the next token is a
      // field name or the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FacetValue instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("displayName".equals(fieldName)) {
      instance.setDisplayName(jsonParser.getValueAsString(null));
    } else if ("valueCode".equals(fieldName)) {
      instance.setValueCode(jsonParser.getValueAsString(null));
    } else if ("checked".equals(fieldName)) {
      instance.setChecked(jsonParser.getValueAsBoolean());
    }
  }

  @Override
  public void serialize(FacetValue object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getDisplayName() != null) {
      jsonGenerator.writeStringField("displayName", object.getDisplayName());
    }
    if (object.getValueCode() != null) {
      jsonGenerator.writeStringField("valueCode", object.getValueCode());
    }
    // checked is written even when false, so on input a missing key and false end up the same.
    jsonGenerator.writeBooleanField("checked", object.isChecked());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
