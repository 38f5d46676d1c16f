/*
 * Maps one address object to GetAddressResponse.PersonAddressesBean and back. parse loops over the
 * object's keys, and parseField matches each name to a field by exact, case-sensitive comparison.
 * Unmatched names are ignored, and their nested values are skipped by parse. serialize writes the
 * fields in a fixed order, leaving out null strings but always writing the two int fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetAddressResponse$PersonAddressesBean$$JsonObjectMapper extends JsonMapper<GetAddressResponse.PersonAddressesBean> {
  @Override
  public GetAddressResponse.PersonAddressesBean parse(JsonParser jsonParser) throws IOException {
    GetAddressResponse.PersonAddressesBean instance = new GetAddressResponse.PersonAddressesBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null element of the personAddresses array lands here and returns null, which the caller
    // still adds to its list.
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
  public void parseField(GetAddressResponse.PersonAddressesBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // getValueAsString with a null default returns the text of any scalar; JSON null, an object
      // or an array leaves the field null. For example, "city": 42 is stored as "42".
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("id".equals(fieldName)) {
      // getValueAsInt returns 0 for null or unparsable values and parses numeric strings, so "id":
      // "17" gives 17. An absent id also stays 0.
      instance.id = jsonParser.getValueAsInt();
    } else if ("latitude".equals(fieldName)) {
      // Coordinates are stored as the text of the JSON value, so a number such as 12.97 becomes
      // the string "12.97".
      instance.latitude = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("line2".equals(fieldName)) {
      instance.line2 = jsonParser.getValueAsString(null);
    } else if ("localityId".equals(fieldName)) {
      instance.localityId = jsonParser.getValueAsString(null);
    } else if ("longitude".equals(fieldName)) {
      instance.longitude = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("personId".equals(fieldName)) {
      // personId follows the same int rules as id: null or missing gives 0.
      instance.personId = jsonParser.getValueAsInt();
    } else if ("phoneNumber".equals(fieldName)) {
      instance.phoneNumber = jsonParser.getValueAsString(null);
    } else if ("pincode".equals(fieldName)) {
      instance.pincode = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    } else if ("tag".equals(fieldName)) {
      // Names outside this chain, including ones that differ only in case, change nothing, and
      // nothing is passed to another mapper.
      instance.tag = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetAddressResponse.PersonAddressesBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Null strings are left out entirely rather than written as JSON null, so a round trip never
    // adds string keys that were missing.
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }

    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }

    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }

    // The int is written even when the input had no id, so an object that was parsed and then
    // serialized gains "id":0.
    jsonGenerator.writeNumberField("id", object.id);
    if (object.latitude != null) {
      jsonGenerator.writeStringField("latitude", object.latitude);
    }

    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }

    if (object.line2 != null) {
      jsonGenerator.writeStringField("line2", object.line2);
    }

    if (object.localityId != null) {
      jsonGenerator.writeStringField("localityId", object.localityId);
    }

    if (object.longitude != null) {
      jsonGenerator.writeStringField("longitude", object.longitude);
    }

    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }

    // Like id, personId is always written, and a missing value appears as 0.
    jsonGenerator.writeNumberField("personId", object.personId);
    if (object.phoneNumber != null) {
      jsonGenerator.writeStringField("phoneNumber", object.phoneNumber);
    }

    if (object.pincode != null) {
      jsonGenerator.writeStringField("pincode", object.pincode);
    }

    if (object.state != null) {
      jsonGenerator.writeStringField("state", object.state);
    }

    if (object.tag != null) {
      jsonGenerator.writeStringField("tag", object.tag);
    }

    // Without writeStartAndEnd, only the field entries are written, for a caller that has already
    // opened the object.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
