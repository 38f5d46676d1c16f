/*
 * Maps the earned-cash object, with its two keys tnc and value, to and from
 * ValderixCashEarnedBean. The cart-details mapper uses it for the valderixCashEarned key, and it
 * needs no nested mappers of its own.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetCartDetailResponse$CartDetailsBean$ValderixCashEarnedBean$$JsonObjectMapper extends JsonMapper<GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean> {
  @Override 
  public GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean parse(JsonParser jsonParser) throws IOException {
    GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean instance = new GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a JSON null or any other non-object value. The parent field then ends up
    // null and is omitted on serialize.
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
  public void parseField(GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Other keys are ignored here, and the loop in parse skips their values.
    if ("tnc".equals(fieldName)) {
      instance.tnc = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.value = jsonParser.getValueAsInt();
    }
  }

  @Override 
  public void serialize(GetCartDetailResponse.CartDetailsBean.ValderixCashEarnedBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // tnc is left out when it is null, while value is always written, as 0 if it was never set.
    if (object.tnc != null) {
      jsonGenerator.writeStringField("tnc", object.tnc);
    }
    jsonGenerator.writeNumberField("value", object.value);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
