/*
 * Converts HealthFeedResponse.Data to and from a JSON object holding three arrays and a boolean.
 * parse walks the keys, and parseField fills the matching field. healthStories elements go through
 * the HealthFeed mapper, swanConfiguration elements through the SwanConfiguration mapper, and
 * keywords are read as strings. serialize writes each list only when it is not null, skips null
 * elements inside it, and always writes isFeedExist.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.core.object.HealthFeed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HealthFeedResponse$Data$$JsonObjectMapper extends JsonMapper<HealthFeedResponse.Data> {
  /**
   * Both nested mappers are looked up once at class load and shared by parse and serialize.
   */
  private static final JsonMapper<HealthFeed> COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthFeed.class);
  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);

  @Override
  public HealthFeedResponse.Data parse(JsonParser jsonParser) throws IOException {
    HealthFeedResponse.Data instance = new HealthFeedResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, or any value that is not an object, gives null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips nested content under keys that parseField ignores. After an array that parseField
      // consumed, the current token is END_ARRAY and nothing is skipped.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HealthFeedResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("healthStories".equals(fieldName)) {
      // Only an array fills the list. Any other value, including null, sets it to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeed> collection1 = new ArrayList<HealthFeed>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.healthStories = collection1;
      } else {
        instance.healthStories = null;
      }
    } else if ("swanConfiguration".equals(fieldName)) {
      // The same rule as for healthStories applies: a value that is not an array leaves
      // swanConfiguration null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection2 = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.swanConfiguration = collection2;
      } else {
        instance.swanConfiguration = null;
      }
    } else if ("keywords".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection3 = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null entry becomes a null string, and a number becomes its text, so ["a", null,
          // 7] gives a, null and 7.
          collection3.add(jsonParser.getValueAsString(null));
        }
        instance.keywords = collection3;
      } else {
        instance.keywords = null;
      }
    } else if ("isFeedExist".equals(fieldName)) {
      // getValueAsBoolean gives false for JSON null, and true for a non-zero integer such as 1.
      instance.isFeedExist = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(HealthFeedResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    final List<HealthFeed> lhealthStories = object.healthStories;
    if (lhealthStories != null) {
      jsonGenerator.writeFieldName("healthStories");
      jsonGenerator.writeStartArray();
      for (HealthFeed element : lhealthStories) {
        if (element != null) {
          COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<SwanConfiguration> lswanConfiguration = object.swanConfiguration;
    if (lswanConfiguration != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration element : lswanConfiguration) {
        if (element != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    final List<String> lkeywords = object.keywords;
    if (lkeywords != null) {
      jsonGenerator.writeFieldName("keywords");
      jsonGenerator.writeStartArray();
      // Null strings are dropped, so a keywords list of a, null and b is written as ["a","b"].
      for (String element : lkeywords) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Always written, since a primitive boolean has no null state.
    jsonGenerator.writeBooleanField("isFeedExist", object.isFeedExist);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
