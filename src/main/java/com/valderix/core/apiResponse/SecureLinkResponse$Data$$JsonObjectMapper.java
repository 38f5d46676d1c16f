/*
 * Converts SecureLinkResponse.Data to and from JSON. Its one key, "secureLinkSRO", holds an object
 * that is handed to the SecureLinkSRO mapper. parse loops over the keys of a single object and
 * calls parseField for each value. parseField ignores unknown keys, and the loop then skips their
 * values. serialize writes the key only when the nested object is non-null.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class SecureLinkResponse$Data$$JsonObjectMapper extends JsonMapper<SecureLinkResponse.Data> {
  private static final JsonMapper<SecureLinkResponse.Data.SecureLinkSRO> COM_VALDERIX_CORE_APIRESPONSE_SECURELINKRESPONSE_DATA_SECURELINKSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(SecureLinkResponse.Data.SecureLinkSRO.class);

  public SecureLinkResponse.Data parse(JsonParser jsonParser) throws IOException {
    SecureLinkResponse.Data instance = new SecureLinkResponse.Data();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value returns null here, so "data": null in the outer response leaves the outer
    // field null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Unmatched keys leave the parser on their value. For an object or array this skips to the
      // matching end; for a scalar it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * This class has no parent mapper, so there is no fallback branch and unrecognised keys are
   * dropped without error.
   */
  public void parseField(SecureLinkResponse.Data instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("secureLinkSRO".equals(fieldName)) {
      instance.secureLinkSRO = COM_VALDERIX_CORE_APIRESPONSE_SECURELINKRESPONSE_DATA_SECURELINKSRO__JSONOBJECTMAPPER.parse(jsonParser);
    }
  }

  public void serialize(SecureLinkResponse.Data object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.secureLinkSRO != null) {
      jsonGenerator.writeFieldName("secureLinkSRO");
      // true lets the nested mapper write its own braces, which gives {"secureLinkSRO":{...}}.
      COM_VALDERIX_CORE_APIRESPONSE_SECURELINKRESPONSE_DATA_SECURELINKSRO__JSONOBJECTMAPPER.serialize(object.secureLinkSRO, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
