/*
 * Reads and writes FeedSRO, the wrapper around the ordered list of feed items. The JSON array
 * under feedItems becomes an ArrayList, and the FeedItem mapper parses or writes each element.
 * There is no parent mapper, so any other key is ignored on input and only feedItems is written on
 * output.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class StoryTabFeedResponse$FeedSRO$$JsonObjectMapper extends JsonMapper<StoryTabFeedResponse.FeedSRO> {
  private static final JsonMapper<StoryTabFeedResponse.FeedItem> COM_VALDERIX_CORE_APIRESPONSE_STORYTABFEEDRESPONSE_FEEDITEM__JSONOBJECTMAPPER = LoganSquare.mapperFor(StoryTabFeedResponse.FeedItem.class);

  public StoryTabFeedResponse.FeedSRO parse(JsonParser jsonParser) throws IOException {
    StoryTabFeedResponse.FeedSRO instance = new StoryTabFeedResponse.FeedSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as JSON null, is skipped and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the object or array value of an ignored key, so the loop reaches the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Every key except feedItems falls through with no effect.
   */
  public void parseField(StoryTabFeedResponse.FeedSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("feedItems".equals(fieldName)) {
      // Only an array fills the list. Any other value sets feedItems to null, and an empty array
      // gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<StoryTabFeedResponse.FeedItem> collection1 = new ArrayList<StoryTabFeedResponse.FeedItem>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          StoryTabFeedResponse.FeedItem item1;
          // A null array entry makes the FeedItem mapper return null, and that null is kept in the
          // list in its position.
          item1 = COM_VALDERIX_CORE_APIRESPONSE_STORYTABFEEDRESPONSE_FEEDITEM__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.feedItems = collection1;
      } else {
        instance.feedItems = null;
      }
    }
  }

  public void serialize(StoryTabFeedResponse.FeedSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<StoryTabFeedResponse.FeedItem> list1 = object.feedItems;
    if (list1 != null) {
      jsonGenerator.writeFieldName("feedItems");
      jsonGenerator.writeStartArray();
      for (StoryTabFeedResponse.FeedItem item1 : list1) {
        // Null entries, including those kept by parsing, are left out, so written output can be
        // shorter than the list.
        if (item1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_STORYTABFEEDRESPONSE_FEEDITEM__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
