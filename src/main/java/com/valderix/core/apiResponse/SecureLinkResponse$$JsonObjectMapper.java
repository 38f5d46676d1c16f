/*
 * Converts a SecureLinkResponse to and from JSON using Jackson's streaming parser and generator.
 * parse walks one top-level object key by key and passes each value to parseField. parseField
 * decodes "data" with the Data mapper and sends every other key to the BaseResponseModel mapper,
 * so the subclass fields and the base fields share one flat JSON object. serialize works the same
 * way in reverse: it writes "data" when it is set, then lets the base mapper add its own fields
 * inside the same braces.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class SecureLinkResponse$$JsonObjectMapper extends JsonMapper<SecureLinkResponse> {
  /**
   * Both mappers are looked up once, when the class is initialised, and every call reuses them.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<SecureLinkResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_SECURELINKRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecureLinkResponse.Data.class);

  public SecureLinkResponse parse(JsonParser jsonParser) throws IOException {
    SecureLinkResponse instance = new SecureLinkResponse();
    // A fresh parser has no current token, so one step moves it onto the first token. When a
    // caller has already placed the parser on a value, that value is read where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, gives null. skipChildren
    // moves past a whole array so that the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a nested object is parsed, the parser sits on that object's END_OBJECT and this call
      // does nothing. If an object or array value was left unread, this skips it so the next step
      // lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SecureLinkResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_SECURELINKRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(SecureLinkResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_SECURELINKRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    // Passing false stops the base mapper from opening its own object, so its fields go inside the
    // braces written here.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
