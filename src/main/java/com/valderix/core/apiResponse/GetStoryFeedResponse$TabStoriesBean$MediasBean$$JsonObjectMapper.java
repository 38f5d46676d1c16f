/*
 * Maps GetStoryFeedResponse.TabStoriesBean.MediasBean to and from JSON. Every field is a string:
 * parse reads any scalar as text and leaves unknown or nested values to the skip in its loop.
 * serialize writes only the non-null fields, under the same names.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetStoryFeedResponse$TabStoriesBean$MediasBean$$JsonObjectMapper extends JsonMapper<GetStoryFeedResponse.TabStoriesBean.MediasBean> {

  @Override
  public GetStoryFeedResponse.TabStoriesBean.MediasBean parse(JsonParser jsonParser) throws IOException {
    GetStoryFeedResponse.TabStoriesBean.MediasBean instance = new GetStoryFeedResponse.TabStoriesBean.MediasBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object input, such as a null element in the medias array, gives null, and the caller
      // stores that null in its list.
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
  public void parseField(GetStoryFeedResponse.TabStoriesBean.MediasBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) turns a number into its text, so a duration 15 becomes "15". JSON
    // null, objects and arrays become null.
    if ("downloadPath".equals(fieldName)) {
      instance.downloadPath = jsonParser.getValueAsString(null);
    } else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsString(null);
    } else if ("path".equals(fieldName)) {
      instance.path = jsonParser.getValueAsString(null);
    } else if ("rmp".equals(fieldName)) {
      instance.rmp = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetStoryFeedResponse.TabStoriesBean.MediasBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null field is left out of the output instead of being written as JSON null.
    if (object.downloadPath != null) {
      jsonGenerator.writeStringField("downloadPath", object.downloadPath);
    }
    if (object.duration != null) {
      jsonGenerator.writeStringField("duration", object.duration);
    }
    if (object.path != null) {
      jsonGenerator.writeStringField("path", object.path);
    }
    if (object.rmp != null) {
      jsonGenerator.writeStringField("rmp", object.rmp);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
