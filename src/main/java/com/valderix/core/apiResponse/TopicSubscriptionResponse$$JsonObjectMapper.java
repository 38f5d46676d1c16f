/*
 * Converts TopicSubscriptionResponse to and from JSON through Jackson's streaming parser and
 * generator. parse walks the object's fields and hands each one to parseField. parseField reads
 * "data" with the nested Data mapper and passes every other key to the BaseResponseModel mapper,
 * which fills inherited fields on the same instance. serialize writes "data" first, then lets the
 * parent mapper add its fields inside the same braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class TopicSubscriptionResponse$$JsonObjectMapper extends JsonMapper<TopicSubscriptionResponse> {
  /**
   * Looked up once when the class loads and shared by every call; it reads and writes the
   * inherited fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<TopicSubscriptionResponse.Data> dataObjectMapper = LoganSquare.mapperFor(TopicSubscriptionResponse.Data.class);

  @Override
  public TopicSubscriptionResponse parse(JsonParser jsonParser) throws IOException {
    TopicSubscriptionResponse instance = new TopicSubscriptionResponse();
    // A fresh parser has no current token until it is advanced, so this is needed before the
    // parser can be on START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any input other than an object, such as a JSON null or an array, is skipped whole and
      // yields null rather than an empty instance.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name onto its value, so parseField sees the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an object or array value that parseField did not read, so the next loop step
      // lands on the following field name; on a scalar or an already consumed end token it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TopicSubscriptionResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = dataObjectMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(TopicSubscriptionResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.data != null) {
    jsonGenerator.writeFieldName("data");
    // true because the nested value needs its own braces.
    dataObjectMapper.serialize(object.data, jsonGenerator, true);
    }

    // false so the parent's fields go inside the braces opened above instead of a new object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
