/*
 * Converts ApplyPromoWalletResponse objects to and from JSON using the streaming Jackson parser
 * and generator that LoganSquare drives. parse checks that the stream sits on an object, then
 * walks its fields one by one. It hands each name and value to parseField, which fills the
 * matching field and passes any unknown name to the BaseResponseModel mapper. Nested objects and
 * list items go through the mappers held in the static fields. serialize writes this class's
 * fields in a fixed order, then lets the parent mapper add its fields inside the same JSON object.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.MinDoctorProfileSRO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ApplyPromoWalletResponse$$JsonObjectMapper extends JsonMapper<ApplyPromoWalletResponse> {

    /**
     * Covers the inherited fields in both directions: parseField falls back to it for names it
     * does not match, and serialize calls it last with writeStartAndEnd false so its fields join
     * this object.
     */
    private static final JsonMapper<BaseResponseModel> parentObjectMapper = LoganSquare.mapperFor(BaseResponseModel.class);
    /**
     * Looked up once when the class loads and reused on every call; this one and the four below
     * serve, in order, valderixCashEarned, the paymentModes items, the packageCheckoutSROList
     * items, packageCheckoutSRO and doctorDetail.
     */
    private static final JsonMapper<OrderSummaryResponse.ValderixCashEarned> COM_VALDERIX_CORE_APIRESPONSE_ORDERSUMMARYRESPONSE_LYBRATECASHEARNED__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderSummaryResponse.ValderixCashEarned.class);
    private static final JsonMapper<PaymentModesResponse.OrderPaymentModesAvailableSRO> COM_VALDERIX_CORE_APIRESPONSE_PAYMENTMODESRESPONSE_ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(PaymentModesResponse.OrderPaymentModesAvailableSRO.class);
    private static final JsonMapper<OrderSummaryResponse.PackageCheckoutSRO> COM_VALDERIX_CORE_APIRESPONSE_ORDERSUMMARYRESPONSE_PACKAGECHECKOUTSRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(OrderSummaryResponse.PackageCheckoutSRO.class);
    private static final JsonMapper<GetCartDetailResponse.CartDetailsBean.CartItemsBean> COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_CARTITEMSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetCartDetailResponse.CartDetailsBean.CartItemsBean.class);
    private static final JsonMapper<MinDoctorProfileSRO> COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER = LoganSquare.mapperFor(MinDoctorProfileSRO.class);

    /**
     * Returns a filled instance, or null when the current token does not start an object; for
     * example, a JSON null or an array at this position yields null.
     */
    public ApplyPromoWalletResponse parse(JsonParser jsonParser) throws IOException {
        ApplyPromoWalletResponse instance = new ApplyPromoWalletResponse();
        // A fresh parser has no current token yet, so it takes one step to reach the first token;
        // a parser already on a value, as when an enclosing mapper calls parse, is left where it
        // is.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.START_OBJECT) {
            // On an array this moves to the matching END_ARRAY so the caller continues after it;
            // on a scalar such as null it does nothing.
            jsonParser.skipChildren();
            return null;
        } else {
            // Each pass starts on a field name: the name is read first and the parser then steps
            // onto the value, so parseField always finds the value as the current token.
            while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_OBJECT) {
                String fieldName = jsonParser.getCurrentName();
                jsonParser.nextToken();
                parseField(instance, fieldName, jsonParser);
                // If the parser still sits on the start of an object or array that no branch
                // consumed, this skips to its end so the next nextToken lands on the following
                // field name; after a scalar or a fully read nested value it does nothing.
                jsonParser.skipChildren();
            }
            return instance;
        }
    }

    /**
     * Matches the name against each known key with a chain of equals checks; matching is case
     * sensitive, so "AmountPayable" goes to the parent mapper rather than filling amountPayable.
     */
    public void parseField(ApplyPromoWalletResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("amountPayable".equals(fieldName)) {
            // getValueAsInt gives 0 for null or for text that is not a number, converts numeric
            // text such as "250" to 250, and drops a fraction, so 99.9 becomes 99.
            instance.amountPayable = jsonParser.getValueAsInt();
        } else if ("cartOrder".equals(fieldName)) {
            // JSON null stays null rather than false, so a missing flag can be told apart from a
            // false one; other tokens go through getValueAsBoolean, where true, the text "true"
            // and a nonzero integer give true, and anything else, such as "yes", gives false.
            instance.cartOrder = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("cashWalletBalanceUsed".equals(fieldName)) {
            instance.cashWalletBalanceUsed = jsonParser.getValueAsInt();
        } else if ("codAllowed".equals(fieldName)) {
            instance.codAllowed = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("consultationFee".equals(fieldName)) {
            instance.consultationFee = jsonParser.getValueAsInt();
        } else if ("currencyType".equals(fieldName)) {
            // With a null default, JSON null, an object or an array leaves the field null, while a
            // scalar such as the number 5 arrives as the text "5".
            instance.currencyType = jsonParser.getValueAsString(null);
        } else if ("discount".equals(fieldName)) {
            instance.discount = jsonParser.getValueAsInt();
        } else if ("doctorCharges".equals(fieldName)) {
            instance.doctorCharges = jsonParser.getValueAsInt();
        } else if ("doctorDetail".equals(fieldName)) {
            // The nested mapper starts at the value's first token; once it returns, the
            // skipChildren in parse moves on only if the parser still sits on a START_OBJECT or
            // START_ARRAY token.
            instance.doctorDetail = COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("goldMember".equals(fieldName)) {
            instance.goldMember = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("goldMembershipProduct".equals(fieldName)) {
            instance.goldMembershipProduct = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("inrConsultationFee".equals(fieldName)) {
            instance.inrConsultationFee = jsonParser.getValueAsInt();
        } else if ("inrValderixCharges".equals(fieldName)) {
            instance.inrValderixCharges = jsonParser.getValueAsInt();
        } else if ("inrTotalCharges".equals(fieldName)) {
            instance.inrTotalCharges = jsonParser.getValueAsInt();
        } else if ("itemCount".equals(fieldName)) {
            instance.itemCount = jsonParser.getValueAsInt();
        } else if ("lcApplicable".equals(fieldName)) {
            instance.lcApplicable = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("lybarteCash".equals(fieldName)) {
            instance.lybarteCash = jsonParser.getValueAsInt();
        } else if ("valderixCashEarned".equals(fieldName)) {
            instance.valderixCashEarned = COM_VALDERIX_CORE_APIRESPONSE_ORDERSUMMARYRESPONSE_LYBRATECASHEARNED__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("valderixCharges".equals(fieldName)) {
            instance.valderixCharges = jsonParser.getValueAsInt();
        } else if ("maxUsableValderixCash".equals(fieldName)) {
            // Read as text, unlike the amounts around it, so a value of 150 is stored as "150" and
            // a fraction keeps its digits.
            instance.maxUsableValderixCash = jsonParser.getValueAsString(null);
        } else if ("minCartValueAllowed".equals(fieldName)) {
            instance.minCartValueAllowed = jsonParser.getValueAsInt();
        } else if ("offerExpired".equals(fieldName)) {
            instance.offerExpired = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("orderCode".equals(fieldName)) {
            instance.orderCode = jsonParser.getValueAsString(null);
        } else if ("outOfStock".equals(fieldName)) {
            instance.outOfStock = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("packageCheckoutSRO".equals(fieldName)) {
            // Uses the CartItemsBean mapper to match the field's declared type, not the
            // OrderSummaryResponse.PackageCheckoutSRO type that the list below uses.
            instance.packageCheckoutSRO = COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_CARTITEMSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
        } else if ("packageCheckoutSROList".equals(fieldName)) {
            // Only a JSON array builds a list, and an empty array gives an empty list rather than
            // null; null, a single object or a scalar sets the field to null, and parse then skips
            // an unread object with skipChildren.
            if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                ArrayList<OrderSummaryResponse.PackageCheckoutSRO> collection1 = new ArrayList<OrderSummaryResponse.PackageCheckoutSRO>();
                // nextToken moves onto each element's first token before the element mapper reads
                // it; the loop stops on END_ARRAY, which gives the skipChildren in parse nothing
                // to do.
                while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    collection1.add(COM_VALDERIX_CORE_APIRESPONSE_ORDERSUMMARYRESPONSE_PACKAGECHECKOUTSRO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.packageCheckoutSROList = collection1;
            } else {
                instance.packageCheckoutSROList = null;
            }
        } else if ("packageCode".equals(fieldName)) {
            instance.packageCode = jsonParser.getValueAsString(null);
        } else if ("packageType".equals(fieldName)) {
            instance.packageType = jsonParser.getValueAsString(null);
        } else if ("paymentModes".equals(fieldName)) {
            // The same array rule as packageCheckoutSROList applies: an array gives a list,
            // possibly empty, and anything else gives null.
            if (jsonParser.getCurrentToken() == com.fasterxml.jackson.core.JsonToken.START_ARRAY) {
                ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO> collection2 = new ArrayList<PaymentModesResponse.OrderPaymentModesAvailableSRO>();
                while (jsonParser.nextToken() != com.fasterxml.jackson.core.JsonToken.END_ARRAY) {
                    collection2.add(COM_VALDERIX_CORE_APIRESPONSE_PAYMENTMODESRESPONSE_ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.paymentModes = collection2;
            } else {
                instance.paymentModes = null;
            }
        } else if ("proceedToPayment".equals(fieldName)) {
            instance.proceedToPayment = jsonParser.getValueAsString(null);
        } else if ("promoApplicable".equals(fieldName)) {
            instance.promoApplicable = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("promoApplied".equals(fieldName)) {
            instance.promoApplied = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("promoCode".equals(fieldName)) {
            instance.promoCode = jsonParser.getValueAsString(null);
        } else if ("promoMessage".equals(fieldName)) {
            instance.promoMessage = jsonParser.getValueAsString(null);
        } else if ("promoValue".equals(fieldName)) {
            instance.promoValue = jsonParser.getValueAsString(null);
        } else if ("redirectUrl".equals(fieldName)) {
            instance.redirectUrl = jsonParser.getValueAsString(null);
        } else if ("removeMinValueCheck".equals(fieldName)) {
            instance.removeMinValueCheck = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("removeWallet".equals(fieldName)) {
            instance.removeWallet = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("rfPatientHealthPackageCode".equals(fieldName)) {
            instance.rfPatientHealthPackageCode = jsonParser.getValueAsString(null);
        } else if ("sample".equals(fieldName)) {
            instance.sample = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
        } else if ("sampleTaken".equals(fieldName)) {
            instance.sampleTaken = jsonParser.getCurrentToken() != com.fasterxml.jackson.core.JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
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
            // Every unmatched name, including those of inherited fields, goes to the
            // BaseResponseModel mapper with the parser still on its value.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    /**
     * writeStartAndEnd is true for a standalone object and false when the caller has already
     * opened an object and wants these fields added to it, which is how this method calls the
     * parent mapper.
     */
    public void serialize(ApplyPromoWalletResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // int fields are always written, so a key missing on input goes out as 0; for example, an
        // instance parsed from {} serializes with "amountPayable":0.
        jsonGenerator.writeNumberField("amountPayable", object.amountPayable);
        // Boolean, String and nested fields are written only when non-null, so a flag that was
        // JSON null or missing on input is left out rather than written as false.
        if (object.cartOrder != null) {
            jsonGenerator.writeBooleanField("cartOrder", object.cartOrder);
        }
        jsonGenerator.writeNumberField("cashWalletBalanceUsed", object.cashWalletBalanceUsed);
        if (object.codAllowed != null) {
            jsonGenerator.writeBooleanField("codAllowed", object.codAllowed);
        }
        jsonGenerator.writeNumberField("consultationFee", object.consultationFee);
        if (object.currencyType != null) {
            jsonGenerator.writeStringField("currencyType", object.currencyType);
        }
        jsonGenerator.writeNumberField("discount", object.discount);
        jsonGenerator.writeNumberField("doctorCharges", object.doctorCharges);
        // The field name must come first, because the generator rejects an object value in an
        // object without a key; the nested mapper then writes a full object, giving
        // "doctorDetail":{...}.
        if (object.doctorDetail != null) {
            jsonGenerator.writeFieldName("doctorDetail");
            COM_VALDERIX_IM4A_OBJECT_MINDOCTORPROFILESRO__JSONOBJECTMAPPER.serialize(object.doctorDetail, jsonGenerator, true);
        }
        if (object.goldMember != null) {
            jsonGenerator.writeBooleanField("goldMember", object.goldMember);
        }
        if (object.goldMembershipProduct != null) {
            jsonGenerator.writeBooleanField("goldMembershipProduct", object.goldMembershipProduct);
        }
        jsonGenerator.writeNumberField("inrConsultationFee", object.inrConsultationFee);
        jsonGenerator.writeNumberField("inrValderixCharges", object.inrValderixCharges);
        jsonGenerator.writeNumberField("inrTotalCharges", object.inrTotalCharges);
        jsonGenerator.writeNumberField("itemCount", object.itemCount);
        if (object.lcApplicable != null) {
            jsonGenerator.writeBooleanField("lcApplicable", object.lcApplicable);
        }
        jsonGenerator.writeNumberField("lybarteCash", object.lybarteCash);
        if (object.valderixCashEarned != null) {
            jsonGenerator.writeFieldName("valderixCashEarned");
            COM_VALDERIX_CORE_APIRESPONSE_ORDERSUMMARYRESPONSE_LYBRATECASHEARNED__JSONOBJECTMAPPER.serialize(object.valderixCashEarned, jsonGenerator, true);
        }
        jsonGenerator.writeNumberField("valderixCharges", object.valderixCharges);
        if (object.maxUsableValderixCash != null) {
            jsonGenerator.writeStringField("maxUsableValderixCash", object.maxUsableValderixCash);
        }
        jsonGenerator.writeNumberField("minCartValueAllowed", object.minCartValueAllowed);
        if (object.offerExpired != null) {
            jsonGenerator.writeBooleanField("offerExpired", object.offerExpired);
        }
        if (object.orderCode != null) {
            jsonGenerator.writeStringField("orderCode", object.orderCode);
        }
        if (object.outOfStock != null) {
            jsonGenerator.writeBooleanField("outOfStock", object.outOfStock);
        }
        if (object.packageCheckoutSRO != null) {
            jsonGenerator.writeFieldName("packageCheckoutSRO");
            COM_VALDERIX_CORE_APIRESPONSE_GETCARTDETAILRESPONSE_CARTDETAILSBEAN_CARTITEMSBEAN__JSONOBJECTMAPPER.serialize(object.packageCheckoutSRO, jsonGenerator, true);
        }

        // A null list leaves the key out entirely, while an empty list writes
        // "packageCheckoutSROList":[], so the two cases stay distinct in the output.
        List<OrderSummaryResponse.PackageCheckoutSRO> lslist1 = object.packageCheckoutSROList;
        if (lslist1 != null) {
            jsonGenerator.writeFieldName("packageCheckoutSROList");
            jsonGenerator.writeStartArray();
            for (OrderSummaryResponse.PackageCheckoutSRO lslistitem1 : lslist1) {
                // Null elements are dropped rather than written as null, so a list of three with
                // one null entry comes out as an array of two.
                if (lslistitem1 != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_ORDERSUMMARYRESPONSE_PACKAGECHECKOUTSRO__JSONOBJECTMAPPER.serialize(lslistitem1, jsonGenerator, true);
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
            for (PaymentModesResponse.OrderPaymentModesAvailableSRO lslistitem2 : lslist2) {
                if (lslistitem2 != null) {
                    COM_VALDERIX_CORE_APIRESPONSE_PAYMENTMODESRESPONSE_ORDERPAYMENTMODESAVAILABLESRO__JSONOBJECTMAPPER.serialize(lslistitem2, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }

        if (object.proceedToPayment != null) {
            jsonGenerator.writeStringField("proceedToPayment", object.proceedToPayment);
        }
        if (object.promoApplicable != null) {
            jsonGenerator.writeBooleanField("promoApplicable", object.promoApplicable);
        }
        if (object.promoApplied != null) {
            jsonGenerator.writeBooleanField("promoApplied", object.promoApplied);
        }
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
        if (object.removeMinValueCheck != null) {
            jsonGenerator.writeBooleanField("removeMinValueCheck", object.removeMinValueCheck);
        }
        if (object.removeWallet != null) {
            jsonGenerator.writeBooleanField("removeWallet", object.removeWallet);
        }
        if (object.rfPatientHealthPackageCode != null) {
            jsonGenerator.writeStringField("rfPatientHealthPackageCode", object.rfPatientHealthPackageCode);
        }
        if (object.sample != null) {
            jsonGenerator.writeBooleanField("sample", object.sample);
        }
        if (object.sampleTaken != null) {
            jsonGenerator.writeBooleanField("sampleTaken", object.sampleTaken);
        }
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
        // Parent fields go last and stay inside this object because writeStartAndEnd is false; the
        // closing brace below must follow this call, or those fields would land outside the
        // object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        // Closes only an object that this call opened, so opening and closing stay paired for
        // either value of the flag.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
