/*
 * Converts NotificationSRO to and from JSON for LoganSquare, using Jackson's streaming parser and
 * generator. parse walks the object's keys one by one and hands each value to parseField, which
 * assigns it straight into the public fields. serialize writes the fields back in a fixed order.
 * Keys the mapper does not know are passed over, and null string fields are left out of the
 * output, while the number and the boolean are always written.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NotificationSRO$$JsonObjectMapper extends JsonMapper<NotificationSRO> {

  @Override
  public NotificationSRO parse(JsonParser jsonParser) throws IOException {
    NotificationSRO instance = new NotificationSRO();
    // A fresh parser has no current token yet, so one is read; a parser already positioned on the
    // object is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as JSON null, a string or an array, is skipped whole and
    // yields null instead of an empty instance.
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
  public void parseField(NotificationSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("content".equals(fieldName)) {
      instance.content = jsonParser.getValueAsString(null);
    } else if ("notificationType".equals(fieldName)) {
      instance.notificationType = jsonParser.getValueAsString(null);
    } else if ("payload".equals(fieldName)) {
      instance.payload = jsonParser.getValueAsString(null);
    } else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    } else if ("read".equals(fieldName)) {
      instance.read = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(NotificationSRO object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    if (object.content != null) {
      jsonGenerator.writeStringField("content", object.content);
    }
    if (object.notificationType != null) {
      jsonGenerator.writeStringField("notificationType", object.notificationType);
    }
    if (object.payload != null) {
      jsonGenerator.writeStringField("payload", object.payload);
    }
    jsonGenerator.writeNumberField("created", object.created);
    jsonGenerator.writeBooleanField("read", object.read);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
