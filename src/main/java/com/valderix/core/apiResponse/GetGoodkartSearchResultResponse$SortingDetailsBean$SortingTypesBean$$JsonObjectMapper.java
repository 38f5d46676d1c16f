/*
 * Maps one sorting option between JSON and a SortingTypesBean; the SortingDetailsBean mapper calls
 * it for each element of sortingTypes. parse reads code, name and selected through parseField and
 * ignores other keys, while serialize writes code and selected always and name only when non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResultResponse$SortingDetailsBean$SortingTypesBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean> {
  @Override
  public GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean instance = new GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Non-object elements return null, which become null entries in the caller's list.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes nested objects or arrays found under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A string such as "3" converts to 3; null or text that is not a number gives 0.
      instance.code = jsonParser.getValueAsInt();
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("selected".equals(fieldName)) {
      // Non-zero numbers and the string "true" read as true; anything that cannot be converted
      // reads as false.
      instance.selected = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("code", object.code);
    String name = object.name;
    if (name != null) {
      jsonGenerator.writeStringField("name", name);
    }
    jsonGenerator.writeBooleanField("selected", object.selected);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
