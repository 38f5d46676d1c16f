/*
 * Converts FaqsBean, with the string fields icon, text and title, between JSON and objects. parse
 * reads one JSON object field by field through parseField. serialize writes the same three keys
 * and skips any that are null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$FaqsBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> {
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.FaqsBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.FaqsBean instance = new GeMembershipSubsInfoResponse.InfoBean.FaqsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object here, including JSON null, is skipped and returns null; the
    // InfoBean mapper adds such a result to the faqs list as a null entry.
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.FaqsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown names fall through with no effect, and any nested value they carry is skipped by
    // parse after this returns. Scalar values are kept as text, so a number becomes its string
    // form.
    if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.FaqsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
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
