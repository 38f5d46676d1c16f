/*
 * Reads and writes a package-details entry: code, displayName and redirectUrl strings and a nested
 * media object handled by the MediaBean mapper. parse visits each key of one object, and
 * parseField fills the matching field and ignores the rest. serialize emits only non-null fields
 * and writes media as its own nested object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GetGoodkartSearchResponse$SearchResultBean$PackageDetailsBean$$JsonObjectMapper extends JsonMapper<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean> {
  private static final JsonMapper<GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN_PACKAGEDETAILSBEAN_MEDIABEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean.MediaBean.class);

  @Override
  public GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean parse(JsonParser jsonParser) throws IOException {
    GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean instance = new GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Returns null for a non-object element; the list code in the search-result mapper keeps that
    // null as an entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Values of ignored keys, and any object or array a branch did not consume, are skipped here
      // so the next key is read correctly.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      instance.code = jsonParser.getValueAsString(null);
    } else if ("displayName".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("media".equals(fieldName)) {
      // media becomes null when its value is not an object, for example "media": "x" or "media":
      // null.
      instance.media = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN_PACKAGEDETAILSBEAN_MEDIABEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(GetGoodkartSearchResponse.SearchResultBean.PackageDetailsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }

    if (object.displayName != null) {
      jsonGenerator.writeStringField("displayName", object.displayName);
    }

    if (object.media != null) {
      jsonGenerator.writeFieldName("media");
      // Passing true makes the media mapper open and close its own braces after the "media" key
      // written just before.
      COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTSEARCHRESPONSE_SEARCHRESULTBEAN_PACKAGEDETAILSBEAN_MEDIABEAN__JSONOBJECTMAPPER.serialize(object.media, jsonGenerator, true);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
