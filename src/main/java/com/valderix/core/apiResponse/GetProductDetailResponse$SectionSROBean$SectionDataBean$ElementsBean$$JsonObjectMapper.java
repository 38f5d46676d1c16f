/*
 * Reads and writes one entry of a section's elements array through Jackson's streaming parser and
 * generator. parse confirms the stream is on an object and then, for each key, calls parseField.
 * parseField reads alignment, description, title and url as text, hands media to the media mapper
 * and routes iconText, type and videoTabs through the generic Object mapper. serialize emits the
 * non-null fields in the same key order and delegates to those two mappers again. Both mappers are
 * static and fetched once when the class loads.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$SectionSROBean$SectionDataBean$ElementsBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> {
  /**
   * Mapper for the nested media object; a media value that is not an object parses to null.
   */
  private static final JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean> COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_ELEMENTSBEAN_MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean.MediaBean.class);
  /**
   * Generic mapper for iconText, type and videoTabs, which are held as Object.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  /**
   * Returns null for anything but an object, and the section mapper adds that null to its elements
   * list as it is.
   */
  @Override
  public GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean instance = new GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren passes over a whole array so the caller's loop resumes on the right token; for
    // a scalar or null it leaves the parser where it is.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not handle a key whose value is an object or array, this skips that
      // value; a value already consumed by a delegate needs no skip.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys not listed here leave the bean unchanged and the parser on the value.
   */
  @Override
  public void parseField(GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("alignment".equals(fieldName)) {
      instance.alignment = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("iconText".equals(fieldName)) {
      instance.iconText = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("media".equals(fieldName)) {
      instance.media = COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_ELEMENTSBEAN_MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      // type is held as Object and goes through the generic mapper, so unlike alignment or title
      // it is not converted to text.
      instance.type = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    } else if ("videoTabs".equals(fieldName)) {
      instance.videoTabs = COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser);
    }
  }

  /**
   * Null fields are left out instead of written as JSON null, and media is written as a full
   * object with its own braces.
   */
  @Override
  public void serialize(GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.alignment != null) {
      jsonGenerator.writeStringField("alignment", object.alignment);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.iconText != null) {
      jsonGenerator.writeFieldName("iconText");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.iconText, jsonGenerator, true);
    }
    if (object.media != null) {
      jsonGenerator.writeFieldName("media");
      COM_VALDERIX_CORE_APIRESPONSE_GETPRODUCTDETAILRESPONSE_SECTIONSROBEAN_SECTIONDATABEAN_ELEMENTSBEAN_MEDIABEAN__JSONOBJECTMAPPER.serialize(object.media, jsonGenerator, true);
    }
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.type != null) {
      jsonGenerator.writeFieldName("type");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.type, jsonGenerator, true);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (object.videoTabs != null) {
      jsonGenerator.writeFieldName("videoTabs");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.videoTabs, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
