/*
 * Converts CancelOrderResponse to and from JSON. parse reads one JSON object field by field.
 * parseField stores "orderId" and "paymentStatus" as strings and passes any other name to the
 * BaseResponseModel mapper. serialize writes the two strings when they are non-null, then the
 * parent's fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class CancelOrderResponse$$JsonObjectMapper extends JsonMapper<CancelOrderResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public CancelOrderResponse parse(JsonParser jsonParser) throws IOException {
    CancelOrderResponse instance = new CancelOrderResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value other than an object, JSON null included, makes parse return null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past container values left unread, so the next token read is a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(CancelOrderResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("orderId".equals(fieldName)) {
      // A numeric id such as 42 is stored as "42". JSON null or a container gives null, and a
      // container is then skipped by parse.
      instance.orderId = jsonParser.getValueAsString(null);
    } else if ("paymentStatus".equals(fieldName)) {
      instance.paymentStatus = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CancelOrderResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.orderId != null) {
      jsonGenerator.writeStringField("orderId", object.orderId);
    }
    if (object.paymentStatus != null) {
      jsonGenerator.writeStringField("paymentStatus", object.paymentStatus);
    }
    // The parent writes its fields into the object opened above, not into a new one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
