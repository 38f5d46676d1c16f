/*
 * Reads and writes AboutResponse.DetailedSROBean.DataBeanX, a flat record of four text fields:
 * code, desc, image and title. parse checks for an object, then hands each key to parseField,
 * which sets the matching field and ignores every other key. Any nested value under an ignored key
 * is skipped after parseField returns. serialize writes only the non-null fields, so an empty
 * record becomes {}.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class AboutResponse$DetailedSROBean$DataBeanX$$JsonObjectMapper extends JsonMapper<AboutResponse.DetailedSROBean.DataBeanX> {
  @Override
  public AboutResponse.DetailedSROBean.DataBeanX parse(JsonParser jsonParser) throws IOException {
    AboutResponse.DetailedSROBean.DataBeanX instance = new AboutResponse.DetailedSROBean.DataBeanX();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null element in the data array comes back as null here, and the caller keeps that
      // null in its list.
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
  public void parseField(AboutResponse.DetailedSROBean.DataBeanX instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // A non-text value such as an object gives null, and the loop then skips the object.
      instance.code = jsonParser.getValueAsString(null);
    } else if ("desc".equals(fieldName)) {
      instance.desc = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(AboutResponse.DetailedSROBean.DataBeanX object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.desc != null) {
      jsonGenerator.writeStringField("desc", object.desc);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
