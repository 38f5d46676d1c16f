/*
 * Maps DoctorFeedResponse to and from JSON by reading and writing its public fields directly.
 * parse loops over the object's fields. parseField fills "data" through the
 * HealthFeedResponse.Data mapper, builds two HealthFeed lists element by element and reads a
 * boolean, and passes any other key to the BaseResponseModel mapper. serialize writes these fields
 * and then has the parent mapper append the base fields to the same object.
 */
package com.valderix.core.apiResponse;

import com.valderix.core.object.HealthFeed;

import java.util.List;

public final class DoctorFeedResponse$$JsonObjectMapper extends com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.apiResponse.DoctorFeedResponse> {
  /**
   * These mappers are looked up once, in the static initializer, and shared by every parse and
   * serialize call.
   */
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.object.HealthFeed> COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.core.object.HealthFeed.class);
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.apiResponse.HealthFeedResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_HEALTHFEEDRESPONSE_DATA__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.core.apiResponse.HealthFeedResponse.Data.class);

  public com.valderix.core.apiResponse.DoctorFeedResponse parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.valderix.core.apiResponse.DoctorFeedResponse instance = new com.valderix.core.apiResponse.DoctorFeedResponse();
    // Advancing only when there is no current token lets this run on a fresh parser or on one an
    // outer mapper has already placed on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as a JSON null, is skipped and yields null.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps over any unread object or array, for example under a key the parent
      // mapper ignored, so the next iteration starts on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(com.valderix.core.apiResponse.DoctorFeedResponse instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("data".equals(fieldName)) {
      // The "data" key is read with the HealthFeedResponse.Data mapper, which matches the field's
      // declared type, not with the mapper for DoctorFeedResponse.Data.
      instance.data = COM_VALDERIX_CORE_APIRESPONSE_HEALTHFEEDRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("healthFeeds".equals(fieldName)) {
      // A value that is not an array sets the list to null rather than wrapping the value.
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<com.valderix.core.object.HealthFeed> healthStories = new java.util.ArrayList<com.valderix.core.object.HealthFeed>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          // A JSON null element parses to null and is kept in the list.
          com.valderix.core.object.HealthFeed feed = COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser);
          healthStories.add(feed);
        }
        instance.healthStories = healthStories;
      } else {
        instance.healthStories = null;
      }
    } else if ("healthStorySros".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
        java.util.ArrayList<com.valderix.core.object.HealthFeed> healthStorySros = new java.util.ArrayList<com.valderix.core.object.HealthFeed>();
        while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
          com.valderix.core.object.HealthFeed feed = COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser);
          healthStorySros.add(feed);
        }
        instance.healthStorySros = healthStorySros;
      } else {
        instance.healthStorySros = null;
      }
    } else if ("userMedia".equals(fieldName)) {
      // Jackson gives false for a value it cannot read as a boolean, and false is also what an
      // absent key leaves.
      instance.userMedia = jsonParser.getValueAsBoolean();
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(com.valderix.core.apiResponse.DoctorFeedResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.data != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_HEALTHFEEDRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.data, jsonGenerator, true);
    }
    List<HealthFeed> healthStories = object.healthStories;
    if (healthStories != null) {
       {
        jsonGenerator.writeFieldName("healthFeeds");
        jsonGenerator.writeStartArray();
        for(HealthFeed feed : healthStories) {
          // Null elements are skipped, so [{...}, null] read in comes out as a one-element array.
          if (feed != null) {
            COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(feed, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    List<HealthFeed> healthStorySros = object.healthStorySros;
    if (healthStorySros != null) {
       {
        jsonGenerator.writeFieldName("healthStorySros");
        jsonGenerator.writeStartArray();
        for(HealthFeed feed : healthStorySros) {
          if (feed != null) {
            COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(feed, jsonGenerator, true);
          }
        }
        jsonGenerator.writeEndArray();
      }
    }
    // This is always written, so a response that arrived without the key goes out as "userMedia":
    // false.
    jsonGenerator.writeBooleanField("userMedia", object.userMedia);
    // false keeps the parent from opening and closing its own object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
