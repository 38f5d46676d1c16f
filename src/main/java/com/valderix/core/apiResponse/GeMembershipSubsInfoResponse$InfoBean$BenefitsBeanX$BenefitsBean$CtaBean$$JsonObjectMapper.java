/*
 * Converts CtaBean, which holds the three string fields ctaText, dUrl and rUrl, between JSON and
 * objects. parse walks one JSON object and lets parseField copy each known string, leaving unknown
 * names to be skipped. serialize writes back only the fields that are not null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$BenefitsBeanX$BenefitsBean$CtaBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean> {
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean instance = new GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null, is skipped and yields null instead of an
    // empty CtaBean.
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Names are matched exactly and case-sensitively, so "durl" would not fill dUrl. Numbers and
    // booleans are stored as their text, and JSON null leaves the field null.
    if ("ctaText".equals(fieldName)) {
      instance.ctaText = jsonParser.getValueAsString(null);
    } else if ("dUrl".equals(fieldName)) {
      instance.dUrl = jsonParser.getValueAsString(null);
    } else if ("rUrl".equals(fieldName)) {
      instance.rUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null field is left out entirely rather than written as a JSON null.
    String lslocalCtaText = object.ctaText;
    if (lslocalCtaText != null) {
      jsonGenerator.writeStringField("ctaText", lslocalCtaText);
    }

    String lslocalDUrl = object.dUrl;
    if (lslocalDUrl != null) {
      jsonGenerator.writeStringField("dUrl", lslocalDUrl);
    }

    String lslocalRUrl = object.rUrl;
    if (lslocalRUrl != null) {
      jsonGenerator.writeStringField("rUrl", lslocalRUrl);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
