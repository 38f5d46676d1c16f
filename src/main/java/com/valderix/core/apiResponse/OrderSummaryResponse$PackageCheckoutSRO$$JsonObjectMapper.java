/*
 * Reads and writes one OrderSummaryResponse.PackageCheckoutSRO as a JSON object. parse walks the
 * object key by key and lets parseField fill the matching field, and serialize writes the fields
 * back. The OrderSummaryResponse mapper calls both methods for each item of
 * packageCheckoutSROList.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class OrderSummaryResponse$PackageCheckoutSRO$$JsonObjectMapper extends JsonMapper<OrderSummaryResponse.PackageCheckoutSRO> {
  @Override
  public OrderSummaryResponse.PackageCheckoutSRO parse(JsonParser jsonParser) throws IOException {
    OrderSummaryResponse.PackageCheckoutSRO instance = new OrderSummaryResponse.PackageCheckoutSRO();
    // A parser with no current token is advanced once. Inside the parent's array loop the parser
    // already sits on the element, so this is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object element, such as a null inside the array, returns null and becomes a null entry
    // in the parent's list.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any object or array value that parseField ignored, so an unknown nested value does
      // not throw off the key loop.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderSummaryResponse.PackageCheckoutSRO instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("discountPercentage".equals(fieldName)) {
      instance.discountPercentage = jsonParser.getValueAsString(null);
    } else if ("discountedPrice".equals(fieldName)) {
      instance.discountedPrice = jsonParser.getValueAsString(null);
    } else if ("finalPrice".equals(fieldName)) {
      instance.finalPrice = jsonParser.getValueAsString(null);
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsString(null);
    } else if ("packageDisplayName".equals(fieldName)) {
      instance.packageDisplayName = jsonParser.getValueAsString(null);
    } else if ("packageLogoUrl".equals(fieldName)) {
      instance.packageLogoUrl = jsonParser.getValueAsString(null);
    } else if ("packageOwnerName".equals(fieldName)) {
      instance.packageOwnerName = jsonParser.getValueAsString(null);
    } else if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    } else if ("promoValue".equals(fieldName)) {
      instance.promoValue = jsonParser.getValueAsString(null);
    } else if ("quantity".equals(fieldName)) {
      // quantity is the only int here. Both "2" and 2 give 2, while null or non-numeric text gives
      // 0.
      instance.quantity = jsonParser.getValueAsInt();
    } else if ("shippingCharge".equals(fieldName)) {
      // This shippingCharge is text, unlike the int field of the same name on
      // OrderSummaryResponse.
      instance.shippingCharge = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(OrderSummaryResponse.PackageCheckoutSRO object,
      JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // The parent mapper calls this with true for each list item, so each item gets its own braces.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Each string is omitted when null rather than written as JSON null.
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.discountPercentage != null) {
      jsonGenerator.writeStringField("discountPercentage", object.discountPercentage);
    }
    if (object.discountedPrice != null) {
      jsonGenerator.writeStringField("discountedPrice", object.discountedPrice);
    }
    if (object.finalPrice != null) {
      jsonGenerator.writeStringField("finalPrice", object.finalPrice);
    }
    if (object.mrp != null) {
      jsonGenerator.writeStringField("mrp", object.mrp);
    }
    if (object.packageDisplayName != null) {
      jsonGenerator.writeStringField("packageDisplayName", object.packageDisplayName);
    }
    if (object.packageLogoUrl != null) {
      jsonGenerator.writeStringField("packageLogoUrl", object.packageLogoUrl);
    }
    if (object.packageOwnerName != null) {
      jsonGenerator.writeStringField("packageOwnerName", object.packageOwnerName);
    }
    if (object.productPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", object.productPackageCode);
    }
    if (object.promoValue != null) {
      jsonGenerator.writeStringField("promoValue", object.promoValue);
    }
    // quantity is always written, as 0 when unset.
    jsonGenerator.writeNumberField("quantity", object.quantity);
    if (object.shippingCharge != null) {
      jsonGenerator.writeStringField("shippingCharge", object.shippingCharge);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
