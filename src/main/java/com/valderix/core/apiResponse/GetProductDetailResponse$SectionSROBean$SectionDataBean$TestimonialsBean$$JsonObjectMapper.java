/*
 * Reads and writes a TestimonialsBean made of four strings under the keys comment, line1, name and
 * iconUrl. parse walks the object's keys, and parseField copies each known one into its field.
 * serialize writes back every field that is not null, in the same order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetProductDetailResponse$SectionSROBean$SectionDataBean$TestimonialsBean$$JsonObjectMapper extends JsonMapper<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> {

  @Override
  public GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean parse(JsonParser jsonParser) throws IOException {
    GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean instance = new GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean();
    // Moves a parser that has not started onto its first token. Inside an array, the current token
    // is already START_OBJECT.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, or any value other than an object, gives null instead of a bean.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField ignores any key other than comment, line1, name and iconUrl, and any object or
      // array such a key holds is skipped here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment".equals(fieldName)) {
      // getValueAsString gives null for a JSON null and the text form of a number or boolean, so 5
      // becomes "5".
      instance.comment = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("iconUrl".equals(fieldName)) {
      instance.iconUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.comment != null) {
      jsonGenerator.writeStringField("comment", object.comment);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.iconUrl != null) {
      jsonGenerator.writeStringField("iconUrl", object.iconUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
