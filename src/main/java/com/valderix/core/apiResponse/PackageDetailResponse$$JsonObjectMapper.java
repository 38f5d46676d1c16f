/*
 * Reads and writes a PackageDetailResponse as one JSON object. The keys bannerUrl, data and
 * packageSRO are handled here, and every other key goes to the BaseResponseModel mapper. parse
 * walks the object key by key and routes each value through parseField. serialize writes the three
 * own keys, then lets the parent mapper add its keys into the same open object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.object.HealthPackage;
import com.valderix.im4a.object.BaseResponseModel;

import java.io.IOException;

public final class PackageDetailResponse$$JsonObjectMapper extends JsonMapper<PackageDetailResponse> {
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  private static final JsonMapper<PackageDetailResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_PACKAGEDETAILRESPONSE_DATA__JSONOBJECTMAPPER = LoganSquare.mapperFor(PackageDetailResponse.Data.class);
  private static final JsonMapper<HealthPackage> COM_VALDERIX_CORE_OBJECT_HEALTHPACKAGE__JSONOBJECTMAPPER = LoganSquare.mapperFor(HealthPackage.class);

  @Override
  public PackageDetailResponse parse(JsonParser jsonParser) throws IOException {
    PackageDetailResponse instance = new PackageDetailResponse();
    // A new parser has no current token, so it steps onto the first one; a parser handed over by
    // an enclosing mapper already sits on the value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any scalar returns null instead of an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past an object or array that parseField left unread, such as an unknown key the
      // parent did not read, so the loop resumes on a field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(PackageDetailResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("bannerUrl".equals(fieldName)) {
      // A JSON null gives null, and a number such as 5 gives the text "5".
      instance.setBannerUrl(jsonParser.getValueAsString(null));
    } else if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_PACKAGEDETAILRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else if ("packageSRO".equals(fieldName)) {
      instance.setPackageSRO(COM_VALDERIX_CORE_OBJECT_HEALTHPACKAGE__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(PackageDetailResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getBannerUrl() != null) {
      jsonGenerator.writeStringField("bannerUrl", object.getBannerUrl());
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_PACKAGEDETAILRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    if (object.getPackageSRO() != null) {
      jsonGenerator.writeFieldName("packageSRO");
      COM_VALDERIX_CORE_OBJECT_HEALTHPACKAGE__JSONOBJECTMAPPER.serialize(object.getPackageSRO(), jsonGenerator, true);
    }
    // With false, the parent writes its keys into the object opened here; the own fields above are
    // omitted when null.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
