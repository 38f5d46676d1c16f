/*
 * Converts GetStoryFeedResponse objects to and from JSON using Jackson's streaming parser and
 * generator, as a LoganSquare JsonMapper. parse walks the top-level object one field at a time and
 * passes each name to parseField. parseField fills data, swanConfiguration and tabStories through
 * the nested mappers and sends every other name to the BaseResponseModel mapper. serialize writes
 * the same three fields, leaving out nulls, and then lets the base mapper add its fields inside
 * the same JSON object. The nested mappers are looked up once through LoganSquare.mapperFor and
 * kept in static fields that every call shares.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetStoryFeedResponse$$JsonObjectMapper extends JsonMapper<GetStoryFeedResponse> {
  /**
   * Mapper for the superclass. parseField sends unmatched names to it, and serialize uses it to
   * write the inherited fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);


  private static final JsonMapper<GetStoryFeedResponse.DataBean> COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_DATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.core.apiResponse.GetStoryFeedResponse.DataBean.class);

  private static final JsonMapper<GetStoryFeedResponse.TabStoriesBean> COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.core.apiResponse.GetStoryFeedResponse.TabStoriesBean.class);

  private static final JsonMapper<GetStoryFeedResponse.SwanConfigurationBean> COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(com.valderix.core.apiResponse.GetStoryFeedResponse.SwanConfigurationBean.class);

  @Override
  public GetStoryFeedResponse parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check, so input that is not an object still returns
    // null rather than an empty response.
    GetStoryFeedResponse instance = new GetStoryFeedResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser that a caller has
    // already positioned, for example on an array element, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as JSON null or a string, is stepped over (skipChildren
    // only moves when it sits on an array or object start) and gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name. The name is read, the parser is stepped onto its value,
    // and parseField decides what to do with that value.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored an object or array value, the parser still sits on its start token.
      // skipChildren then jumps to the matching end, so the loop resumes at the next field name.
      // After a consumed or scalar value it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetStoryFeedResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_DATABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("swanConfiguration".equals(fieldName)) {
      // Only a real array fills the list. A JSON null or any other value sets the field to null,
      // while [] gives an empty list rather than null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetStoryFeedResponse.SwanConfigurationBean> collection388 = new ArrayList<GetStoryFeedResponse.SwanConfigurationBean>();
        // Each element is parsed by the nested mapper from its own first token. An element that is
        // not an object comes back null and is still added, so [{...}, null] yields two entries
        // with the second one null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetStoryFeedResponse.SwanConfigurationBean mapped388 = COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection388.add(mapped388);
        }
        instance.swanConfiguration = collection388;
      } else {
        instance.swanConfiguration = null;
      }
    } else if ("tabStories".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GetStoryFeedResponse.TabStoriesBean> collection390 = new ArrayList<GetStoryFeedResponse.TabStoriesBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetStoryFeedResponse.TabStoriesBean mapped390 = COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection390.add(mapped390);
        }
        instance.tabStories = collection390;
      } else {
        instance.tabStories = null;
      }
    } else {
      // Names not matched above go to the base mapper so inherited fields still fill in. Whatever
      // it ignores is skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(GetStoryFeedResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is false when the fields belong inside an enclosing object, as in the
    // base-mapper call below.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output rather than written as JSON null.
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_DATABEAN__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<GetStoryFeedResponse.SwanConfigurationBean> lists = object.swanConfiguration;
    if (lists != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (GetStoryFeedResponse.SwanConfigurationBean listItem : lists) {
        // Null entries are dropped, so a list [a, null, b] is written as a two-element array and
        // can come back shorter than parse produced it.
        if (listItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_SWANCONFIGURATIONBEAN__JSONOBJECTMAPPER.serialize(listItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<GetStoryFeedResponse.TabStoriesBean> lists2 = object.tabStories;
    if (lists2 != null) {
      jsonGenerator.writeFieldName("tabStories");
      jsonGenerator.writeStartArray();
      for (GetStoryFeedResponse.TabStoriesBean listItem2 : lists2) {
        if (listItem2 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETSTORYFEEDRESPONSE_TABSTORIESBEAN__JSONOBJECTMAPPER.serialize(listItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // inherited fields are written into the same object
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
