/*
 * Maps the empty DoctorFeedResponse.Data class. parse accepts any JSON object and returns a new
 * empty instance, or null for a value that is not an object. serialize writes at most an empty
 * pair of braces.
 */
package com.valderix.core.apiResponse;

public final class DoctorFeedResponse$Data$$JsonObjectMapper extends com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.apiResponse.DoctorFeedResponse.Data> {

  public com.valderix.core.apiResponse.DoctorFeedResponse.Data parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.valderix.core.apiResponse.DoctorFeedResponse.Data instance = new com.valderix.core.apiResponse.DoctorFeedResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * No key is matched, so each value is left to the parse loop's skipChildren, which steps over
   * nested objects and arrays.
   */
  public void parseField(com.valderix.core.apiResponse.DoctorFeedResponse.Data instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
  }

  public void serialize(com.valderix.core.apiResponse.DoctorFeedResponse.Data object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
