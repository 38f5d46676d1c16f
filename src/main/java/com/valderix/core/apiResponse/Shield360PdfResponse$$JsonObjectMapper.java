/*
 * Converts a Shield360PdfResponse to and from JSON. The response has a single string, "docUrl", at
 * the top level; every other key goes to the BaseResponseModel mapper. serialize writes "docUrl"
 * when it is set, then lets the base mapper add its fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class Shield360PdfResponse$$JsonObjectMapper extends JsonMapper<Shield360PdfResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  public Shield360PdfResponse parse(JsonParser jsonParser) throws IOException {
    Shield360PdfResponse instance = new Shield360PdfResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, including JSON null, gives null rather than an empty
    // instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an object or array value left unread by parseField, so the loop lands on the next
      // key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(Shield360PdfResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("docUrl".equals(fieldName)) {
      // Reads the value as text: a number becomes its digits, and null, an object or an array
      // gives null.
      instance.docUrl = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(Shield360PdfResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.docUrl != null) {
      jsonGenerator.writeStringField("docUrl", object.docUrl);
    }
    // false means the base fields are written inside the braces opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
