/*
 * Reads and writes the linked product package record, which holds four text fields, as a JSON
 * object. The product-detail mapper calls parse for each element of its
 * linkedProductPackageDetailsSRO array. parse loops over the keys, stores the four known ones
 * through parseField and skips the rest. serialize leaves out any null field, so an all-null
 * record becomes {} when start and end are written.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetProductDetailResponse.ProductDetailsBean;

import java.io.IOException;

public final class GetProductDetailResponse$ProductDetailsBean$LinkedProductPackageDetailsSROBean$$JsonObjectMapper extends JsonMapper<ProductDetailsBean.LinkedProductPackageDetailsSROBean> {
  @Override
  public ProductDetailsBean.LinkedProductPackageDetailsSROBean parse(JsonParser jsonParser) throws IOException {
    ProductDetailsBean.LinkedProductPackageDetailsSROBean instance = new ProductDetailsBean.LinkedProductPackageDetailsSROBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input, such as a JSON null element, returns null, and the parent list keeps that
    // as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the subtree of an unknown key whose value is an object or array, so the loop resumes
      // on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductDetailsBean.LinkedProductPackageDetailsSROBean instance,
      String fieldName, JsonParser jsonParser) throws IOException {
    // Known keys are read with getValueAsString(null): a JSON null stays null and a number such as
    // 5 becomes "5".
    if ("flavourName".equals(fieldName)) {
      instance.flavourName = jsonParser.getValueAsString(null);
    } else if ("preSlugUrl".equals(fieldName)) {
      instance.preSlugUrl = jsonParser.getValueAsString(null);
    } else if ("productName".equals(fieldName)) {
      instance.productName = jsonParser.getValueAsString(null);
    } else if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductDetailsBean.LinkedProductPackageDetailsSROBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is true when the parent list calls this, so each record is written as a
    // separate object.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.flavourName != null) {
      jsonGenerator.writeStringField("flavourName", object.flavourName);
    }
    if (object.preSlugUrl != null) {
      jsonGenerator.writeStringField("preSlugUrl", object.preSlugUrl);
    }
    if (object.productName != null) {
      jsonGenerator.writeStringField("productName", object.productName);
    }
    if (object.productPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", object.productPackageCode);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
