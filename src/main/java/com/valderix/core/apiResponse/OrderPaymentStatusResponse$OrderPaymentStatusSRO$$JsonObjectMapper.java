/*
 * Maps the orderPaymentStatusSRO object: four plain string keys, plus lcashCTA as a single CTA
 * object and subctas as an array of CTA objects, both handled by one shared CTA mapper. parse runs
 * the usual key loop into parseField. serialize writes the non-null fields in the order desc,
 * lcashCTA, lcashSubText, subTitle, subctas, title.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class OrderPaymentStatusResponse$OrderPaymentStatusSRO$$JsonObjectMapper extends JsonMapper<OrderPaymentStatusResponse.OrderPaymentStatusSRO> {
  /**
   * This single CTA mapper serves both the lcashCTA field and each subctas element.
   */
  private static final JsonMapper<OrderPaymentStatusResponse.CTA> COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_CTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderPaymentStatusResponse.CTA.class);

  @Override
  public OrderPaymentStatusResponse.OrderPaymentStatusSRO parse(JsonParser jsonParser) throws IOException {
    OrderPaymentStatusResponse.OrderPaymentStatusSRO instance = new OrderPaymentStatusResponse.OrderPaymentStatusSRO();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or non-object value makes the whole status object null in the parent response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Consumes the nested content of any ignored key so the next nextToken lands on the
      // following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Keys matching no branch are ignored; unlike the top-level mappers, there is no parent mapper
   * to pass them to.
   */
  @Override
  public void parseField(OrderPaymentStatusResponse.OrderPaymentStatusSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("desc".equals(fieldName)) {
      instance.desc = jsonParser.getValueAsString(null);
    } else if ("lcashCTA".equals(fieldName)) {
      // A JSON null or non-object for lcashCTA leaves the field null, because the CTA mapper's
      // parse returns null for it.
      instance.lcashCTA = COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_CTA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("lcashSubText".equals(fieldName)) {
      instance.lcashSubText = jsonParser.getValueAsString(null);
    } else if ("subTitle".equals(fieldName)) {
      instance.subTitle = jsonParser.getValueAsString(null);
    } else if ("subctas".equals(fieldName)) {
      // Only an array builds a list. Two CTA objects give a list of size 2, a null element gives a
      // null entry, and a non-array value for subctas sets the field to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderPaymentStatusResponse.CTA> collection583 = new ArrayList<OrderPaymentStatusResponse.CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          OrderPaymentStatusResponse.CTA value583 = COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_CTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection583.add(value583);
        }
        instance.subctas = collection583;
      } else {
        instance.subctas = null;
      }
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(OrderPaymentStatusResponse.OrderPaymentStatusSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.desc != null) {
      jsonGenerator.writeStringField("desc", object.desc);
    }
    // lcashCTA is written as a nested object with its own braces, hence writeStartAndEnd true.
    if (object.lcashCTA != null) {
      jsonGenerator.writeFieldName("lcashCTA");
      COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_CTA__JSONOBJECTMAPPER.serialize(object.lcashCTA, jsonGenerator, true);
    }
    if (object.lcashSubText != null) {
      jsonGenerator.writeStringField("lcashSubText", object.lcashSubText);
    }
    if (object.subTitle != null) {
      jsonGenerator.writeStringField("subTitle", object.subTitle);
    }

    java.util.List<OrderPaymentStatusResponse.CTA> lslist388 = object.subctas;
    if (lslist388 != null) {
      jsonGenerator.writeFieldName("subctas");
      jsonGenerator.writeStartArray();
      for (OrderPaymentStatusResponse.CTA lslistItem388 : lslist388) {
        // Null CTA entries are not written, so the array can come out shorter than the list.
        if (lslistItem388 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_ORDERPAYMENTSTATUSRESPONSE_CTA__JSONOBJECTMAPPER.serialize(lslistItem388, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
