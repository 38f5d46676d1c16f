/*
 * Converts SearchLocationResponse to and from JSON through LoganSquare's Jackson streaming API.
 * parse walks the keys of one JSON object and hands each to parseField. parseField fills "data"
 * with the nested Data mapper and passes every other key to the BaseResponseModel mapper, so
 * inherited fields land on the same instance. serialize writes "data" when it is non-null, then
 * lets the parent mapper add its own fields to the same open object.
 */
package com.valderix.core.object.search;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SearchLocationResponse$$JsonObjectMapper extends JsonMapper<SearchLocationResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);


  private static final JsonMapper<SearchLocationResponse.Data> dataMapper = LoganSquare.mapperFor(SearchLocationResponse.Data.class);

  @Override
  public SearchLocationResponse parse(JsonParser jsonParser) throws IOException {
    SearchLocationResponse instance = new SearchLocationResponse();
    // A top-level call gets a parser that has not read anything yet, so it steps to the first
    // token. A call from an enclosing mapper already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null, is stepped over and parsed as null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a field's value was an object or array that no mapper read, this skips to its matching
      // end token, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(SearchLocationResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(SearchLocationResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }

    // Passing false makes the parent write its fields into the object already opened here rather
    // than into a new nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
