/*
 * Converts QDPResponse to and from JSON with LoganSquare's mapper contract over Jackson streaming.
 * parse steps through one JSON object and passes each member to parseField. parseField sets four
 * text fields, one nested QuestionSRO and a list of SwanConfiguration, and forwards any other name
 * to the BaseResponseModel mapper. serialize writes only the non-null fields, then has the parent
 * mapper add its fields inside the same object. Nested types use mappers looked up once and shared
 * through static fields, the parent mapper among them.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.data.response.home.SwanConfiguration;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class QDPResponse$$JsonObjectMapper extends JsonMapper<QDPResponse> {

  /**
   * Covers the inherited fields in both parse and serialize, so they stay out of this class.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<SwanConfiguration> COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER = LoganSquare.mapperFor(SwanConfiguration.class);

  private static final JsonMapper<QuestionSRO> COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionSRO.class);

  @Override
  public QDPResponse parse(JsonParser jsonParser) throws IOException {
    // Created before the token check, so it is thrown away if the input is not an object.
    QDPResponse instance = new QDPResponse();
    // Reads the first token when called at top level; a nested call already stands on its value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Skipping the non-object value leaves the parser past it, and the caller gets null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the FIELD_NAME onto its value, which parseField expects to be current.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over any object or array left unread, such as an unknown member, so the next turn
      // lands on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QDPResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("banner".equals(fieldName)) {
      // Jackson turns a JSON null, object or array into the given default, null here, while
      // scalars become their text, so 42 is stored as "42".
      instance.setBanner(jsonParser.getValueAsString(null));
    } else if ("ctaText".equals(fieldName)) {
      instance.setCtaText(jsonParser.getValueAsString(null));
    } else if ("deepLink".equals(fieldName)) {
      instance.setDeepLink(jsonParser.getValueAsString(null));
    } else if ("displayText".equals(fieldName)) {
      instance.setDisplayText(jsonParser.getValueAsString(null));
    } else if ("messageSRO".equals(fieldName)) {
      // A non-object value, such as JSON null, leaves messageSRO null.
      instance.setMessageSRO(COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("swanConfiguration".equals(fieldName)) {
      // Any non-array value, JSON null included, sets the list to null instead of an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<SwanConfiguration> collection1 = new ArrayList<SwanConfiguration>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and is stored as a null entry.
          collection1.add(COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setSwanConfiguration(collection1);
      } else {
        instance.setSwanConfiguration(null);
      }
    } else {
      // Whatever the parent does not read is skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);

    }
  }

  @Override
  public void serialize(QDPResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null strings are omitted rather than written as JSON null, so a null and an absent field
    // read back the same.
    if (object.getBanner() != null) {
      jsonGenerator.writeStringField("banner", object.getBanner());
    }
    if (object.getCtaText() != null) {
      jsonGenerator.writeStringField("ctaText", object.getCtaText());
    }
    if (object.getDeepLink() != null) {
      jsonGenerator.writeStringField("deepLink", object.getDeepLink());
    }
    if (object.getDisplayText() != null) {
      jsonGenerator.writeStringField("displayText", object.getDisplayText());
    }
    if (object.getMessageSRO() != null) {
      jsonGenerator.writeFieldName("messageSRO");
      COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.serialize(object.getMessageSRO(), jsonGenerator, true);
    }
    List<SwanConfiguration> lslist = object.getSwanConfiguration();
    if (lslist != null) {
      jsonGenerator.writeFieldName("swanConfiguration");
      jsonGenerator.writeStartArray();
      for (SwanConfiguration lsobject : lslist) {
        // Null entries are left out, so [a, null] is written as a one-element array.
        if (lsobject != null) {
          COM_VALDERIX_CORE_DATA_RESPONSE_HOME_SWANCONFIGURATION__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false keeps the parent from opening its own braces, so its fields land in this
    // object.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
