/*
 * Reads and writes one ProductWidgetsBean. parseField assigns each known key to its field by
 * exact, case-sensitive name and sends the productInfo array element by element to the
 * ProductInfoBean mapper; it ignores unknown keys. serialize writes strings and the list only when
 * they are non-null, but it always writes the long and boolean fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class GetGoodkartWidgetsResponse$ProductWidgetsBean$$JsonObjectMapper extends JsonMapper<ProductWidgetsBean> {
  private static final JsonMapper<ProductInfoBean> PRODUCT_INFO_BEAN_MAPPER = LoganSquare.mapperFor(ProductInfoBean.class);

  @Override
  public ProductWidgetsBean parse(JsonParser jsonParser) throws IOException {
    ProductWidgetsBean instance = new ProductWidgetsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value yields null, and the caller's list keeps it as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This skips the nested value of an unmatched key, e.g. "extra": {"a": 1}, so the loop
      // resumes at the next key. After productInfo it does nothing, because that loop already
      // stopped on END_ARRAY.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductWidgetsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("code".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null or for an object or array. A repeated key
      // overwrites the earlier value.
      instance.code = jsonParser.getValueAsString(null);
    }
    else if ("expiryTime".equals(fieldName)) {
      // A missing key leaves the Java default 0, and a value that cannot be read as a long also
      // gives 0, so 0 cannot be told apart from absence.
      instance.expiryTime = jsonParser.getValueAsLong();
    }
    else if ("lt".equals(fieldName)) {
      instance.lt = jsonParser.getValueAsString(null);
    }
    else if ("mh".equals(fieldName)) {
      instance.mh = jsonParser.getValueAsString(null);
    }
    else if ("mhc".equals(fieldName)) {
      instance.mhc = jsonParser.getValueAsString(null);
    }
    else if ("msh".equals(fieldName)) {
      instance.msh = jsonParser.getValueAsString(null);
    }
    else if ("productInfo".equals(fieldName)) {
      // Anything but an array, including JSON null, sets productInfo to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ProductInfoBean> list = new ArrayList<ProductInfoBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ProductInfoBean item = PRODUCT_INFO_BEAN_MAPPER.parse(jsonParser);
          list.add(item);
        }
        instance.productInfo = list;
      } else {
        instance.productInfo = null;
      }
    } else if ("showLC".equals(fieldName)) {
      // This is false both when the key is missing and when the value cannot be read as a boolean.
      instance.showLC = jsonParser.getValueAsBoolean();
    }
    else if ("stb".equals(fieldName)) {
      instance.stb = jsonParser.getValueAsBoolean();
    }
    else if ("vAllUrl".equals(fieldName)) {
      instance.vAllUrl = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductWidgetsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.code != null) {
      jsonGenerator.writeStringField("code", object.code);
    }
    // Always written, so a bean parsed without expiryTime serializes with "expiryTime": 0.
    jsonGenerator.writeNumberField("expiryTime", object.expiryTime);
    if (object.lt != null) {
      jsonGenerator.writeStringField("lt", object.lt);
    }
    if (object.mh != null) {
      jsonGenerator.writeStringField("mh", object.mh);
    }
    if (object.mhc != null) {
      jsonGenerator.writeStringField("mhc", object.mhc);
    }
    if (object.msh != null) {
      jsonGenerator.writeStringField("msh", object.msh);
    }
    List<ProductInfoBean> lslist = object.productInfo;
    if (lslist != null) {
      jsonGenerator.writeFieldName("productInfo");
      jsonGenerator.writeStartArray();
      for (ProductInfoBean _item : lslist) {
        // Null entries, such as those from non-object array elements, are left out of the written
        // array.
        if (_item != null) {
          PRODUCT_INFO_BEAN_MAPPER.serialize(_item, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Both booleans are always written, false by default.
    jsonGenerator.writeBooleanField("showLC", object.showLC);
    jsonGenerator.writeBooleanField("stb", object.stb);
    if (object.vAllUrl != null) {
      jsonGenerator.writeStringField("vAllUrl", object.vAllUrl);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
