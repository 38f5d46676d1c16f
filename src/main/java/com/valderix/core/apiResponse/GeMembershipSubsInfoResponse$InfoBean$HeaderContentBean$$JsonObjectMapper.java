/*
 * Converts HeaderContentBean, which holds the strings icon, text and title, between JSON and
 * objects. parse walks one JSON object and passes each field to parseField. serialize writes the
 * fields that are not null, and opens and closes its own object only when writeStartAndEnd is
 * true.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$HeaderContentBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean> {
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean instance = new GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // After parseField the parser sits on the value it was given. skipChildren then passes over an
    // unread object or array, so an unexpected nested value does not end the loop early at one of
    // its inner closing braces.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // getValueAsString(null) stores string text directly and other scalars as text, for example
    // true as "true"; null gives null.
    if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.HeaderContentBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    String lslocalIcon = object.icon;
    if (lslocalIcon != null) {
      jsonGenerator.writeStringField("icon", lslocalIcon);
    }

    String lslocalText = object.text;
    if (lslocalText != null) {
      jsonGenerator.writeStringField("text", lslocalText);
    }

    String lslocalTitle = object.title;
    if (lslocalTitle != null) {
      jsonGenerator.writeStringField("title", lslocalTitle);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
