/*
 * Converts OrderSummaryResponse objects to and from JSON, reading and writing Jackson streaming
 * tokens as a LoganSquare JsonMapper. parse walks one JSON object key by key and hands each key to
 * parseField. parseField fills the matching field and sends nested objects and arrays to the
 * mapper for their element type; keys it does not recognise go to the BaseResponseModel mapper.
 * serialize writes the fields in a fixed order, then lets the BaseResponseModel mapper append its
 * own fields inside the same object. The nested mappers are looked up once in static fields and
 * shared by all calls.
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
import java.util.ArrayList;
import java.util.List;

public final class OrderSummaryResponse$$JsonObjectMapper extends JsonMapper<OrderSummaryResponse> {
  /**
   * Mapper for the superclass. parseField falls back to it for any key not matched here, and
   * serialize calls it last so the inherited fields land in the same JSON object.
   */
  private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
  /**
   * Each of these mappers is resolved through LoganSquare.mapperFor when the class loads, so every
   * parse and serialize reuses the same instance instead of looking it up for each field.
   */
  private static final JsonMapper<OrderSummaryResponse.ValderixCashEarned> LYBRATECASHEARNED__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderSummaryResponse.ValderixCashEarned.class);
  private static final JsonMapper<PaymentModesResponse.OrderPaymentModesAvailableSRO> ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentModesResponse.OrderPaymentModesAvailableSRO.class);
  private static final JsonMapper<OrderSummaryResponse.PackageCheckoutSRO> PACKAGECHECKOUTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderSummaryResponse.PackageCheckoutSRO.class);
  /**
   * Used for the single packageCheckoutSRO value, whose declared type is CartItemsBean. The
   * PACKAGECHECKOUTSRO mapper above serves only the items of packageCheckoutSROList.
   */
  private static final JsonMapper<GetCartDetailResponse.CartDetailsBean.CartItemsBean> CARTITEMSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCartDetailResponse.CartDetailsBean.CartItemsBean.class);
  private static final JsonMapper<MinDoctorProfileSRO> MINDOCTORPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MinDoctorProfileSRO.class);

  @Override
  public OrderSummaryResponse parse(JsonParser jsonParser) throws IOException {
    // The instance is built before the token check, so on non-object input it is simply dropped
    // and null is returned.
    OrderSummaryResponse instance = new OrderSummaryResponse();
    // A freshly created parser has no current token yet, so it is advanced once. When a parent
    // mapper calls this, the parser already sits on the value and this step is skipped.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as JSON null, a number or an array, yields null.
    // skipChildren moves past a whole array so the caller's next token is the one after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token. The loop ends on the END_OBJECT that closes this
    // object and leaves the parser there for the caller.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key to its value, because parseField reads the value from the current
      // token.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField did not consume a nested object or array, for example an unknown key the
      // parent mapper ignores, this skips to its closing token so the next nextToken lands on the
      // following key. On a scalar or an already consumed END token it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(OrderSummaryResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("amountPayable".equals(fieldName)) {
      // getValueAsInt accepts a number or numeric text: "250" and 250 both give 250, while JSON
      // null or text such as "abc" gives 0.
      instance.amountPayable = jsonParser.getValueAsInt();
    } else if ("cartOrder".equals(fieldName)) {
      // getValueAsBoolean turns true, the text "true" and a nonzero integer such as 1 into true.
      // Null, 0 and other text give false.
      instance.cartOrder = jsonParser.getValueAsBoolean();
    } else if ("cashWalletBalanceUsed".equals(fieldName)) {
      instance.cashWalletBalanceUsed = jsonParser.getValueAsInt();
    } else if ("codAllowed".equals(fieldName)) {
      instance.codAllowed = jsonParser.getValueAsBoolean();
    } else if ("consultationFee".equals(fieldName)) {
      instance.consultationFee = jsonParser.getValueAsInt();
    } else if ("currencyType".equals(fieldName)) {
      // getValueAsString(null) stores null for JSON null and for an object or array, and the text
      // of any other scalar, so the number 12 becomes "12".
      instance.currencyType = jsonParser.getValueAsString(null);
    } else if ("discount".equals(fieldName)) {
      instance.discount = jsonParser.getValueAsInt();
    } else if ("doctorCharges".equals(fieldName)) {
      instance.doctorCharges = jsonParser.getValueAsInt();
    } else if ("doctorDetail".equals(fieldName)) {
      // The nested mapper reads the whole object and leaves the parser on its END_OBJECT. A JSON
      // null here makes it return null, so doctorDetail stays null.
      instance.doctorDetail = MINDOCTORPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("goldMember".equals(fieldName)) {
      instance.goldMember = jsonParser.getValueAsBoolean();
    } else if ("goldMembershipProduct".equals(fieldName)) {
      instance.goldMembershipProduct = jsonParser.getValueAsBoolean();
    } else if ("inrConsultationFee".equals(fieldName)) {
      instance.inrConsultationFee = jsonParser.getValueAsInt();
    } else if ("inrValderixCharges".equals(fieldName)) {
      instance.inrValderixCharges = jsonParser.getValueAsInt();
    } else if ("inrTotalCharges".equals(fieldName)) {
      instance.inrTotalCharges = jsonParser.getValueAsInt();
    } else if ("itemCount".equals(fieldName)) {
      instance.itemCount = jsonParser.getValueAsInt();
    } else if ("lcApplicable".equals(fieldName)) {
      instance.lcApplicable = jsonParser.getValueAsBoolean();
    } else if ("lybarteCash".equals(fieldName)) {
      instance.lybarteCash = jsonParser.getValueAsInt();
    } else if ("valderixCashEarned".equals(fieldName)) {
      instance.valderixCashEarned = LYBRATECASHEARNED__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("valderixCharges".equals(fieldName)) {
      instance.valderixCharges = jsonParser.getValueAsInt();
    } else if ("maxUsableValderixCash".equals(fieldName)) {
      // Stored as text even though the other amounts are ints, so a JSON number such as 150 is
      // kept as "150".
      instance.maxUsableValderixCash = jsonParser.getValueAsString(null);
    } else if ("minCartValueAllowed".equals(fieldName)) {
      instance.minCartValueAllowed = jsonParser.getValueAsInt();
    } else if ("offerExpired".equals(fieldName)) {
      instance.offerExpired = jsonParser.getValueAsBoolean();
    } else if ("orderCode".equals(fieldName)) {
      instance.orderCode = jsonParser.getValueAsString(null);
    } else if ("outOfStock".equals(fieldName)) {
      instance.outOfStock = jsonParser.getValueAsBoolean();
    } else if ("packageCheckoutSRO".equals(fieldName)) {
      instance.packageCheckoutSRO = CARTITEMSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("packageCheckoutSROList".equals(fieldName)) {
      // Only an actual JSON array builds a list. Null or any other value sets the field to null
      // rather than to an empty list, while an empty array [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<OrderSummaryResponse.PackageCheckoutSRO> packageCheckoutSROs = new ArrayList<OrderSummaryResponse.PackageCheckoutSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is handed to the item mapper, and a null element makes that mapper return
          // null. The list can therefore hold null entries: [{}, null] gives two entries, the
          // second one null.
          packageCheckoutSROs.add(PACKAGECHECKOUTSRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.packageCheckoutSROList = packageCheckoutSROs;
      } else {
        instance.packageCheckoutSROList = null;
      }
    } else if ("packageCode".equals(fieldName)) {
      instance.packageCode = jsonParser.getValueAsString(null);
    } else if ("packageType".equals(fieldName)) {
      instance.packageType = jsonParser.getValueAsString(null);
    } else if ("paymentModes".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO> paymentModeList = new ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          paymentModeList.add(ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.paymentModes = paymentModeList;
      } else {
        instance.paymentModes = null;
      }
    } else if ("proceedToPayment".equals(fieldName)) {
      instance.proceedToPayment = jsonParser.getValueAsString(null);
    } else if ("promoApplicable".equals(fieldName)) {
      instance.promoApplicable = jsonParser.getValueAsBoolean();
    } else if ("promoCode".equals(fieldName)) {
      instance.promoCode = jsonParser.getValueAsString(null);
    } else if ("promoMessage".equals(fieldName)) {
      instance.promoMessage = jsonParser.getValueAsString(null);
    } else if ("promoValue".equals(fieldName)) {
      instance.promoValue = jsonParser.getValueAsString(null);
    } else if ("redirectUrl".equals(fieldName)) {
      instance.redirectUrl = jsonParser.getValueAsString(null);
    } else if ("removeMinValueCheck".equals(fieldName)) {
      instance.removeMinValueCheck = jsonParser.getValueAsBoolean();
    } else if ("removeWallet".equals(fieldName)) {
      instance.removeWallet = jsonParser.getValueAsBoolean();
    } else if ("rfAppointmentCode".equals(fieldName)) {
      instance.rfAppointmentCode = jsonParser.getValueAsString(null);
    } else if ("rfPatientHealthPackageCode".equals(fieldName)) {
      instance.rfPatientHealthPackageCode = jsonParser.getValueAsString(null);
    } else if ("sample".equals(fieldName)) {
      instance.sample = jsonParser.getValueAsBoolean();
    } else if ("sampleTaken".equals(fieldName)) {
      instance.sampleTaken = jsonParser.getValueAsBoolean();
    } else if ("shieldMembershipProduct".equals(fieldName)) {
      instance.shieldMembershipProduct = jsonParser.getValueAsBoolean();
    } else if ("shippingCharge".equals(fieldName)) {
      instance.shippingCharge = jsonParser.getValueAsInt();
    } else if ("startedByPUID".equals(fieldName)) {
      instance.startedByPUID = jsonParser.getValueAsString(null);
    } else if ("subTotal".equals(fieldName)) {
      instance.subTotal = jsonParser.getValueAsInt();
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("totalCartValue".equals(fieldName)) {
      instance.totalCartValue = jsonParser.getValueAsInt();
    } else if ("totalCashWalletBalance".equals(fieldName)) {
      instance.totalCashWalletBalance = jsonParser.getValueAsInt();
    } else if ("totalCharges".equals(fieldName)) {
      instance.totalCharges = jsonParser.getValueAsInt();
    } else if ("totalMrp".equals(fieldName)) {
      instance.totalMrp = jsonParser.getValueAsInt();
    } else if ("totalSellingPrice".equals(fieldName)) {
      instance.totalSellingPrice = jsonParser.getValueAsInt();
    } else {
      // Keys not listed above, including the base class's own keys, go to the BaseResponseModel
      // mapper with this same instance, since OrderSummaryResponse extends BaseResponseModel.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  /**
   * When writeStartAndEnd is false the caller owns the braces and only the fields are written.
   * This is how the superclass mapper is called at the end of this method.
   */
  @Override
  public void serialize(OrderSummaryResponse object, JsonGenerator jsonGenerator,
      boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive ints and booleans are always written, so an unset field appears as 0 or false
    // rather than being left out.
    jsonGenerator.writeNumberField("amountPayable", object.amountPayable);
    jsonGenerator.writeBooleanField("cartOrder", object.cartOrder);
    jsonGenerator.writeNumberField("cashWalletBalanceUsed", object.cashWalletBalanceUsed);
    jsonGenerator.writeBooleanField("codAllowed", object.codAllowed);
    jsonGenerator.writeNumberField("consultationFee", object.consultationFee);
    // Strings and nested objects are written only when non-null. A null field is omitted rather
    // than written as JSON null, and parseField then leaves it null on the way back.
    if (object.currencyType != null) {
      jsonGenerator.writeStringField("currencyType", object.currencyType);
    }
    jsonGenerator.writeNumberField("discount", object.discount);
    jsonGenerator.writeNumberField("doctorCharges", object.doctorCharges);
    if (object.doctorDetail != null) {
      jsonGenerator.writeFieldName("doctorDetail");
      // Passing true makes the nested mapper wrap doctorDetail in its own braces after the field
      // name.
      MINDOCTORPROFILESRO__JSONOBJECTMAPPER.serialize(object.doctorDetail, jsonGenerator, true);
    }
    jsonGenerator.writeBooleanField("goldMember", object.goldMember);
    jsonGenerator.writeBooleanField("goldMembershipProduct", object.goldMembershipProduct);
    jsonGenerator.writeNumberField("inrConsultationFee", object.inrConsultationFee);
    jsonGenerator.writeNumberField("inrValderixCharges", object.inrValderixCharges);
    jsonGenerator.writeNumberField("inrTotalCharges", object.inrTotalCharges);
    jsonGenerator.writeNumberField("itemCount", object.itemCount);
    jsonGenerator.writeBooleanField("lcApplicable", object.lcApplicable);
    jsonGenerator.writeNumberField("lybarteCash", object.lybarteCash);
    if (object.valderixCashEarned != null) {
      jsonGenerator.writeFieldName("valderixCashEarned");
      LYBRATECASHEARNED__JSONOBJECTMAPPER.serialize(object.valderixCashEarned, jsonGenerator, true);
    }
    jsonGenerator.writeNumberField("valderixCharges", object.valderixCharges);
    if (object.maxUsableValderixCash != null) {
      jsonGenerator.writeStringField("maxUsableValderixCash", object.maxUsableValderixCash);
    }
    jsonGenerator.writeNumberField("minCartValueAllowed", object.minCartValueAllowed);
    jsonGenerator.writeBooleanField("offerExpired", object.offerExpired);
    if (object.orderCode != null) {
      jsonGenerator.writeStringField("orderCode", object.orderCode);
    }
    jsonGenerator.writeBooleanField("outOfStock", object.outOfStock);
    if (object.packageCheckoutSRO != null) {
      jsonGenerator.writeFieldName("packageCheckoutSRO");
      CARTITEMSBEAN__JSONOBJECTMAPPER.serialize(object.packageCheckoutSRO, jsonGenerator, true);
    }
    // A null list is omitted entirely, while an empty list is written as [].
    List<OrderSummaryResponse.PackageCheckoutSRO> lslist = object.packageCheckoutSROList;
    if (lslist != null) {
      jsonGenerator.writeFieldName("packageCheckoutSROList");
      jsonGenerator.writeStartArray();
      for (OrderSummaryResponse.PackageCheckoutSRO lslistItem : lslist) {
        // Null items are skipped, so a list parsed from [{}, null] is written back as a
        // one-element array.
        if (lslistItem != null) {
          PACKAGECHECKOUTSRO__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.packageCode != null) {
      jsonGenerator.writeStringField("packageCode", object.packageCode);
    }
    if (object.packageType != null) {
      jsonGenerator.writeStringField("packageType", object.packageType);
    }
    List<PaymentModesResponse.OrderPaymentModesAvailableSRO> lslist2 = object.paymentModes;
    if (lslist2 != null) {
      jsonGenerator.writeFieldName("paymentModes");
      jsonGenerator.writeStartArray();
      for (PaymentModesResponse.OrderPaymentModesAvailableSRO lslistItem2 : lslist2) {
        if (lslistItem2 != null) {
          ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER.serialize(lslistItem2, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.proceedToPayment != null) {
      jsonGenerator.writeStringField("proceedToPayment", object.proceedToPayment);
    }
    jsonGenerator.writeBooleanField("promoApplicable", object.promoApplicable);
    if (object.promoCode != null) {
      jsonGenerator.writeStringField("promoCode", object.promoCode);
    }
    if (object.promoMessage != null) {
      jsonGenerator.writeStringField("promoMessage", object.promoMessage);
    }
    if (object.promoValue != null) {
      jsonGenerator.writeStringField("promoValue", object.promoValue);
    }
    if (object.redirectUrl != null) {
      jsonGenerator.writeStringField("redirectUrl", object.redirectUrl);
    }
    jsonGenerator.writeBooleanField("removeMinValueCheck", object.removeMinValueCheck);
    jsonGenerator.writeBooleanField("removeWallet", object.removeWallet);
    if (object.rfAppointmentCode != null) {
      jsonGenerator.writeStringField("rfAppointmentCode", object.rfAppointmentCode);
    }
    if (object.rfPatientHealthPackageCode != null) {
      jsonGenerator.writeStringField("rfPatientHealthPackageCode", object.rfPatientHealthPackageCode);
    }
    jsonGenerator.writeBooleanField("sample", object.sample);
    jsonGenerator.writeBooleanField("sampleTaken", object.sampleTaken);
    jsonGenerator.writeBooleanField("shieldMembershipProduct", object.shieldMembershipProduct);
    jsonGenerator.writeNumberField("shippingCharge", object.shippingCharge);
    if (object.startedByPUID != null) {
      jsonGenerator.writeStringField("startedByPUID", object.startedByPUID);
    }
    jsonGenerator.writeNumberField("subTotal", object.subTotal);
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    jsonGenerator.writeNumberField("totalCartValue", object.totalCartValue);
    jsonGenerator.writeNumberField("totalCashWalletBalance", object.totalCashWalletBalance);
    jsonGenerator.writeNumberField("totalCharges", object.totalCharges);
    jsonGenerator.writeNumberField("totalMrp", object.totalMrp);
    jsonGenerator.writeNumberField("totalSellingPrice", object.totalSellingPrice);
    // Passing false makes the BaseResponseModel mapper add its fields to this still-open object.
    // It must run before writeEndObject, or those fields would fall outside the object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
