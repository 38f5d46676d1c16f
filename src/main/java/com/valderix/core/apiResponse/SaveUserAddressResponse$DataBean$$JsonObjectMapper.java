/*
 * Reads and writes SaveUserAddressResponse.DataBean, which has no fields. Any incoming object
 * therefore becomes an empty DataBean, and output is either {} or nothing. parse still steps
 * through every key, so the parser finishes on the object's closing brace.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

public final class SaveUserAddressResponse$DataBean$$JsonObjectMapper extends JsonMapper<SaveUserAddressResponse.DataBean> {

  @Override 
  public SaveUserAddressResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    com.valderix.core.apiResponse.SaveUserAddressResponse.DataBean instance = new com.valderix.core.apiResponse.SaveUserAddressResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as null gives null instead of an empty DataBean.
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Since parseField reads nothing, this skips each nested object or array value whole.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Every field name is ignored; scalar values are passed over by the next token read in parse.
   */
  @Override 
  public void parseField(SaveUserAddressResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
  }

  @Override 
  public void serialize(SaveUserAddressResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd false nothing at all is written, since there are no fields between the
    // braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
