/*
 * Reads and writes the "data" object of a message service reply, which holds two strings, jid and
 * authToken. parse moves to the opening brace, hands each key to parseField and skips any other;
 * serialize writes only the strings that are set, so an empty Data comes out as {}.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MessageServiceResponse$Data$$JsonObjectMapper extends JsonMapper<MessageServiceResponse.Data> {

  @Override
  public MessageServiceResponse.Data parse(JsonParser jsonParser) throws IOException {
    MessageServiceResponse.Data instance = new MessageServiceResponse.Data();
    // A parser with no current token is stepped once, onto the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A "data" value that is JSON null or not an object yields null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested value under an unknown key, so the next turn lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MessageServiceResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("jid".equals(fieldName)) {
      // Each string becomes null for JSON null and the text form for a number.
      instance.jid = jsonParser.getValueAsString(null);
    } else if ("authToken".equals(fieldName)) {
      instance.authToken = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MessageServiceResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are left out instead of written as JSON null.
    if (object.jid != null) {
      jsonGenerator.writeStringField("jid", object.jid);
    }
    if (object.authToken != null) {
      jsonGenerator.writeStringField("authToken", object.authToken);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
