/*
 * Reads and writes one pass-book history entry as a JSON object. parse loops over the entry's
 * keys, and parseField copies each known key into its public field while ignoring the rest.
 * serialize writes the fields back in a fixed alphabetical order. The response mapper calls parse
 * once per array element, with the parser already on that element's first token.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetValderixCashPassBookResponse$PointHistorySROsBean$$JsonObjectMapper extends JsonMapper<GetValderixCashPassBookResponse.PointHistorySROsBean> {
  @Override
  public GetValderixCashPassBookResponse.PointHistorySROsBean parse(JsonParser jsonParser) throws IOException {
    GetValderixCashPassBookResponse.PointHistorySROsBean instance = new GetValderixCashPassBookResponse.PointHistorySROsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null array element arrives here as VALUE_NULL and returns null, which the response mapper
    // stores in its list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unknown keys fall through parseField untouched; for an object or array value this call
      // skips the whole subtree.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetValderixCashPassBookResponse.PointHistorySROsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // A key absent from the JSON leaves its field at the default, which is false, 0 or null.
    if ("closingBalance".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and text for other
      // scalars, so the number 150 becomes "150".
      instance.closingBalance = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsString(null);
    } else if ("credit".equals(fieldName)) {
      // getValueAsBoolean gives false unless the value is true, a nonzero integer or the string
      // "true".
      instance.credit = jsonParser.getValueAsBoolean();
    } else if ("detailUrl".equals(fieldName)) {
      instance.detailUrl = jsonParser.getValueAsString(null);
    } else if ("expired".equals(fieldName)) {
      instance.expired = jsonParser.getValueAsBoolean();
    } else if ("expiry".equals(fieldName)) {
      instance.expiry = jsonParser.getValueAsString(null);
    } else if ("onHold".equals(fieldName)) {
      instance.onHold = jsonParser.getValueAsBoolean();
    } else if ("partnerName".equals(fieldName)) {
      instance.partnerName = jsonParser.getValueAsString(null);
    } else if ("points".equals(fieldName)) {
      instance.points = jsonParser.getValueAsInt();
    } else if ("remarks".equals(fieldName)) {
      instance.remarks = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetValderixCashPassBookResponse.PointHistorySROsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.closingBalance != null) {
      jsonGenerator.writeStringField("closingBalance", object.closingBalance);
    }

    if (object.created != null) {
      jsonGenerator.writeStringField("created", object.created);
    }
    // Booleans and points are always written, but strings only when non-null, so a null string and
    // a missing key serialize the same way.
    jsonGenerator.writeBooleanField("credit", object.credit);

    if (object.detailUrl != null) {
      jsonGenerator.writeStringField("detailUrl", object.detailUrl);
    }
    jsonGenerator.writeBooleanField("expired", object.expired);

    if (object.expiry != null) {
      jsonGenerator.writeStringField("expiry", object.expiry);
    }
    jsonGenerator.writeBooleanField("onHold", object.onHold);

    if (object.partnerName != null) {
      jsonGenerator.writeStringField("partnerName", object.partnerName);
    }
    jsonGenerator.writeNumberField("points", object.points);

    if (object.remarks != null) {
      jsonGenerator.writeStringField("remarks", object.remarks);
    }

    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
