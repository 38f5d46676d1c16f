/*
 * Converts B2PFeedsResponse objects to and from JSON with a Jackson streaming parser and
 * generator, handing nested values to mappers obtained from LoganSquare. parse walks the fields of
 * one JSON object and passes each name to parseField. parseField sets the matching property, or
 * sends unknown names on to the BaseResponseModel mapper so inherited fields are filled too.
 * serialize writes each of this class's fields that is non-null, then has the parent mapper add
 * its own fields inside the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.CTA;
import com.valderix.core.object.HealthFeed;
import com.valderix.im4a.object.ActionMessageBody;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class B2PFeedsResponse$$JsonObjectMapper extends JsonMapper<B2PFeedsResponse> {
  /**
   * Handles every field name not matched below. It is called with writeStartAndEnd false so its
   * fields land inside the object this mapper has already opened.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<HealthFeed> COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthFeed.class);

  private static final JsonMapper<CTA> COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(CTA.class);

  /**
   * Generic mapper for "items", whose JSON shape is not fixed. The Java types it produces are
   * decided by LoganSquare, not by this class.
   */
  private static final JsonMapper<Object> COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER = LoganSquare.mapperFor(Object.class);

  private static final JsonMapper<ActionMessageBody> COM_VALDERIX_IM4A_OBJECT_ACTIONMESSAGEBODY__JSONOBJECTMAPPER = LoganSquare.mapperFor(ActionMessageBody.class);

  @Override
  public B2PFeedsResponse parse(JsonParser jsonParser) throws IOException {
    // Created before the token checks and simply dropped if the input turns out not to be an
    // object.
    B2PFeedsResponse instance = new B2PFeedsResponse();
    // When parsing starts at the very beginning of a stream no token has been read yet, so the
    // parser advances once to reach the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, such as null or an array, gives null rather than an empty
    // response. skipChildren steps over a whole array and does nothing for a scalar.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a FIELD_NAME token, keeps its name, and advances to the value before
    // dispatching on it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array value that parseField left unconsumed, so the next
      // nextToken lands on a field name. When a sub-mapper already consumed the value, the current
      // token is an end token and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(B2PFeedsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amBlock".equals(fieldName)) {
      instance.setAmBlock(COM_VALDERIX_IM4A_OBJECT_ACTIONMESSAGEBODY__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("barText".equals(fieldName)) {
      // For JSON null, an object or an array this gives null. Numbers and booleans become their
      // text, so 5 is stored as "5".
      instance.setBarText(jsonParser.getValueAsString(null));
    } else if ("dLink".equals(fieldName)) {
      instance.setdLink(jsonParser.getValueAsString(null));
    } else if ("feed".equals(fieldName)) {
      // A "feed" value that is not an array, such as null or a single object, sets the list to
      // null instead of failing. An object value is then skipped by the skipChildren in parse.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<HealthFeed> collection1 = new ArrayList<HealthFeed>();
        // The loop stops at END_ARRAY, so an empty JSON array gives an empty list, not null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFeed(collection1);
      } else {
        instance.setFeed(null);
      }
    } else if ("feedCtas".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<CTA> collection2 = new ArrayList<CTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection2.add(COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setFeedCtas(collection2);
      } else {
        instance.setFeedCtas(null);
      }
    } else if ("heading".equals(fieldName)) {
      instance.setHeading(jsonParser.getValueAsString(null));
    } else if ("items".equals(fieldName)) {
      instance.setItems(COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.parse(jsonParser));
    } else if ("message".equals(fieldName)) {
      instance.setMessage(jsonParser.getValueAsString(null));
    } else if ("type".equals(fieldName)) {
      instance.setType(jsonParser.getValueAsString(null));
    } else {
      // Whether the parent stores or ignores a name is up to the BaseResponseModel mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(B2PFeedsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // Passing false lets a caller embed these fields in an object it opened itself, as this method
    // does with its parent.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null properties are left out entirely rather than written as JSON null, so parsing the
    // output leaves them null again.
    if (object.getAmBlock() != null) {
      jsonGenerator.writeFieldName("amBlock");
      COM_VALDERIX_IM4A_OBJECT_ACTIONMESSAGEBODY__JSONOBJECTMAPPER.serialize(object.getAmBlock(), jsonGenerator, true);
    }

    if (object.getBarText() != null) {
      jsonGenerator.writeStringField("barText", object.getBarText());
    }
    if (object.getdLink() != null) {
      jsonGenerator.writeStringField("dLink", object.getdLink());
    }

    List<HealthFeed> collection1 = object.getFeed();
    if (collection1 != null) {
      jsonGenerator.writeFieldName("feed");
      jsonGenerator.writeStartArray();
      for (HealthFeed object1 : collection1) {
        // Null list entries are dropped, so a list of a, null, b is written as a two-element
        // array.
        if (object1 != null) {
          COM_VALDERIX_CORE_OBJECT_HEALTHFEED__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    List<CTA> collection2 = object.getFeedCtas();
    if (collection2 != null) {
      jsonGenerator.writeFieldName("feedCtas");
      jsonGenerator.writeStartArray();
      for (CTA object2 : collection2) {
        if (object2 != null) {
          COM_VALDERIX_CORE_OBJECT_CTA__JSONOBJECTMAPPER.serialize(object2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }


    if (object.getHeading() != null) {
      jsonGenerator.writeStringField("heading", object.getHeading());
    }

    if (object.getItems() != null) {
      jsonGenerator.writeFieldName("items");
      COM_BLUELINELABS_LOGANSQUARE_INTERNAL_OBJECTMAPPERS_OBJECTMAPPER.serialize(object.getItems(), jsonGenerator, true);
    }
    if (object.getMessage() != null) {
      jsonGenerator.writeStringField("message", object.getMessage());
    }

    if (object.getType() != null) {
      jsonGenerator.writeStringField("type", object.getType());
    }


    // The parent's fields follow this class's fields inside the same object, before the closing
    // brace is written.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
