/*
 * Converts BenefitsBean between JSON and objects. A BenefitsBean holds an icon, text and title
 * read as strings, plus an optional cta object handed to the CtaBean mapper kept in a static
 * field. parse walks one object and dispatches each field to parseField, ignoring unknown names.
 * serialize writes the four fields in name order and leaves out those that are null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$BenefitsBeanX$BenefitsBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> {
  /**
   * Fetched once from LoganSquare when the class loads and shared by every parse and serialize
   * call.
   */
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX_BENEFITSBEAN_CTABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.CtaBean.class);

  @Override
  public GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean instance = new GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean();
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A cta value that is not an object, such as null or a string, makes the CtaBean mapper return
    // null, so cta ends up null rather than an empty CtaBean.
    if ("cta".equals(fieldName)) {
      instance.cta = COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX_BENEFITSBEAN_CTABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("icon".equals(fieldName)) {
      // getValueAsString(null) keeps scalar values as text, so "icon": 3 becomes "3", while null,
      // objects and arrays give null.
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // cta is written through its mapper with writeStartAndEnd true, so it appears as a nested
    // object under the "cta" key.
    if (object.cta != null) {
      jsonGenerator.writeFieldName("cta");
      COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX_BENEFITSBEAN_CTABEAN__JSONOBJECTMAPPER.serialize(object.cta, jsonGenerator, true);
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
