/*
 * Maps GetStoryFeedResponse.TabStoriesBean.PersonBean to and from JSON. parse walks the object's
 * fields and parseField copies the six string fields from scalar values, leaving any other name to
 * be skipped by the loop. serialize writes the non-null fields back under the same names.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetStoryFeedResponse$TabStoriesBean$PersonBean$$JsonObjectMapper extends JsonMapper<GetStoryFeedResponse.TabStoriesBean.PersonBean> {

  @Override
  public GetStoryFeedResponse.TabStoriesBean.PersonBean parse(JsonParser jsonParser) throws IOException {
    GetStoryFeedResponse.TabStoriesBean.PersonBean instance = new GetStoryFeedResponse.TabStoriesBean.PersonBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Returning null here is what leaves TabStoriesBean.person null when the JSON holds null or
      // a non-object.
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
  public void parseField(GetStoryFeedResponse.TabStoriesBean.PersonBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each value is read with getValueAsString(null), so numeric JSON such as a rating 4.5 is
    // stored as the text "4.5", and JSON null stays null.
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("popScore".equals(fieldName)) {
      instance.popScore = jsonParser.getValueAsString(null);
    } else if ("prefix".equals(fieldName)) {
      instance.prefix = jsonParser.getValueAsString(null);
    } else if ("profilePic".equals(fieldName)) {
      instance.profilePic = jsonParser.getValueAsString(null);
    } else if ("rating".equals(fieldName)) {
      instance.rating = jsonParser.getValueAsString(null);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetStoryFeedResponse.TabStoriesBean.PersonBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so a PersonBean with nothing set is written as {}.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.popScore != null) {
      jsonGenerator.writeStringField("popScore", object.popScore);
    }
    if (object.prefix != null) {
      jsonGenerator.writeStringField("prefix", object.prefix);
    }
    if (object.profilePic != null) {
      jsonGenerator.writeStringField("profilePic", object.profilePic);
    }
    if (object.rating != null) {
      jsonGenerator.writeStringField("rating", object.rating);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
