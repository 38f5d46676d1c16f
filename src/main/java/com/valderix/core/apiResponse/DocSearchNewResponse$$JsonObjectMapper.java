/*
 * Converts DocSearchNewResponse to and from JSON with LoganSquare on a Jackson stream. parse walks
 * the object's fields and hands each one to parseField. parseField fills "data" through the Data
 * mapper and passes every other name to the BaseResponseModel mapper, so base fields land on the
 * same instance. serialize writes "data" and then lets the parent mapper add its own fields into
 * the same open object.
 */
package com.valderix.core.apiResponse;

public final class DocSearchNewResponse$$JsonObjectMapper extends com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.apiResponse.DocSearchNewResponse> {
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.im4a.object.BaseResponseModel> parentObjectMapper = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.im4a.object.BaseResponseModel.class);
  private static final com.bluelinelabs.logansquare.JsonMapper<com.valderix.core.apiResponse.DocSearchNewResponse.Data> COM_VALDERIX_CORE_APIRESPONSE_DOCSEARCHNEWRESPONSE_DATA__JSONOBJECTMAPPER = com.bluelinelabs.logansquare.LoganSquare.mapperFor(com.valderix.core.apiResponse.DocSearchNewResponse.Data.class);

  public com.valderix.core.apiResponse.DocSearchNewResponse parse(com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    com.valderix.core.apiResponse.DocSearchNewResponse instance = new com.valderix.core.apiResponse.DocSearchNewResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already on the
    // value, as when an enclosing mapper calls this one, is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null, is stepped over and yields null rather
    // than an empty instance.
    if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField leaves the parser on the value's last token. skipChildren jumps past any object
      // or array that nothing consumed, and does nothing for scalars or for values a nested mapper
      // already read to their end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  public void parseField(com.valderix.core.apiResponse.DocSearchNewResponse instance, String fieldName, com.fasterxml.jackson.core.JsonParser jsonParser) throws java.io.IOException {
    if ("data".equals(fieldName)) {
      instance.setData(COM_VALDERIX_CORE_APIRESPONSE_DOCSEARCHNEWRESPONSE_DATA__JSONOBJECTMAPPER.parse(jsonParser));
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  public void serialize(com.valderix.core.apiResponse.DocSearchNewResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws java.io.IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.getData() != null) {
      jsonGenerator.writeFieldName("data");
      COM_VALDERIX_CORE_APIRESPONSE_DOCSEARCHNEWRESPONSE_DATA__JSONOBJECTMAPPER.serialize(object.getData(), jsonGenerator, true);
    }
    // Passing false makes the parent write only its fields and not its own braces, so the output
    // is one flat object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
