/*
 * Turns a sender's JSON object into a From and back. All eleven known keys hold plain strings.
 * parse walks the keys in order and passes each to parseField, which fills the matching field and
 * ignores any other key. serialize writes the set fields in a fixed order and leaves out the null
 * ones; with writeStartAndEnd false it writes only bare fields into an object the caller has
 * opened.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class From$$JsonObjectMapper extends JsonMapper<From> {

  @Override
  public From parse(JsonParser jsonParser) throws IOException {
    From instance = new From();
    // Advances a parser that has not read any token yet, so the check below sees the opening
    // brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A JSON null sender, or any value that is not an object, yields null; callers must allow
      // for a null From.
      return null;
    }
    // Each turn starts on a field name, and the token after it is the value that parseField reads.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested object or array under an unknown key; for a string value it does
      // nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(From instance, String fieldName, JsonParser jsonParser) throws IOException {
    // When a key appears twice, the later value overwrites the earlier one.
    if ("uid".equals(fieldName)) {
      // A JSON null gives null, and a number is kept as its text, so 42 becomes "42".
      instance.uid = jsonParser.getValueAsString(null);
    } else if ("userName".equals(fieldName)) {
      instance.userName = jsonParser.getValueAsString(null);
    } else if ("namePrefix".equals(fieldName)) {
      instance.namePrefix = jsonParser.getValueAsString(null);
    } else if ("firstName".equals(fieldName)) {
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("lastName".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("nameInitials".equals(fieldName)) {
      instance.nameInitials = jsonParser.getValueAsString(null);
    } else if ("picUrl".equals(fieldName)) {
      instance.picUrl = jsonParser.getValueAsString(null);
    } else if ("speciality".equals(fieldName)) {
      instance.speciality = jsonParser.getValueAsString(null);
    } else if ("degrees".equals(fieldName)) {
      instance.degrees = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(From object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are omitted rather than written as JSON null, so a parse of the output leaves
    // them null again.
    if (object.uid != null) {
      jsonGenerator.writeStringField("uid", object.uid);
    }
    if (object.userName != null) {
      jsonGenerator.writeStringField("userName", object.userName);
    }
    if (object.namePrefix != null) {
      jsonGenerator.writeStringField("namePrefix", object.namePrefix);
    }
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstName", object.firstName);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastName", object.lastName);
    }
    if (object.nameInitials != null) {
      jsonGenerator.writeStringField("nameInitials", object.nameInitials);
    }
    if (object.picUrl != null) {
      jsonGenerator.writeStringField("picUrl", object.picUrl);
    }
    if (object.speciality != null) {
      jsonGenerator.writeStringField("speciality", object.speciality);
    }
    if (object.degrees != null) {
      jsonGenerator.writeStringField("degrees", object.degrees);
    }
    if (object.city != null) {
      jsonGenerator.writeStringField("city", object.city);
    }
    if (object.type != null) {
      jsonGenerator.writeStringField("type", object.type);
    }
    // Closes the object only when this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
