/*
 * Maps a story detail response, whose one own field holds a bean of type
 * GetStoryFeedResponse.TabStoriesBean, and passes every other field to the mapper of the base
 * response class. parseField claims only tabStory and forwards all remaining names to the parent
 * mapper, so base fields are set on the same instance. serialize writes tabStory first, then lets
 * the parent mapper add its fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class GetStoryDetailResponse$$JsonObjectMapper extends JsonMapper<GetStoryDetailResponse> {

  private static final JsonMapper<GetStoryFeedResponse.TabStoriesBean> tabStoriesBeanMapper = LoganSquare.mapperFor(GetStoryFeedResponse.TabStoriesBean.class);
  /**
   * Mapper of the superclass, so inherited fields are read and written without being listed here.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public GetStoryDetailResponse parse(final JsonParser jsonParser) throws IOException {
    GetStoryDetailResponse instance = new GetStoryDetailResponse();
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
  public void parseField(final GetStoryDetailResponse instance, final String fieldName, final JsonParser jsonParser) throws IOException {
    if ("tabStory".equals(fieldName)) {
      instance.tabStory = tabStoriesBeanMapper.parse(jsonParser);
    } else {
      // Names other than tabStory reach the parent mapper, which decides whether to set or drop
      // them.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(final GetStoryDetailResponse instance, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
      if (instance.tabStory != null) {
          jsonGenerator.writeFieldName("tabStory");
          tabStoriesBeanMapper.serialize(instance.tabStory, jsonGenerator, true);
      }

    // False tells the parent mapper not to open or close an object, so its fields land inside the
    // braces written above. Passing true would write a second, unnamed object and break the
    // output.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
