/*
 * Maps one entry of the top-level "readings" array: distance, coordinates, locality, a nested
 * owner object, a pm25Value and a time. parseField converts each scalar with Jackson's lenient
 * getValueAs methods and delegates ownerInfo to the OwnerInfoBean mapper. The fields marked
 * JsonIgnore in ReadingsBean are neither read nor written here.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class RBSSResponse$ReadingsBean$$JsonObjectMapper extends JsonMapper<RBSSResponse.ReadingsBean> {
  private static final JsonMapper<RBSSResponse.ReadingsBean.OwnerInfoBean> OWNERINFOBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(RBSSResponse.ReadingsBean.OwnerInfoBean.class);

  @Override
  public RBSSResponse.ReadingsBean parse(JsonParser jsonParser) throws IOException {
    RBSSResponse.ReadingsBean instance = new RBSSResponse.ReadingsBean();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RBSSResponse.ReadingsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Unknown names fall through every branch, and parse then skips their values.
    if ("distance".equals(fieldName)) {
      // getValueAsLong gives 0 for null or unparseable values, while a numeric string such as
      // "250" still reads as 250.
      instance.distance = jsonParser.getValueAsLong();
    } else if ("latitude".equals(fieldName)) {
      // getValueAsDouble also reads numeric strings, so "12.97" gives 12.97, and it falls back to
      // 0.0 otherwise.
      instance.latitude = jsonParser.getValueAsDouble();
    } else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsDouble();
    } else if ("ownerInfo".equals(fieldName)) {
      instance.ownerInfo = OWNERINFOBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("pm25Value".equals(fieldName)) {
      instance.pm25Value = jsonParser.getValueAsInt();
    } else if ("time".equals(fieldName)) {
      instance.time = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(RBSSResponse.ReadingsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each numeric field is written even when unset, so a reading parsed without coordinates is
    // written back with latitude and longitude 0.0.
    jsonGenerator.writeNumberField("distance", object.distance);
    jsonGenerator.writeNumberField("latitude", object.latitude);
    if (object.locality != null) {
      jsonGenerator.writeStringField("locality", object.locality);
    }
    jsonGenerator.writeNumberField("longitude", object.longitude);
    if (object.ownerInfo != null) {
      jsonGenerator.writeFieldName("ownerInfo");
      OWNERINFOBEAN__JSONOBJECTMAPPER.serialize(object.ownerInfo, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("pm25Value", object.pm25Value);
    jsonGenerator.writeNumberField("time", object.time);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
