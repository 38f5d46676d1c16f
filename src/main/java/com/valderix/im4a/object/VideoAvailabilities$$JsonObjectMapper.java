/*
 * Converts a VideoAvailabilities window to and from a JSON object with string startTime and
 * endTime keys; parse hands each key to parseField and skips anything else.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class VideoAvailabilities$$JsonObjectMapper extends JsonMapper<VideoAvailabilities> {

  @Override
  public VideoAvailabilities parse(JsonParser jsonParser) throws IOException {
    VideoAvailabilities instance = new VideoAvailabilities();
    // Steps onto the first token only if the parser has not started, so a parent mapper can pass
    // it positioned at the brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Loops until this object's closing brace; skipChildren at the end of each pass leaves nested
    // values behind.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(VideoAvailabilities instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("startTime".equals(fieldName)) {
      // Times are kept as the text sent, with no parsing, so a numeric value such as 900 is stored
      // as "900".
      instance.startTime = jsonParser.getValueAsString(null);
    } else if ("endTime".equals(fieldName)) {
      instance.endTime = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(VideoAvailabilities object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.startTime != null) {
      jsonGenerator.writeStringField("startTime", object.startTime);
    }
    if (object.endTime != null) {
      jsonGenerator.writeStringField("endTime", object.endTime);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
