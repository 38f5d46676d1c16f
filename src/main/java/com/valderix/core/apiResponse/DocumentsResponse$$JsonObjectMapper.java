/*
 * Reads and writes a DocumentsResponse as JSON with the Jackson streaming API for LoganSquare.
 * parse walks the fields of one JSON object and hands each to parseField, which fills data through
 * the Data mapper and passes every other name to the base model mapper. serialize writes data
 * first and then the base fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class DocumentsResponse$$JsonObjectMapper extends JsonMapper<DocumentsResponse> {
  /**
   * Resolved once when the class loads; it reads and writes every field declared on
   * BaseResponseModel.
   */
  private static final JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  private static final JsonMapper<DocumentsResponse.Data> DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(DocumentsResponse.Data.class);

  @Override
  public DocumentsResponse parse(JsonParser jsonParser) throws IOException {
    DocumentsResponse instance = new DocumentsResponse();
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
      // Skips any object or array value that parseField left unconsumed, so the next nextToken
      // lands on a field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(DocumentsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = DATA__JSONOBJECTMAPPER.parse(jsonParser);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, jsonParser);
  }

  @Override
  public void serialize(DocumentsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Passing false makes the base mapper add its fields inside this object rather than opening a
    // second one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
