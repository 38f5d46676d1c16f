/*
 * Reads and writes the JSON object of a BaseResponseModel, whose only known key is "status". parse
 * walks the object one key at a time and hands each to parseField, which passes the "status" value
 * to the Status mapper and ignores every other key. Subclass mappers reuse parseField, and call
 * serialize with writeStartAndEnd false so the status field lands inside the object they have
 * already opened.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.Status;

import java.io.IOException;

public final class BaseResponseModel$$JsonObjectMapper extends JsonMapper<BaseResponseModel> {
  /**
   * Looked up once when the class loads, then shared by every parse and serialize call.
   */
  private static final JsonMapper<Status> COM_VALDERIX_CORE_OBJECT_STATUS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Status.class);

  @Override
  public BaseResponseModel parse(JsonParser jsonParser) throws IOException {
    BaseResponseModel instance = new BaseResponseModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // JSON null, an array or a scalar gives null rather than an empty model; skipChildren first
      // moves past an array's contents so the caller's parser stays in step.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array left under an unknown key, so the next turn starts on a
      // field name; after the Status mapper has read its object, this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BaseResponseModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("status".equals(fieldName)) {
      instance.status = COM_VALDERIX_CORE_OBJECT_STATUS__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(BaseResponseModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null status is left out, not written as JSON null.
    if (object.status != null) {
      jsonGenerator.writeFieldName("status");
      COM_VALDERIX_CORE_OBJECT_STATUS__JSONOBJECTMAPPER.serialize(object.status, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
