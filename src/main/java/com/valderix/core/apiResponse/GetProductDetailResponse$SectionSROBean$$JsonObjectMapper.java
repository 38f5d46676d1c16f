/*
 * Converts the section bean, which holds only a list of section data beans, between JSON and
 * objects. Each element is passed to the section data mapper, which parse and serialize share
 * through a static field. This mapper itself handles only the sectionData key and the array
 * brackets.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$SectionSROBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.SectionSROBean> {
  private static final JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean> SECTIONDATABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetProductDetailResponse.SectionSROBean.SectionDataBean.class);
  @Override
  public GetProductDetailResponse.SectionSROBean parse(JsonParser jp) throws IOException {
    GetProductDetailResponse.SectionSROBean instance = new GetProductDetailResponse.SectionSROBean();
    if (jp.getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, like null, is skipped, and the caller gets null rather than
    // an empty bean.
    if (jp.getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.SectionSROBean instance, String fieldName, JsonParser jp) throws IOException {
    if ("sectionData".equals(fieldName)) {
      // A JSON array yields a list, even an empty one for []. Any other value, null included,
      // leaves the field null, and serialize then omits it.
      if (jp.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<GetProductDetailResponse.SectionSROBean.SectionDataBean> collection0 = new java.util.ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean>();
        // The nested mapper starts on each element's START_OBJECT and returns after its
        // END_OBJECT, so the next call here moves to the following element or the closing bracket.
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          GetProductDetailResponse.SectionSROBean.SectionDataBean item0;
          item0 = SECTIONDATABEAN__JSONOBJECTMAPPER.parse(jp);
          collection0.add(item0);
        }
        instance.sectionData = collection0;
      } else {
        instance.sectionData = null;
      }
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.SectionSROBean object, JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    java.util.List<GetProductDetailResponse.SectionSROBean.SectionDataBean> lslocalsectionData = object.sectionData;
    if (lslocalsectionData != null) {
      jgen.writeFieldName("sectionData");
      jgen.writeStartArray();
      for (GetProductDetailResponse.SectionSROBean.SectionDataBean lslocalsectionDataElement : lslocalsectionData) {
        // Null entries are skipped, so a list of three with one null writes an array of two
        // objects.
        if (lslocalsectionDataElement != null) {
          SECTIONDATABEAN__JSONOBJECTMAPPER.serialize(lslocalsectionDataElement, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
