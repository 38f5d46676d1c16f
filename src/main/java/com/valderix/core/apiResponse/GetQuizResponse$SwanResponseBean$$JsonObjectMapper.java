/*
 * Reads and writes a quiz reply's SwanResponseBean. Nested call-to-action entries and the pixel
 * object go to their own mappers, and free-form fields go to the Object mapper. parse loops over
 * the object's fields, and parseField fills one of nine bean fields per name and skips unknown
 * ones. serialize writes the three boolean flags on every call and every other field only when it
 * is non-null, with ctas written as an array.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetQuizResponse$SwanResponseBean$$JsonObjectMapper extends JsonMapper<GetQuizResponse.SwanResponseBean> {

  private static final JsonMapper<Object> objectMapper = LoganSquare.mapperFor(Object.class);

  /**
   * Mappers for the nested bean types are resolved once per class load and reused for every
   * element.
   */
  private static final JsonMapper<GetQuizResponse.SwanResponseBean.CtasBean> ctasBeanMapper = LoganSquare.mapperFor(GetQuizResponse.SwanResponseBean.CtasBean.class);
  private static final JsonMapper<GetQuizResponse.SwanResponseBean.ExtPixelsBean> extPixelsBeanMapper = LoganSquare.mapperFor(GetQuizResponse.SwanResponseBean.ExtPixelsBean.class);

  @Override
  public GetQuizResponse.SwanResponseBean parse(final JsonParser jsonParser) throws IOException {
    GetQuizResponse.SwanResponseBean instance = new GetQuizResponse.SwanResponseBean();
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // A non-object value, including JSON null, is skipped and gives null to the caller.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
        jsonParser.skipChildren();
        return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
        String fieldName = jsonParser.getCurrentName();
        jsonParser.nextToken();
        parseField(instance, fieldName, jsonParser);
        // Skips any array or object that parseField left unread, keeping the loop aligned on field
        // names.
        jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(final GetQuizResponse.SwanResponseBean instance, final String fieldName, final JsonParser jsonParser) throws IOException {
    if ("autoRedirect".equals(fieldName)) {
      // getValueAsBoolean returns false for a token it cannot convert, including JSON null, so a
      // null or malformed flag reads as false.
      instance.autoRedirect = jsonParser.getValueAsBoolean();
    } else if ("ctas".equals(fieldName)) {
      // Only an array builds a list, and an empty array gives an empty list, not null. Any other
      // token, such as null or a single object, sets ctas to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<GetQuizResponse.SwanResponseBean.CtasBean> ctasList = new ArrayList<GetQuizResponse.SwanResponseBean.CtasBean>();
          // Each nextToken moves onto an element's first token, and the element mapper reads to
          // that element's end. A null element makes the element mapper return null, so [ {..},
          // null ] gives two entries with the second one null.
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              ctasList.add(ctasBeanMapper.parse(jsonParser));
          }
          instance.ctas = ctasList;
      } else {
          instance.ctas = null;
      }
    } else if ("extPixels".equals(fieldName)) {
      instance.extPixels = extPixelsBeanMapper.parse(jsonParser);
    } else if ("healthStories".equals(fieldName)) {
      instance.healthStories = objectMapper.parse(jsonParser);
    } else if ("impressionCode".equals(fieldName)) {
      instance.impressionCode = jsonParser.getValueAsString(null);
    } else if ("showResultText".equals(fieldName)) {
      instance.showResultText = jsonParser.getValueAsBoolean();
    } else if ("spb".equals(fieldName)) {
      instance.spb = jsonParser.getValueAsString(null);
    } else if ("sponsored".equals(fieldName)) {
      instance.sponsored = jsonParser.getValueAsBoolean();
    } else if ("supportText".equals(fieldName)) {
      instance.supportText = objectMapper.parse(jsonParser);
    }
  }

  @Override
  public void serialize(final GetQuizResponse.SwanResponseBean instance, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
    // Written on every call, so a false flag still appears in the output, unlike the reference
    // fields.
    jsonGenerator.writeBooleanField("autoRedirect", instance.autoRedirect);
    List<GetQuizResponse.SwanResponseBean.CtasBean> lista = instance.ctas;
    if (lista != null) {
      jsonGenerator.writeFieldName("ctas");
      jsonGenerator.writeStartArray();

      // Null entries are skipped, so a list parsed from [ {..}, null ] is written back with one
      // element.
      for (GetQuizResponse.SwanResponseBean.CtasBean listItem : lista) {
          if (listItem != null) {
            ctasBeanMapper.serialize(listItem, jsonGenerator, true);
          }
      }

      jsonGenerator.writeEndArray();
    }

    if (instance.extPixels != null) {
      jsonGenerator.writeFieldName("extPixels");
      extPixelsBeanMapper.serialize(instance.extPixels, jsonGenerator, true);
    }
    if (instance.healthStories != null) {
      jsonGenerator.writeFieldName("healthStories");
      objectMapper.serialize(instance.healthStories, jsonGenerator, true);
    }
    if (instance.impressionCode != null) {
        jsonGenerator.writeStringField("impressionCode", instance.impressionCode);
    }
    jsonGenerator.writeBooleanField("showResultText", instance.showResultText);
    if (instance.spb != null) {
        jsonGenerator.writeStringField("spb", instance.spb);
    }
    jsonGenerator.writeBooleanField("sponsored", instance.sponsored);
    if (instance.supportText != null) {
      jsonGenerator.writeFieldName("supportText");
      objectMapper.serialize(instance.supportText, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
