/*
 * Maps one entry of the specialities array. id is read as an int, name and url as strings, and the
 * same three keys are written back in the order id, name, url.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AddDoctorCodeResponse$SpecialitiesBean$$JsonObjectMapper extends JsonMapper<AddDoctorCodeResponse.SpecialitiesBean> {

  @Override
  public AddDoctorCodeResponse.SpecialitiesBean parse(JsonParser jsonParser) throws IOException {
    AddDoctorCodeResponse.SpecialitiesBean instance = new AddDoctorCodeResponse.SpecialitiesBean();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(AddDoctorCodeResponse.SpecialitiesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys other than these three are ignored, and parse then skips any nested value they hold.
    if ("id".equals(fieldName)) {
      // getValueAsInt converts where it can, so "id": "7" gives 7. A null or a non-numeric string
      // gives 0, and an absent key leaves the default 0.
      instance.id = jsonParser.getValueAsInt();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AddDoctorCodeResponse.SpecialitiesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id is always written, so an entry parsed without an id comes back out as "id": 0, while name
    // and url below are left out when null.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
