/*
 * Maps one call-to-action JSON object to and from its bean, with all six fields handled as plain
 * strings. parse reads fields in order through parseField, which matches names exactly and ignores
 * the rest. serialize emits only the non-null fields, in a fixed order. The SwanResponseBean
 * mapper uses this mapper for each element of its ctas array.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetQuizResponse$SwanResponseBean$CtasBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.SwanResponseBean.CtasBean> {

  @Override
  public GetQuizResponse.SwanResponseBean.CtasBean parse(final JsonParser jsonParser) throws IOException {
    GetQuizResponse.SwanResponseBean.CtasBean instance = new GetQuizResponse.SwanResponseBean.CtasBean();
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // A non-object element, including a null entry inside the ctas array, is skipped and returns
    // null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(instance, fieldName, jsonParser);
        // Keeps the cursor on field boundaries when a value was an object or array that a string
        // read left unconsumed.
        jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(final GetQuizResponse.SwanResponseBean.CtasBean instance, final String fieldName, final JsonParser jsonParser) throws IOException {
    if ("ctaText".equals(fieldName)) {
      // A nested object or array here yields null, and the skipChildren call in parse then passes
      // over it.
      instance.ctaText = jsonParser.getValueAsString(null);
    } else if ("dUrl".equals(fieldName)) {
      instance.dUrl = jsonParser.getValueAsString(null);
    } else if ("eventType".equals(fieldName)) {
      instance.eventType = jsonParser.getValueAsString(null);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(final GetQuizResponse.SwanResponseBean.CtasBean instance, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
    // False is used when another mapper writes the enclosing braces itself.
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    if (instance.ctaText != null) {
        jsonGenerator.writeStringField("ctaText", instance.ctaText);
    }
    if (instance.dUrl != null) {
        jsonGenerator.writeStringField("dUrl", instance.dUrl);
    }
    if (instance.eventType != null) {
        jsonGenerator.writeStringField("eventType", instance.eventType);
    }
    if (instance.redirectUrl != null) {
        jsonGenerator.writeStringField("redirectUrl", instance.redirectUrl);
    }
    if (instance.type != null) {
        jsonGenerator.writeStringField("type", instance.type);
    }
    if (instance.url != null) {
        jsonGenerator.writeStringField("url", instance.url);
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
