/*
 * Reads and writes one ProductInfoBean. parseField matches each key by exact name: strings go
 * through getValueAsString, the long and boolean fields through the matching getValueAs call, and
 * grd and media through their own mappers. Those mappers return null for a non-object value, and
 * that null is stored as is. The JSON key offerProduct feeds isOfferProduct, so renaming either
 * side breaks the round trip. serialize skips null strings and objects but always writes the long
 * and boolean fields.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.Grd;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse.ProductWidgetsBean.ProductInfoBean.MediaBean;

import java.io.IOException;

public final class GetGoodkartWidgetsResponse$ProductWidgetsBean$ProductInfoBean$$JsonObjectMapper extends JsonMapper<ProductInfoBean> {
  private static final JsonMapper<Grd> GRD_MAPPER = LoganSquare.mapperFor(Grd.class);
  private static final JsonMapper<MediaBean> MEDIA_BEAN_MAPPER = LoganSquare.mapperFor(MediaBean.class);

  @Override
  public ProductInfoBean parse(JsonParser jsonParser) throws IOException {
    ProductInfoBean instance = new ProductInfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A bare null or number inside a productInfo array yields null here, and the enclosing list
    // keeps that null.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // This matters when an unmatched key holds an object or array. After grd or media it does
      // nothing, because their parse already stopped on END_OBJECT.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ProductInfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("brand".equals(fieldName)) {
      instance.brand = jsonParser.getValueAsString(null);
    }
    else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsString(null);
    }
    else if ("gf".equals(fieldName)) {
      instance.gf = jsonParser.getValueAsString(null);
    }
    else if ("grd".equals(fieldName)) {
      // For "grd": null or a scalar, GRD_MAPPER returns null. With a duplicate key, that null
      // replaces any earlier value.
      instance.grd = GRD_MAPPER.parse(jsonParser);
    }
    else if ("offerProduct".equals(fieldName)) {
      // Key and field names differ here; the annotation's name is what the JSON carries.
      instance.isOfferProduct = jsonParser.getValueAsBoolean();
    }
    else if ("media".equals(fieldName)) {
      instance.media = MEDIA_BEAN_MAPPER.parse(jsonParser);
    }
    else if ("mrp".equals(fieldName)) {
      // mrp, sp and discount are read as strings, so a JSON number such as 499 is stored as the
      // text "499" rather than rejected.
      instance.mrp = jsonParser.getValueAsString(null);
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("offerEndTime".equals(fieldName)) {
      // Absent or unreadable times give 0.
      instance.offerEndTime = jsonParser.getValueAsLong();
    }
    else if ("offerStartTime".equals(fieldName)) {
      instance.offerStartTime = jsonParser.getValueAsLong();
    }
    else if ("offerString".equals(fieldName)) {
      instance.offerString = jsonParser.getValueAsString(null);
    }
    else if ("outOfStock".equals(fieldName)) {
      instance.outOfStock = jsonParser.getValueAsBoolean();
    }
    else if ("prodDesc1".equals(fieldName)) {
      instance.prodDesc1 = jsonParser.getValueAsString(null);
    }
    else if ("prodDesc2".equals(fieldName)) {
      instance.prodDesc2 = jsonParser.getValueAsString(null);
    }
    else if ("prodDesc3".equals(fieldName)) {
      instance.prodDesc3 = jsonParser.getValueAsString(null);
    }
    else if ("sp".equals(fieldName)) {
      instance.sp = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ProductInfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.brand != null) {
      jsonGenerator.writeStringField("brand", object.brand);
    }
    if (object.discount != null) {
      jsonGenerator.writeStringField("discount", object.discount);
    }
    if (object.gf != null) {
      jsonGenerator.writeStringField("gf", object.gf);
    }
    if (object.grd != null) {
      jsonGenerator.writeFieldName("grd");
      GRD_MAPPER.serialize(object.grd, jsonGenerator, true);
    }
    // Always written, so false appears even when the key was missing on input.
    jsonGenerator.writeBooleanField("offerProduct", object.isOfferProduct);
    if (object.media != null) {
      jsonGenerator.writeFieldName("media");
      MEDIA_BEAN_MAPPER.serialize(object.media, jsonGenerator, true);
    }
    if (object.mrp != null) {
      jsonGenerator.writeStringField("mrp", object.mrp);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    // Both times are written even when 0, so a round trip turns an absent time into an explicit 0.
    jsonGenerator.writeNumberField("offerEndTime", object.offerEndTime);
    jsonGenerator.writeNumberField("offerStartTime", object.offerStartTime);
    if (object.offerString != null) {
      jsonGenerator.writeStringField("offerString", object.offerString);
    }
    // outOfStock is likewise always written.
    jsonGenerator.writeBooleanField("outOfStock", object.outOfStock);
    if (object.prodDesc1 != null) {
      jsonGenerator.writeStringField("prodDesc1", object.prodDesc1);
    }
    if (object.prodDesc2 != null) {
      jsonGenerator.writeStringField("prodDesc2", object.prodDesc2);
    }
    if (object.prodDesc3 != null) {
      jsonGenerator.writeStringField("prodDesc3", object.prodDesc3);
    }
    if (object.sp != null) {
      jsonGenerator.writeStringField("sp", object.sp);
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("url", object.url);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
