/*
 * Converts the five string fields of SecureLinkSRO to and from JSON. parse walks one object, and
 * parseField copies the value of each known key as text. serialize writes each non-null field back
 * under the same name. No parent mapper takes part, so keys other than these five are ignored, and
 * a parse followed by serialize drops them along with any null values.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SecureLinkResponse$Data$SecureLinkSRO$$JsonObjectMapper extends JsonMapper<SecureLinkResponse.Data.SecureLinkSRO> {


  public SecureLinkResponse.Data.SecureLinkSRO parse(JsonParser jsonParser) throws IOException {
    SecureLinkResponse.Data.SecureLinkSRO instance = new SecureLinkResponse.Data.SecureLinkSRO();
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
      // An object or array given as a field's value is read as null in parseField, then skipped
      // here so the loop resumes on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(SecureLinkResponse.Data.SecureLinkSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("contentType".equals(fieldName)) {
      // getValueAsString turns numbers and booleans into text, so 42 becomes "42". For JSON null,
      // an object or an array it returns the null default.
      instance.contentType = jsonParser.getValueAsString(null);
    } else if ("documentName".equals(fieldName)) {
      instance.documentName = jsonParser.getValueAsString(null);
    } else if ("fileName".equals(fieldName)) {
      instance.fileName = jsonParser.getValueAsString(null);
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.getValueAsString(null);
    } else if ("mimeType".equals(fieldName)) {
      instance.mimeType = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(SecureLinkResponse.Data.SecureLinkSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out rather than written as JSON null. Output follows this fixed field
    // order whatever order the input used.
    if (object.contentType != null) {
      jsonGenerator.writeStringField("contentType", object.contentType);
    }
    if (object.documentName != null) {
      jsonGenerator.writeStringField("documentName", object.documentName);
    }
    if (object.fileName != null) {
      jsonGenerator.writeStringField("fileName", object.fileName);
    }
    if (object.link != null) {
      jsonGenerator.writeStringField("link", object.link);
    }
    if (object.mimeType != null) {
      jsonGenerator.writeStringField("mimeType", object.mimeType);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
