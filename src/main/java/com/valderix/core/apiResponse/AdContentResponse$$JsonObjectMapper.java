/*
 * Converts AdContentResponse to and from JSON with LoganSquare mappers over Jackson's streaming
 * parser and generator. parse walks the object's fields in order and hands each value to
 * parseField. parseField fills the two fields this class declares and passes every other name to
 * the BaseResponseModel mapper. serialize writes the same two fields and then lets the parent
 * mapper add its own fields into the same JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.SponsoredContent;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;

public final class AdContentResponse$$JsonObjectMapper extends JsonMapper<AdContentResponse> {
  /**
   * Looked up once when the class loads and shared by every parse and serialize call.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<AdContentResponse.Data> dataMapper = LoganSquare.mapperFor(AdContentResponse.Data.class);
  private static final JsonMapper<SponsoredContent> sponsoredContentMapper = LoganSquare.mapperFor(SponsoredContent.class);

  @Override
  public AdContentResponse parse(JsonParser jsonParser) throws IOException {
    AdContentResponse instance = new AdContentResponse();
    // A parser that has not started yet has no current token, so one advance puts it on the first
    // token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A value that is not an object, such as an array or null, yields null; skipChildren moves
      // past an array so the caller's parser stays in step.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the field name to its value, so parseField always starts on the value token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField left unread; when a nested mapper has
      // already consumed its value, the parser sits on the closing token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AdContentResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key "swanContent" fills the Java field adContents.
    if ("swanContent".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SponsoredContent> collection1 = new ArrayList<SponsoredContent>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          SponsoredContent item1;
          item1 = sponsoredContentMapper.parse(jsonParser);

          collection1.add(item1);
        }
        instance.adContents = collection1;
      } else {
        // Any value other than an array, including JSON null, leaves the list null.
        instance.adContents = null;
      }
    } else if ("data".equals(fieldName)) {
      instance.data = dataMapper.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(AdContentResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null list leaves the key out entirely, and null elements are dropped, so the list [a,
    // null, b] is written as a two-element array.
    java.util.List<SponsoredContent> list1 = object.adContents;
    if (list1 != null) {
      jsonGenerator.writeFieldName("swanContent");
      jsonGenerator.writeStartArray();
      for (SponsoredContent listItem1 : list1) {
        if (listItem1 != null) {
          sponsoredContentMapper.serialize(listItem1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      dataMapper.serialize(object.data, jsonGenerator, true);
    }

    // false makes the parent write its fields into this object instead of opening one of its own.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
