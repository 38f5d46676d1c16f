/*
 * Maps a gold membership consult response. Its own field carries a doctor profile object under the
 * key phxMinUserProfileSRO, and all other keys are handled by the base response mapper. parse
 * feeds each field to parseField, which reads the profile through the profile mapper or forwards
 * the name to the parent mapper. serialize writes the profile first when it is set, then the
 * parent's fields into the same object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.IOException;

public final class GoldMembershipConsultResponse$$JsonObjectMapper extends JsonMapper<GoldMembershipConsultResponse> {

  /**
   * Resolved once per class load and used to parse and write the profile as a nested object.
   */
  private static final JsonMapper<MinDoctorProfileSRO> minDoctorProfileSroMapper = LoganSquare.mapperFor(MinDoctorProfileSRO.class);
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);

  @Override
  public GoldMembershipConsultResponse parse(final JsonParser jsonParser) throws IOException {
    GoldMembershipConsultResponse instance = new GoldMembershipConsultResponse();
    if (jsonParser.getCurrentToken() == null) {
        jsonParser.nextToken();
    }
    // A null or non-object body yields null instead of an empty response.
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
  public void parseField(final GoldMembershipConsultResponse instance, final String fieldName, final JsonParser jsonParser) throws IOException {
    if ("phxMinUserProfileSRO".equals(fieldName)) {
      instance.phxMinUserProfileSRO = minDoctorProfileSroMapper.parse(jsonParser);
    } else {
      // Fields declared by BaseResponseModel are set on this same instance through the parent
      // mapper.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(final GoldMembershipConsultResponse instance, final JsonGenerator jsonGenerator, final boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
        jsonGenerator.writeStartObject();
    }
      if (instance.phxMinUserProfileSRO != null) {
          jsonGenerator.writeFieldName("phxMinUserProfileSRO");
          minDoctorProfileSroMapper.serialize(instance.phxMinUserProfileSRO, jsonGenerator, true);
      }

    // Called with false so the parent's fields share the braces opened above instead of starting a
    // new object.
    parentObjectMapper.serialize(instance, jsonGenerator, false);
    if (writeStartAndEnd) {
        jsonGenerator.writeEndObject();
    }
  }
}
