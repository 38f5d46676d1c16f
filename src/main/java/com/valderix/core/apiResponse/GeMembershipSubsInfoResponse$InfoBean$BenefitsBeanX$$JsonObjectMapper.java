/*
 * Converts BenefitsBeanX, a titled group with text and a list of BenefitsBean entries, between
 * JSON and objects. parse reads one object and dispatches each field to parseField. The benefits
 * list is built through the shared BenefitsBean mapper, text and title are read as strings, and
 * other names are ignored. serialize writes the same three fields, leaving out null ones.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

public final class GeMembershipSubsInfoResponse$InfoBean$BenefitsBeanX$$JsonObjectMapper extends JsonMapper<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX> {
  private static final JsonMapper<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX_BENEFITSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean.class);

  /**
   * Returns null for any value that is not a JSON object, after skipping it. Unknown fields with
   * nested values are skipped by the skipChildren call after parseField.
   */
  @Override
  public GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX parse(JsonParser jsonParser) throws IOException {
    GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX instance = new GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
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
  public void parseField(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("benefits".equals(fieldName)) {
      // A JSON array becomes a new list with one entry per element, and non-object elements are
      // added as null. Any other value, including null, sets benefits to null, so {"benefits": {}}
      // leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> collection1 = new ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection1.add(COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX_BENEFITSBEAN__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.benefits = collection1;
      } else {
        instance.benefits = null;
      }
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("title".equals(fieldName)) {
      instance.title = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false only the field entries are written, so a caller can place them
   * inside an object it has already opened.
   */
  @Override
  public void serialize(GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    java.util.List<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> lslocalBenefits = object.benefits;
    if (lslocalBenefits != null) {
      jsonGenerator.writeFieldName("benefits");
      jsonGenerator.writeStartArray();
      for (GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean benefit : lslocalBenefits) {
        // Null elements are left out of the written array, so entries parsed as null do not
        // survive a parse-and-write round trip.
        if (benefit != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GEMEMBERSHIPSUBSINFORESPONSE_INFOBEAN_BENEFITSBEANX_BENEFITSBEAN__JSONOBJECTMAPPER.serialize(benefit, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String lslocalText = object.text;
    if (lslocalText != null) {
      jsonGenerator.writeStringField("text", lslocalText);
    }

    String lslocalTitle = object.title;
    if (lslocalTitle != null) {
      jsonGenerator.writeStringField("title", lslocalTitle);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
