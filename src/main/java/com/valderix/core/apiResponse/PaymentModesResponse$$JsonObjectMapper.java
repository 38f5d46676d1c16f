/*
 * Converts a PaymentModesResponse to and from JSON with the Jackson streaming API, in the form of
 * a LoganSquare JsonMapper. parse checks that the input is an object and then passes each field
 * name and its value to parseField. parseField fills the four fields declared on the response and
 * hands every other name to the BaseResponseModel mapper, so inherited fields land on the same
 * instance. serialize writes the same fields and then lets the parent mapper add its fields inside
 * the same JSON object. Each entry of the paymentModes array is read and written by the mapper for
 * OrderPaymentModesAvailableSRO.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PaymentModesResponse$$JsonObjectMapper extends JsonMapper<PaymentModesResponse> {
  /**
   * The parent mapper is looked up once per class load and is used both for unrecognised field
   * names and for writing the inherited fields.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<PaymentModesResponse.OrderPaymentModesAvailableSRO> COM_VALDERIX_CORE_APIRESPONSE_PAYMENTMODESRESPONSE_ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentModesResponse.OrderPaymentModesAvailableSRO.class);

  @Override
  public PaymentModesResponse parse(JsonParser jsonParser) throws IOException {
    PaymentModesResponse instance = new PaymentModesResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already placed on
    // a value, as when an outer mapper delegates here, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any other value, such as null, a string or an array, is skipped as a whole and yields null
    // rather than an empty instance.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // The loop stops on a FIELD_NAME token each time; this moves onto that field's value before
      // dispatch.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If the handler did not consume an object or array value, this moves past its closing token
      // so the next nextToken lands on the following field name; after a consumed array the parser
      // already sits on END_ARRAY and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PaymentModesResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("lcTobeEarned".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and gives the text
      // form of numbers and booleans, so 5 becomes "5".
      instance.lcTobeEarned = jsonParser.getValueAsString(null);
    } else if ("paymentModes".equals(fieldName)) {
      // A JSON null or a scalar gives a null list, not an empty one; [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO> list = new ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null inside the array reaches the entry mapper on a VALUE_NULL token, which fails
          // its START_OBJECT check, so a null element is added to the list.
          list.add(COM_VALDERIX_CORE_APIRESPONSE_PAYMENTMODESRESPONSE_ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.paymentModes = list;
      } else {
        instance.paymentModes = null;
      }
    } else if ("puid".equals(fieldName)) {
      instance.puid = jsonParser.getValueAsString(null);
    } else if ("rfphpCode".equals(fieldName)) {
      instance.rfphpCode = jsonParser.getValueAsString(null);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PaymentModesResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller write these fields into an object it has already opened, which
    // is how this method calls the parent mapper further down.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out of the output instead of being written as JSON null.
    if (object.lcTobeEarned != null) {
      jsonGenerator.writeStringField("lcTobeEarned", object.lcTobeEarned);
    }
    List<PaymentModesResponse.OrderPaymentModesAvailableSRO> lslpaymentModes = object.paymentModes;
    if (lslpaymentModes != null) {
      jsonGenerator.writeFieldName("paymentModes");
      jsonGenerator.writeStartArray();
      for (PaymentModesResponse.OrderPaymentModesAvailableSRO element : lslpaymentModes) {
        // Null entries are dropped, so a list of three with one null writes an array of two.
        if (element != null) {
          COM_VALDERIX_CORE_APIRESPONSE_PAYMENTMODESRESPONSE_ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.puid != null) {
      jsonGenerator.writeStringField("puid", object.puid);
    }
    if (object.rfphpCode != null) {
      jsonGenerator.writeStringField("rfphpCode", object.rfphpCode);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
