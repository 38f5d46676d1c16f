/*
 * Reads and writes a FeedBackTag as a JSON object with a tag string and an integer score, ignoring
 * any other keys on input.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedBackTag$$JsonObjectMapper extends JsonMapper<FeedBackTag> {

  @Override
  public FeedBackTag parse(JsonParser jsonParser) throws IOException {
    FeedBackTag instance = new FeedBackTag();
    // A fresh parser has no current token yet, so it is advanced once; a nested call already sits
    // on its value.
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
  public void parseField(FeedBackTag instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("tag".equals(fieldName)) {
      instance.setTag(jsonParser.getValueAsString(null));
    } else if ("score".equals(fieldName)) {
      // getValueAsInt yields 0 for a JSON null or a non-numeric string, the same as a missing key,
      // and reads a numeric string such as "7" as 7.
      instance.setScore(jsonParser.getValueAsInt());
    }
  }

  @Override
  public void serialize(FeedBackTag object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getTag() != null) {
      jsonGenerator.writeStringField("tag", object.getTag());
    }
    // score is written even when zero, while a null tag is left out.
    jsonGenerator.writeNumberField("score", object.getScore());
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
