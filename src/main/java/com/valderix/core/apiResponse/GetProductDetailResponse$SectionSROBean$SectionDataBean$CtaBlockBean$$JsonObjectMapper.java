/*
 * Reads and writes a CTA block JSON object with Jackson's streaming API. parse walks the object's
 * keys and passes each value to parseField, which stores the string fields directly and routes
 * nextCTABlockCode and openNewTab through the shared Object mapper. serialize writes the non-null
 * fields back in a fixed order. The Object mapper is fetched once into a static field when the
 * class loads.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$SectionSROBean$SectionDataBean$CtaBlockBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean> {
  /**
   * Handles the two fields held as Object, so their values are not turned into text as the string
   * fields are.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  /**
   * Returns null instead of a bean when the current value is not an object; an array value is
   * skipped whole so the enclosing parse can go on.
   */
  @Override
  public GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean instance = new GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Keys not listed in parseField are dropped, and skipChildren steps past any object or array
    // they held.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * String fields use getValueAsString(null), so a number such as 5 is stored as "5", while a JSON
   * null, object or array stores null.
   */
  @Override
  public void parseField(GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("appUrl".equals(fieldName)) {
      instance.appUrl = jsonParser.getValueAsString(null);
    } else if ("btnText".equals(fieldName)) {
      instance.btnText = jsonParser.getValueAsString(null);
    } else if ("ctaImgURL".equals(fieldName)) {
      instance.ctaImgURL = jsonParser.getValueAsString(null);
    } else if ("nextCTABlockCode".equals(fieldName)) {
      instance.nextCTABlockCode = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("openNewTab".equals(fieldName)) {
      instance.openNewTab = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("supportingText".equals(fieldName)) {
      instance.supportingText = jsonParser.getValueAsString(null);
    } else if ("urlType".equals(fieldName)) {
      instance.urlType = jsonParser.getValueAsString(null);
    } else if ("webUrl".equals(fieldName)) {
      instance.webUrl = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Every null field is omitted; with writeStartAndEnd false the caller supplies the surrounding
   * braces.
   */
  @Override
  public void serialize(GetProductDetailResponse.SectionSROBean.SectionDataBean.CtaBlockBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.appUrl != null) {
      jsonGenerator.writeStringField("appUrl", object.appUrl);
    }
    if (object.btnText != null) {
      jsonGenerator.writeStringField("btnText", object.btnText);
    }
    if (object.ctaImgURL != null) {
      jsonGenerator.writeStringField("ctaImgURL", object.ctaImgURL);
    }
    // Object-typed values are written by the shared mapper as a whole value right after their
    // field name.
    if (object.nextCTABlockCode != null) {
      jsonGenerator.writeFieldName("nextCTABlockCode");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.nextCTABlockCode, jsonGenerator, true);
    }
    if (object.openNewTab != null) {
      jsonGenerator.writeFieldName("openNewTab");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.openNewTab, jsonGenerator, true);
    }
    if (object.supportingText != null) {
      jsonGenerator.writeStringField("supportingText", object.supportingText);
    }
    if (object.urlType != null) {
      jsonGenerator.writeStringField("urlType", object.urlType);
    }
    if (object.webUrl != null) {
      jsonGenerator.writeStringField("webUrl", object.webUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
