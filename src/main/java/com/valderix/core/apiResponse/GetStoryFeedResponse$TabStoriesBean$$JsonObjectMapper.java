/*
 * Maps GetStoryFeedResponse.TabStoriesBean to and from JSON. parse walks the object, and
 * parseField matches each name against the JSON fields of the model. It reads strings as scalars,
 * builds lists for kIds, medias and widgetCodes, and delegates person and each media entry to
 * their own mappers. serialize writes the same names, leaving out null strings, nested objects and
 * lists, and dropping null list entries. showRelHS is always written because it is a primitive.
 * seekToPosition is marked @JsonIgnore on the model and is never read or written here.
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

public final class GetStoryFeedResponse$TabStoriesBean$$JsonObjectMapper extends JsonMapper<GetStoryFeedResponse.TabStoriesBean> {
  /**
   * Mapper for each element of medias, looked up once.
   */
  private static final JsonMapper<GetStoryFeedResponse.TabStoriesBean.MediasBean> COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN_MEDIASBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.core.apiResponse.GetStoryFeedResponse.TabStoriesBean.MediasBean.class);

  /**
   * Mapper for the nested person object, looked up once.
   */
  private static final JsonMapper<GetStoryFeedResponse.TabStoriesBean.PersonBean> COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN_PERSONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.core.apiResponse.GetStoryFeedResponse.TabStoriesBean.PersonBean.class);

  @Override
  public GetStoryFeedResponse.TabStoriesBean parse(JsonParser jsonParser) throws IOException {
    GetStoryFeedResponse.TabStoriesBean instance = new GetStoryFeedResponse.TabStoriesBean();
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
      // Steps over any object or array value that parseField did not consume, such as an unknown
      // field holding an object.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetStoryFeedResponse.TabStoriesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("contentCode".equals(fieldName)) {
      instance.contentCode = jsonParser.getValueAsString(null);
    } else if ("contentType".equals(fieldName)) {
      instance.contentType = jsonParser.getValueAsString(null);
    } else if ("imgLayout".equals(fieldName)) {
      instance.imgLayout = jsonParser.getValueAsString(null);
    } else if ("kIds".equals(fieldName)) {
      // Only an array fills kIds. JSON null or any other value sets it to null, and [] gives an
      // empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection432 = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // JSON null becomes a null entry. Other tokens go through getValueAsInt, which also
          // reads numeric strings and falls back to 0. For example, [1, null, "2", "x"] becomes
          // [1, null, 2, 0].
          Integer mapped432 = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
          collection432.add(mapped432);
        }
        instance.kIds = collection432;
      } else {
        instance.kIds = null;
      }
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString(null);
    } else if ("medias".equals(fieldName)) {
      // Same array rule as kIds. Each entry is parsed by the media mapper, and an entry that is
      // not an object is stored as null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetStoryFeedResponse.TabStoriesBean.MediasBean> collection433 = new ArrayList<GetStoryFeedResponse.TabStoriesBean.MediasBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetStoryFeedResponse.TabStoriesBean.MediasBean mapped433 = COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN_MEDIASBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection433.add(mapped433);
        }
        instance.medias = collection433;
      } else {
        instance.medias = null;
      }
    } else if ("person".equals(fieldName)) {
      // Returns null when the value is not an object, for example JSON null.
      instance.person = COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN_PERSONBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("preT".equals(fieldName)) {
      instance.preT = jsonParser.getValueAsString(null);
    } else if ("showRelHS".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a nonzero integer or the string "true", and
      // false otherwise. If the field is absent, the primitive stays false.
      instance.showRelHS = jsonParser.getValueAsBoolean();
    } else if ("subT".equals(fieldName)) {
      instance.subT = jsonParser.getValueAsString(null);
    } else if ("subT2".equals(fieldName)) {
      instance.subT2 = jsonParser.getValueAsString(null);
    } else if ("t".equals(fieldName)) {
      instance.t = jsonParser.getValueAsString(null);
    } else if ("tabType".equals(fieldName)) {
      instance.tabType = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("widgetCodes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection434 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null and non-scalar elements become null entries, so [null, "a"] keeps two entries.
          String mapped434 = jsonParser.getValueAsString(null);
          collection434.add(mapped434);
        }
        instance.widgetCodes = collection434;
      } else {
        instance.widgetCodes = null;
      }
    }
  }

  /**
   * Fields are written in the same order that parseField checks them, apart from showRelHS, which
   * is written regardless of its value.
   */
  @Override
  public void serialize(GetStoryFeedResponse.TabStoriesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.contentCode != null) {
      jsonGenerator.writeStringField("contentCode", object.contentCode);
    }
    if (object.contentType != null) {
      jsonGenerator.writeStringField("contentType", object.contentType);
    }
    if (object.imgLayout != null) {
      jsonGenerator.writeStringField("imgLayout", object.imgLayout);
    }
    List<Integer> lists7 = object.kIds;
    if (lists7 != null) {
      jsonGenerator.writeFieldName("kIds");
      jsonGenerator.writeStartArray();
      for (Integer listItem7 : lists7) {
        // Null entries are skipped, so [1, null, 2] is written as [1, 2].
        if (listItem7 != null) {
          jsonGenerator.writeNumber(listItem7.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.lang != null) {
      jsonGenerator.writeStringField("lang", object.lang);
    }
    List<GetStoryFeedResponse.TabStoriesBean.MediasBean> lists = object.medias;
    if (lists != null) {
      jsonGenerator.writeFieldName("medias");
      jsonGenerator.writeStartArray();
      for (GetStoryFeedResponse.TabStoriesBean.MediasBean listItem : lists) {
        if (listItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN_MEDIASBEAN__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.person != null) {
      jsonGenerator.writeFieldName("person");
      COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN_PERSONBEAN__JSONOBJECTMAPPER.serialize(object.person, jsonGenerator, true);
    }
    if (object.preT != null) {
      jsonGenerator.writeStringField("preT", object.preT);
    }
    // A primitive has no null state, so false is written explicitly and a round trip keeps it.
    jsonGenerator.writeBooleanField("showRelHS", object.showRelHS);
    if (object.subT != null) {
      jsonGenerator.writeStringField("subT", object.subT);
    }
    if (object.subT2 != null) {
      jsonGenerator.writeStringField("subT2", object.subT2);
    }
    if (object.t != null) {
      jsonGenerator.writeStringField("t", object.t);
    }
    if (object.tabType != null) {
      jsonGenerator.writeStringField("tabType", object.tabType);
    }
    if (object.text != null) {
      jsonGenerator.writeStringField("text", object.text);
    }
    List<String> lists18 = object.widgetCodes;
    if (lists18 != null) {
      jsonGenerator.writeFieldName("widgetCodes");
      jsonGenerator.writeStartArray();
      for (String listItem18 : lists18) {
        // Null strings are skipped rather than written as JSON null, which shortens the array.
        if (listItem18 != null) {
          jsonGenerator.writeString(listItem18);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
