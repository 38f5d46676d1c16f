/*
 * Converts the shipTo object between JSON and ShipToBean. Eleven keys are read as strings. age and
 * localityId are typed Object and pass through the mapper LoganSquare returns for Object, on both
 * read and write. parse requires a JSON object and ignores unknown keys. serialize writes each
 * field only when it is not null, so the output holds just the keys that carried a value.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderDetailResponse$ShipToBean$$JsonObjectMapper extends JsonMapper<OrderDetailResponse.ShipToBean> {
  /**
   * One mapper shared by age and localityId, obtained once when the class is initialised; the
   * shape of what it produces is decided by that mapper, not here.
   */
  private static final JsonMapper<Object> parentObjectMapper = LoganSquare.mapperFor(Object.class);

  public OrderDetailResponse.ShipToBean parse(JsonParser jsonParser) throws IOException {
    OrderDetailResponse.ShipToBean instance = new OrderDetailResponse.ShipToBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A null shipTo value returns null without touching any fields; an array value is skipped
    // whole.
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

  public void parseField(OrderDetailResponse.ShipToBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("age".equals(fieldName)) {
      // age and localityId are handed to the Object mapper, so the field holds whatever that
      // mapper builds from the value; all other keys are read as text.
      instance.age = parentObjectMapper.parse(jsonParser);
    } else if ("city".equals(fieldName)) {
      // getValueAsString turns a number into its text, so a pincode sent as 123456 still arrives
      // as "123456"; JSON null, objects and arrays give null.
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("line1".equals(fieldName)) {
      instance.line1 = jsonParser.getValueAsString(null);
    } else if ("line2".equals(fieldName)) {
      instance.line2 = jsonParser.getValueAsString(null);
    } else if ("locality".equals(fieldName)) {
      instance.locality = jsonParser.getValueAsString(null);
    } else if ("localityId".equals(fieldName)) {
      instance.localityId = parentObjectMapper.parse(jsonParser);
    } else if ("mobile".equals(fieldName)) {
      instance.mobile = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("pincode".equals(fieldName)) {
      instance.pincode = jsonParser.getValueAsString(null);
    } else if ("state".equals(fieldName)) {
      instance.state = jsonParser.getValueAsString(null);
    }
  }

  public void serialize(OrderDetailResponse.ShipToBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as null, the Object-typed ones included.
    if (object.age != null) {
      jsonGenerator.writeFieldName("age");
      // The Object mapper is called with writeStartAndEnd true, so it writes the complete value
      // after the field name.
      parentObjectMapper.serialize(object.age, jsonGenerator, true);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.country != null) {
      jsonGenerator.writeStringField("country", object.country);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.line1 != null) {
      jsonGenerator.writeStringField("line1", object.line1);
    }
    if (object.line2 != null) {
      jsonGenerator.writeStringField("line2", object.line2);
    }
    if (object.locality != null) {
      jsonGenerator.writeStringField("locality", object.locality);
    }
    if (object.localityId != null) {
      jsonGenerator.writeFieldName("localityId");
      parentObjectMapper.serialize(object.localityId, jsonGenerator, true);
    }
    if (object.mobile != null) {
      jsonGenerator.writeStringField("mobile", object.mobile);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.pincode != null) {
      jsonGenerator.writeStringField("pincode", object.pincode);
    }
    if (object.state != null) {
      jsonGenerator.writeStringField("state", object.state);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
