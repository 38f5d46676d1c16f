/*
 * Maps a FeedMinSRO to and from JSON: four string fields (code, type, title, body) and a mediaList
 * array whose elements are delegated to the MediaSRO mapper. parse loops over the object's keys,
 * and parseField writes straight into the public fields. serialize writes the non-null strings and
 * then the non-null list, in that fixed order, with each media item as a full object.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class FeedMinSRO$$JsonObjectMapper extends JsonMapper<FeedMinSRO> {
  /**
   * Looked up once when the class loads and shared by parseField and serialize.
   */
  private static final JsonMapper<MediaSRO> COM_VALDERIX_CORE_OBJECT_MEDIASRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MediaSRO.class);

  @Override
  public FeedMinSRO parse(JsonParser jsonParser) throws IOException {
    FeedMinSRO instance = new FeedMinSRO();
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
  public void parseField(FeedMinSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("body".equals(fieldName)) {
      instance.body = jsonParser.getValueAsString(null);
    } else if ("mediaList".equals(fieldName)) {
      // Only an array is read as a list. Any other value, including a JSON null or an object, sets
      // mediaList to null, and parse then skips an object value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<MediaSRO> collection1 = new ArrayList<MediaSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element goes through MediaSRO's parse, which returns null for a non-object
          // element, so the list can hold nulls: [{...}, null] gives two entries, the second null.
          collection1.add(COM_VALDERIX_CORE_OBJECT_MEDIASRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.mediaList = collection1;
      } else {
        instance.mediaList = null;
      }
    }
  }

  @Override
  public void serialize(FeedMinSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.body != null) {
      jsonGenerator.writeStringField("body", object.body);
    }
    final List<MediaSRO> lmediaList = object.mediaList;
    if (lmediaList != null) {
      jsonGenerator.writeFieldName("mediaList");
      jsonGenerator.writeStartArray();
      for (MediaSRO element : lmediaList) {
        // Null entries are dropped rather than written, so a two-item list with one null comes
        // back as a single element.
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_MEDIASRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
