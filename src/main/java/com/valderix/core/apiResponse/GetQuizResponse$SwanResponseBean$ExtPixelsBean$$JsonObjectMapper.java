/*
 * Maps the pixel object with its two string fields, CLKD and IMPR, between JSON and its bean.
 * parse walks the fields through parseField, which sets a matching field and ignores every other
 * name. serialize writes back only the non-null fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$SwanResponseBean$ExtPixelsBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.SwanResponseBean.ExtPixelsBean> {

  @Override
  public GetQuizResponse.SwanResponseBean.ExtPixelsBean parse(final JsonParser jsonParser) throws IOException {
    GetQuizResponse.SwanResponseBean.ExtPixelsBean instance = new GetQuizResponse.SwanResponseBean.ExtPixelsBean();
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // JSON null or any other non-object value returns null, so the parent bean's extPixels stays
    // null.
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
  public void parseField(final GetQuizResponse.SwanResponseBean.ExtPixelsBean instance, final String fieldName, final JsonParser jsonParser) throws IOException {
    // Names are matched case-sensitively, so a lowercase key such as clkd is ignored.
    if ("CLKD".equals(fieldName)) {
      instance.CLKD = jsonParser.getValueAsString(null);
    } else if ("IMPR".equals(fieldName)) {
      instance.IMPR = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(final GetQuizResponse.SwanResponseBean.ExtPixelsBean instance, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // A field left null, whether it was missing or JSON null on input, is omitted from the output.
    if (instance.CLKD != null) {
        jsonGenerator.writeStringField("CLKD", instance.CLKD);
    }
    if (instance.IMPR != null) {
        jsonGenerator.writeStringField("IMPR", instance.IMPR);
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
