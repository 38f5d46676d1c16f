/*
 * Reads and writes the info object of a wallet summary, which holds three strings and two lists.
 * The list elements are parsed and written by the mappers for the FaqsBean and OptionsBean types.
 * parse confirms an object and feeds each key to parseField; unknown keys are ignored and any
 * object or array under them is skipped. serialize emits only non-null fields, in alphabetical key
 * order.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class WalletSummaryResponse$InfoBean$$JsonObjectMapper extends JsonMapper<WalletSummaryResponse.InfoBean> {
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_OPTIONSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.OptionsBean.class);
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_FAQSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.FaqsBean.class);

  @Override
  public WalletSummaryResponse.InfoBean parse(JsonParser jsonParser) throws IOException {
    WalletSummaryResponse.InfoBean instance = new WalletSummaryResponse.InfoBean();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as null yields null for the whole info field of the enclosing
    // response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unconsumed object or array under an unknown key; after a list or nested object
      // has been read, the parser is already on its closing token and does not move.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WalletSummaryResponse.InfoBean instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("faqs".equals(fieldName)) {
      // Only an array builds a list; null, a string or an object sets faqs to null. Each element
      // goes to the FaqsBean mapper, so a null or non-object element becomes a null entry in the
      // list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.FaqsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_FAQSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.faqs = collection1;
      } else {
        instance.faqs = null;
      }
    } else if ("nonMemberOffer".equals(fieldName)) {
      // getValueAsString(null) keeps null for a JSON null or a structured value, and turns numbers
      // or booleans into their text.
      instance.nonMemberOffer = jsonParser.getValueAsString(null);
    } else if ("offerExpiry".equals(fieldName)) {
      instance.offerExpiry = jsonParser.getValueAsString(null);
    } else if ("optionTitle".equals(fieldName)) {
      instance.optionTitle = jsonParser.getValueAsString(null);
    } else if ("options".equals(fieldName)) {
      // Same rules as faqs: an array becomes a list, and anything else clears options.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_OPTIONSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.options = collection1;
      } else {
        instance.options = null;
      }
    }
  }

  @Override
  public void serialize(WalletSummaryResponse.InfoBean object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list omits the key, while an empty list writes "faqs":[]; null entries are dropped,
    // so [null, x] is written back as [x].
    List<GeMembershipSubsInfoResponse.InfoBean.FaqsBean> listb = object.faqs;
    if (listb != null) {
      jsonGenerator.writeFieldName("faqs");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.FaqsBean item1 : listb) {
        if (item1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_FAQSBEAN__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Each string is written only when set, so a parsed JSON null disappears from the output
    // instead of being written as null.
    if (object.nonMemberOffer != null) {
      jsonGenerator.writeStringField("nonMemberOffer", object.nonMemberOffer);
    }
    if (object.offerExpiry != null) {
      jsonGenerator.writeStringField("offerExpiry", object.offerExpiry);
    }
    if (object.optionTitle != null) {
      jsonGenerator.writeStringField("optionTitle", object.optionTitle);
    }
    List<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> lista = object.options;
    if (lista != null) {
      jsonGenerator.writeFieldName("options");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.OptionsBean item1 : lista) {
        if (item1 != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_OPTIONSBEAN__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
