/*
 * Handles HDetail.TkwdsBean.HpKeywordsBean, the element type of TkwdsBean.hpKeywords, with three
 * string keys: dLink, imgPath and name. parse returns null for anything but an object, which the
 * owning list loop stores as a null entry. serialize writes only the non-null fields.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HDetail.TkwdsBean.HpKeywordsBean;

import java.io.IOException;

public final class HDetail$TkwdsBean$HpKeywordsBean$$JsonObjectMapper extends JsonMapper<HpKeywordsBean> {

  @Override
  public HpKeywordsBean parse(JsonParser jsonParser) throws IOException {
    HpKeywordsBean instance = new HpKeywordsBean();
    // When called from the hpKeywords loop, the parser already stands on the element, so this step
    // is skipped.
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
      // Skips any object or array value that parseField did not consume, keeping the key loop in
      // step.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HpKeywordsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dLink".equals(fieldName)) {
      // Numbers and booleans are stored as their text, while nested objects, arrays and JSON null
      // give null.
      instance.dLink = jsonParser.getValueAsString(null);
    } else if ("imgPath".equals(fieldName)) {
      instance.imgPath = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(HpKeywordsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A field that is null is omitted, so an item with all three fields null is written as {}.
    if (object.dLink != null) {
      jsonGenerator.writeStringField("dLink", object.dLink);
    }
    if (object.imgPath != null) {
      jsonGenerator.writeStringField("imgPath", object.imgPath);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
