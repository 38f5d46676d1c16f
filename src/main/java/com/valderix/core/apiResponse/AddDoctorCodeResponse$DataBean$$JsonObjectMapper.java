/*
 * Reads and writes AddDoctorCodeResponse.DataBean, a type with no fields, so every key inside a
 * data object is consumed and dropped.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddDoctorCodeResponse$DataBean$$JsonObjectMapper extends JsonMapper<AddDoctorCodeResponse.DataBean> {

  @Override
  public AddDoctorCodeResponse.DataBean parse(JsonParser jsonParser) throws IOException {
    AddDoctorCodeResponse.DataBean instance = new AddDoctorCodeResponse.DataBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as "data": null, returns null, and the response's data field then
    // stays null.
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

  /**
   * This matches no key. The skipChildren after each call in parse passes over any nested value,
   * so any object parses to an empty DataBean.
   */
  @Override
  public void parseField(AddDoctorCodeResponse.DataBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    
  }

  @Override
  public void serialize(AddDoctorCodeResponse.DataBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // With writeStartAndEnd true, the output is exactly {}; with false, nothing is written.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
