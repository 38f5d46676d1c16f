/*
 * Converts one OrderPaymentModesAvailableSRO to and from a flat JSON object. parse rejects
 * non-object input with null, then hands each field to parseField, which recognises ten names and
 * ignores the rest. Strings go through getValueAsString, the numeric id and boolean rcm keep JSON
 * null as Java null, and the three string arrays become ArrayLists. serialize writes only the
 * non-null fields, and it is called with writeStartAndEnd true for every element of
 * PaymentModesResponse.paymentModes.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PaymentModesResponse$OrderPaymentModesAvailableSRO$$JsonObjectMapper extends JsonMapper<PaymentModesResponse.OrderPaymentModesAvailableSRO> {
  @Override
  public PaymentModesResponse.OrderPaymentModesAvailableSRO parse(JsonParser jsonParser) throws IOException {
    PaymentModesResponse.OrderPaymentModesAvailableSRO instance = new PaymentModesResponse.OrderPaymentModesAvailableSRO();
    // Advances only when the parser has not been started, so an outer mapper that already points
    // at this element's START_OBJECT is not moved past it.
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
      // Unknown fields are not consumed by parseField, so this skips any nested object or array
      // they hold; a scalar value needs no skipping.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PaymentModesResponse.OrderPaymentModesAvailableSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("epm".equals(fieldName)) {
      instance.epm = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // JSON null stays null; otherwise getValueAsInt converts the token, so the string "12" gives
      // 12 and a value it cannot convert gives 0.
      instance.id = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsInt() : null;
    } else if ("imageUrl".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    } else if ("imageUrlList".equals(fieldName)) {
      // Only an array produces a list; null or a scalar sets imageUrlList to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null array items are kept as null entries, since getValueAsString(null) returns its
          // default for VALUE_NULL.
          list.add(jsonParser.getValueAsString(null));
        }
        instance.imageUrlList = list;
      } else {
        instance.imageUrlList = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("offer".equals(fieldName)) {
      // Same handling as imageUrlList: an array is read item by item, anything else gives null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(jsonParser.getValueAsString(null));
        }
        instance.offer = list;
      } else {
        instance.offer = null;
      }
    } else if ("pgName".equals(fieldName)) {
      instance.pgName = jsonParser.getValueAsString(null);
    } else if ("rcm".equals(fieldName)) {
      // JSON null stays null; getValueAsBoolean gives true for true, for a nonzero integer and for
      // the string "true", and false otherwise.
      instance.rcm = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("tnc".equals(fieldName)) {
      // The last recognised name; there is no fallback branch, so other names leave the instance
      // unchanged.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          list.add(jsonParser.getValueAsString(null));
        }
        instance.tnc = list;
      } else {
        instance.tnc = null;
      }
    }
  }

  @Override
  public void serialize(PaymentModesResponse.OrderPaymentModesAvailableSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the caller must open and close the enclosing object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.epm != null) {
      jsonGenerator.writeStringField("epm", object.epm);
    }
    // The Integer is unboxed for writeNumberField, which is safe here only because of the null
    // check.
    if (object.id != null) {
      jsonGenerator.writeNumberField("id", object.id);
    }
    if (object.imageUrl != null) {
      jsonGenerator.writeStringField("imageUrl", object.imageUrl);
    }
    List<String> lslimageUrlList = object.imageUrlList;
    if (lslimageUrlList != null) {
      jsonGenerator.writeFieldName("imageUrlList");
      jsonGenerator.writeStartArray();
      for (String element : lslimageUrlList) {
        // Null items read from JSON are dropped on output, so a parse then serialize round trip
        // can shorten these arrays.
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    List<String> lseloffer = object.offer;
    if (lseloffer != null) {
      jsonGenerator.writeFieldName("offer");
      jsonGenerator.writeStartArray();
      for (String element : lseloffer) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.pgName != null) {
      jsonGenerator.writeStringField("pgName", object.pgName);
    }
    // A null rcm is omitted rather than written as false.
    if (object.rcm != null) {
      jsonGenerator.writeBooleanField("rcm", object.rcm);
    }
    List<String> lseltnc = object.tnc;
    if (lseltnc != null) {
      jsonGenerator.writeFieldName("tnc");
      jsonGenerator.writeStartArray();
      for (String element : lseltnc) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Closing depends on the same flag as opening, keeping the braces balanced.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
