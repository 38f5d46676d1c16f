/*
 * Converts OptionsBean between JSON and objects. parse reads one JSON object, and parseField
 * copies each known key into the matching field. Every field is read as a string except
 * referralApplicable, which is a nullable Boolean. serialize writes those fields in name order and
 * leaves out nulls. The OptionsBean fields marked JsonIgnore, such as isSelected, referralCode and
 * referralAmount, are never read or written here.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class GeMembershipSubsInfoResponse$InfoBean$OptionsBean$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> {
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.OptionsBean parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.OptionsBean instance = new GeMembershipSubsInfoResponse.InfoBean.OptionsBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value, such as null inside the options array, is skipped and gives null, which
    // then sits in the list as a null entry.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.OptionsBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each string key uses getValueAsString(null), so a price sent as the number 499 is stored as
    // "499", and JSON null or an object gives null.
    if ("bestPrice".equals(fieldName)) {
      instance.bestPrice = jsonParser.getValueAsString(null);
    } else if ("bonus".equals(fieldName)) {
      instance.bonus = jsonParser.getValueAsString(null);
    } else if ("bonusDesc".equals(fieldName)) {
      instance.bonusDesc = jsonParser.getValueAsString(null);
    } else if ("buyUrl".equals(fieldName)) {
      instance.buyUrl = jsonParser.getValueAsString(null);
    } else if ("goldBonus".equals(fieldName)) {
      instance.goldBonus = jsonParser.getValueAsString(null);
    } else if ("goldBonusDesc".equals(fieldName)) {
      instance.goldBonusDesc = jsonParser.getValueAsString(null);
    } else if ("membershipSubType".equals(fieldName)) {
      instance.membershipSubType = jsonParser.getValueAsString(null);
    } else if ("membershipType".equals(fieldName)) {
      instance.membershipType = jsonParser.getValueAsString(null);
    } else if ("mrp".equals(fieldName)) {
      instance.mrp = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      instance.price = jsonParser.getValueAsString(null);
    } else if ("productPackageCode".equals(fieldName)) {
      instance.productPackageCode = jsonParser.getValueAsString(null);
    } else if ("referralApplicable".equals(fieldName)) {
      // referralApplicable keeps three states. JSON null gives a null Boolean, and any other value
      // goes through getValueAsBoolean, so true gives TRUE while 0 or an unrecognised string gives
      // FALSE. A missing key leaves the field at its initial null.
      instance.referralApplicable = jsonParser.getCurrentToken() != JsonToken.VALUE_NULL ? jsonParser.getValueAsBoolean() : null;
    } else if ("subDesc".equals(fieldName)) {
      instance.subDesc = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  /**
   * Fields are checked in name order, matching parseField, and each is written only when its value
   * is present.
   */
  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.OptionsBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    String lslocalBestPrice = object.bestPrice;
    if (lslocalBestPrice != null) {
      jsonGenerator.writeStringField("bestPrice", lslocalBestPrice);
    }

    String lslocalBonus = object.bonus;
    if (lslocalBonus != null) {
      jsonGenerator.writeStringField("bonus", lslocalBonus);
    }

    String lslocalBonusDesc = object.bonusDesc;
    if (lslocalBonusDesc != null) {
      jsonGenerator.writeStringField("bonusDesc", lslocalBonusDesc);
    }

    String lslocalBuyUrl = object.buyUrl;
    if (lslocalBuyUrl != null) {
      jsonGenerator.writeStringField("buyUrl", lslocalBuyUrl);
    }

    String lslocalGoldBonus = object.goldBonus;
    if (lslocalGoldBonus != null) {
      jsonGenerator.writeStringField("goldBonus", lslocalGoldBonus);
    }

    String lslocalGoldBonusDesc = object.goldBonusDesc;
    if (lslocalGoldBonusDesc != null) {
      jsonGenerator.writeStringField("goldBonusDesc", lslocalGoldBonusDesc);
    }

    String lslocalMembershipSubType = object.membershipSubType;
    if (lslocalMembershipSubType != null) {
      jsonGenerator.writeStringField("membershipSubType", lslocalMembershipSubType);
    }

    String lslocalMembershipType = object.membershipType;
    if (lslocalMembershipType != null) {
      jsonGenerator.writeStringField("membershipType", lslocalMembershipType);
    }

    String lslocalMrp = object.mrp;
    if (lslocalMrp != null) {
      jsonGenerator.writeStringField("mrp", lslocalMrp);
    }

    String lslocalPrice = object.price;
    if (lslocalPrice != null) {
      jsonGenerator.writeStringField("price", lslocalPrice);
    }

    String lslocalProductPackageCode = object.productPackageCode;
    if (lslocalProductPackageCode != null) {
      jsonGenerator.writeStringField("productPackageCode", lslocalProductPackageCode);
    }

    // Only a non-null Boolean is written, so a JSON null that was parsed comes back out as a
    // missing key rather than as null.
    Boolean lslocalReferralApplicable = object.referralApplicable;
    if (lslocalReferralApplicable != null) {
      jsonGenerator.writeBooleanField("referralApplicable", lslocalReferralApplicable);
    }

    String lslocalSubDesc = object.subDesc;
    if (lslocalSubDesc != null) {
      jsonGenerator.writeStringField("subDesc", lslocalSubDesc);
    }

    String lslocalTitle = object.title;
    if (lslocalTitle != null) {
      jsonGenerator.writeStringField("title", lslocalTitle);
    }

    String lslocalType = object.type;
    if (lslocalType != null) {
      jsonGenerator.writeStringField("type", lslocalType);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
