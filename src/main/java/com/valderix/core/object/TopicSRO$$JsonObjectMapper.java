/*
 * Converts a followable topic to and from JSON one key at a time. parse checks for an opening
 * brace and hands each key to parseField, and serialize writes the fields back, leaving out any
 * that are null. Only the boxed subCategoryID keeps the difference between an explicit JSON null
 * and a number.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class TopicSRO$$JsonObjectMapper extends JsonMapper<TopicSRO> {

  @Override
  public TopicSRO parse(JsonParser jsonParser) throws IOException {
    TopicSRO instance = new TopicSRO();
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
  public void parseField(TopicSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // id is a primitive, so a null id or one that cannot be read as an int ends up as 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("subCategoryID".equals(fieldName)) {
      // For example, "subCategoryID": null stays null, 7 becomes Integer 7, and a string that
      // cannot be read as an int gives 0.
      instance.subCategoryID = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    } else if ("subCategoryName".equals(fieldName)) {
      instance.subCategoryName = jsonParser.getValueAsString(null);
    } else if ("isTopicFollowed".equals(fieldName)) {
      // Stored as the raw text that was sent, such as "Yes" or "No". It is not converted to a
      // boolean.
      instance.isTopicFollowed = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(TopicSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id has no null state, so it is always written, and an unset topic writes "id": 0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    // A null value is left out rather than written as JSON null, so parsing the output again still
    // yields null.
    if (object.subCategoryID != null) {
      jsonGenerator.writeNumberField("subCategoryID", object.subCategoryID);
    }
    if (object.subCategoryName != null) {
      jsonGenerator.writeStringField("subCategoryName", object.subCategoryName);
    }
    if (object.isTopicFollowed != null) {
      jsonGenerator.writeStringField("isTopicFollowed", object.isTopicFollowed);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
