/*
 * Reads and writes AboutResponse.TableContentSROBean, a pair of text fields, code and name. parse
 * returns null for anything that is not an object. Otherwise it fills the fields from matching
 * keys and skips all others. serialize writes the fields that are present and omits null ones.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AboutResponse$TableContentSROBean$$JsonObjectMapper extends JsonMapper<AboutResponse.TableContentSROBean> {
  @Override
  public AboutResponse.TableContentSROBean parse(JsonParser jsonParser) throws IOException {
    AboutResponse.TableContentSROBean instance = new AboutResponse.TableContentSROBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // This null is what the AboutResponse mapper adds to its list for a null array element.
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
  public void parseField(AboutResponse.TableContentSROBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // Numbers and booleans are kept as their text, so "code": 7 becomes "7"; JSON null leaves
      // the field null.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AboutResponse.TableContentSROBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Writing code before name fixes the key order of the output, whatever order the input used.
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
