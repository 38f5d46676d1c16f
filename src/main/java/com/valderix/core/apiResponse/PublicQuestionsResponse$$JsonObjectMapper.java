/*
 * Converts PublicQuestionsResponse to and from JSON using LoganSquare's mapper contract over a
 * Jackson streaming parser and generator. parse walks one JSON object and hands each member to
 * parseField. parseField handles data, futureVideoScheduled and messageSROs itself and passes
 * every other name to the BaseResponseModel mapper. serialize writes the same three fields and
 * then lets the parent mapper append its own fields inside the same braces. Mappers for nested
 * types are looked up once and shared through static fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.QuestionSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class PublicQuestionsResponse$$JsonObjectMapper extends JsonMapper<PublicQuestionsResponse> {

  /**
   * Handles the inherited fields in both directions, so this class only knows the three fields it
   * declares.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  private static final JsonMapper<QuestionSRO> COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(QuestionSRO.class);

  private static final JsonMapper<PublicQuestionsResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_PUBLICQUESTIONSRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PublicQuestionsResponse.Data.class);

  @Override
  public PublicQuestionsResponse parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the token check, so on non-object input it is discarded and
    // null is returned.
    PublicQuestionsResponse instance = new PublicQuestionsResponse();
    // A top-level call may arrive before the first token has been read, while a nested call
    // already sits on the value token.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A scalar, array or JSON null here is stepped over so the caller's parser ends up past it,
      // and the result is null rather than an empty response.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Each loop turn starts on a FIELD_NAME, and this moves onto its value before dispatch.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If a value was not consumed, such as an unknown nested object, this skips to its end so
      // the next nextToken lands on the following field name; for scalars it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PublicQuestionsResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_PUBLICQUESTIONSRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("futureVideoScheduled".equals(fieldName)) {
      // When the member is absent the setter is never called and the field keeps its default of
      // false.
      instance.setFutureVideoScheduled(jsonParser.getValueAsBoolean());
    } else if ("messageSROs".equals(fieldName)) {
      // A JSON null or any non-array value sets the list to null, not to an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<QuestionSRO> collection1 = new ArrayList<QuestionSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element parses to null and is kept, so [{...}, null] yields a two-entry list.
          collection1.add(COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.setMessageSROs(collection1);
      } else {
        instance.setMessageSROs(null);
      }
    } else {
      // Names the parent does not know are left unconsumed and skipped by the loop in parse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);

    }
  }

  @Override
  public void serialize(PublicQuestionsResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null data is left out entirely rather than written as "data": null.
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_PUBLICQUESTIONSRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // Always written, even when false, unlike the nullable fields.
    jsonGenerator.writeBooleanField("futureVideoScheduled", object.isFutureVideoScheduled());
    List<QuestionSRO> lslist = object.getMessageSROs();
    if (lslist != null) {
      jsonGenerator.writeFieldName("messageSROs");
      jsonGenerator.writeStartArray();
      for (QuestionSRO lsobject : lslist) {
        // Null entries are dropped, so a list holding [a, null, b] is written as a two-element
        // array.
        if (lsobject != null) {
          COM_VALDERIX_IM4A_OBJECT_QUESTIONSRO__JSONOBJECTMAPPER.serialize(lsobject, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // false keeps the parent from opening a second object, so its fields join this one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
