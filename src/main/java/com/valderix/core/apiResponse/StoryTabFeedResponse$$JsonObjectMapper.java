/*
 * Converts StoryTabFeedResponse to and from JSON with Jackson's streaming parser and generator.
 * parse walks the top-level object and passes each key to parseField. parseField handles feedSRO
 * itself and hands every other key to the BaseResponseModel mapper. serialize writes feedSRO, then
 * lets the parent mapper add its fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class StoryTabFeedResponse$$JsonObjectMapper extends JsonMapper<StoryTabFeedResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<StoryTabFeedResponse.FeedSRO> COM_VALDERIX_CORE_APIRESPONSE_STORYTABFEEDRESPONSE_FEEDSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryTabFeedResponse.FeedSRO.class);

  public StoryTabFeedResponse parse(JsonParser jsonParser) throws IOException {
    StoryTabFeedResponse instance = new StoryTabFeedResponse();
    // A parser that has not been advanced yet has no current token, so step onto the first one
    // before checking for START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as JSON null or an array, is skipped as a whole and gives
    // null rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Move from the key onto its value, because parseField expects to sit on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Only acts when the parser still sits on an unread object or array start, as for an unknown
      // key, and skips it so the loop resumes at the next key. A value parseField fully read ends
      // on its closing token, so nothing more is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(StoryTabFeedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedSRO".equals(fieldName)) {
      instance.feedSRO = COM_VALDERIX_CORE_APIRESPONSE_STORYTABFEEDRESPONSE_FEEDSRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(StoryTabFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.feedSRO != null) {
      jsonGenerator.writeFieldName("feedSRO");
      COM_VALDERIX_CORE_APIRESPONSE_STORYTABFEEDRESPONSE_FEEDSRO__JSONOBJECTMAPPER.serialize(object.feedSRO, jsonGenerator, true);
    }
    // false makes the parent write only its fields, with no braces of its own, into the object
    // opened here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
