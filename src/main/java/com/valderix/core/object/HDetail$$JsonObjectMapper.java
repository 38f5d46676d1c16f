/*
 * Converts an HDetail to and from JSON using the Jackson streaming parser and generator. parse
 * walks the top-level object one key at a time and hands each value to parseField. parseField
 * matches the key against the known names and fills the matching field, reading list values
 * element by element through per-type element mappers held in static fields. serialize writes the
 * same keys back: list fields only when non-null, and the int and boolean fields always. The
 * element mappers are shared by every call, so the only per-call state is the parser or generator
 * passed in.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.object.HDetail.Backgrounds;
import com.valderix.core.object.HDetail.MembershipBannerBean;
import com.valderix.core.object.HDetail.TkwdsBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class HDetail$$JsonObjectMapper extends JsonMapper<HDetail> {
  /**
   * Each element mapper is fetched once through LoganSquare.mapperFor when this class is
   * initialised, then reused for every list field of that element type and for every parse or
   * serialize call.
   */
  private static final JsonMapper<Backgrounds> COM_VALDERIX_CORE_OBJECT_HDETAIL_BACKGROUNDS__JSONOBJECTMAPPER = LoganSquare.mapperFor(Backgrounds.class);
  /**
   * Shared by eleven list fields: gAdvCTAs, gAdvMembershipCTAs, goldPageBlnCTAs, goldPageLcCTAs,
   * hCTAs, homeCTAs, homeMembershipCTAs, homeMyDoctorsCTAs, lukeCTAs, walletPageBlnCTAs and
   * walletPageLcCTAs.
   */
  private static final JsonMapper<HCTA> COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER = LoganSquare.mapperFor(HCTA.class);
  private static final JsonMapper<HBanner> COM_VALDERIX_CORE_OBJECT_HBANNER__JSONOBJECTMAPPER = LoganSquare.mapperFor(HBanner.class);
  private static final JsonMapper<MembershipBannerBean> COM_VALDERIX_CORE_OBJECT_HDETAIL_MEMBERSHIPBANNERBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(MembershipBannerBean.class);
  /**
   * Used for both homeTkwds and tkwds, so both lists hold items of the same shape.
   */
  private static final JsonMapper<TkwdsBean> COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(TkwdsBean.class);
  private static final JsonMapper<IssueSpecList> COM_VALDERIX_CORE_OBJECT_ISSUESPECLIST__JSONOBJECTMAPPER = LoganSquare.mapperFor(IssueSpecList.class);
  /**
   * The element type for todayWidgets is EcomConfigBean, nested in an API response class in
   * another package rather than a type from this package.
   */
  private static final JsonMapper<GetGoodkartConfigResponse.EcomConfigBean> COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER = LoganSquare.mapperFor(GetGoodkartConfigResponse.EcomConfigBean.class);

  @Override
  public HDetail parse(JsonParser jsonParser) throws IOException {
    // The instance is created before the token check and is simply dropped when the input turns
    // out not to be an object.
    HDetail instance = new HDetail();
    // A parser that has not been advanced yet has no current token, so stepping once puts it on
    // the first token. This lets the mapper accept either a fresh parser or one already positioned
    // on a value, as the list loops in parseField hand to the element mappers.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Non-object input yields null. If the value is an array, skipChildren moves past all of it;
    // for example, [1,2] is consumed up to its closing bracket, so a caller looping over array
    // elements stays in step. For a scalar or JSON null, skipChildren does nothing.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop stops at the object's closing brace. A
    // key that appears twice is parsed twice, and the later value overwrites the earlier one.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, which is where parseField expects the parser to stand
      // when it reads scalars or checks for START_ARRAY.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After parseField, the parser may still sit on the start of a value it did not consume,
      // such as an unknown key like "extra":{"a":1} or a list key whose value is an object.
      // skipChildren jumps to the matching end so the next nextToken lands on the following key.
      // After a list has been read, the parser is already on END_ARRAY, so this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(HDetail instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared case-sensitively, and a key matching no branch leaves the instance
    // unchanged. Every list branch follows one pattern: a JSON array becomes a new ArrayList, and
    // any other value (JSON null, an object, a string or a number) sets the field to null.
    if ("backgrounds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<Backgrounds> collection1 = new ArrayList<Backgrounds>();
        // Each nextToken steps onto the next element, and the element mapper's parse consumes that
        // element entirely, leaving the parser on its last token. An element that is not an object
        // (null, a number or a nested array) comes back as null and is still added, so
        // [{...},null] gives a two-item list whose second item is null.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          Backgrounds item1 = COM_VALDERIX_CORE_OBJECT_HDETAIL_BACKGROUNDS__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        // An empty array [] yields an empty list rather than null, and serialize later writes it
        // back as [].
        instance.backgrounds = collection1;
      } else {
        // Also replaces any list set by an earlier occurrence of the same key, so
        // "backgrounds":[...] followed by "backgrounds":null ends as null.
        instance.backgrounds = null;
      }
    } else if ("gAdvCTAs".equals(fieldName)) {
      // Same array pattern as backgrounds, but with HCTA elements. The other HCTA-list branches
      // below differ only in the key matched and the field assigned.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection2 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item2 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(item2);
        }
        instance.gAdvCTAs = collection2;
      } else {
        instance.gAdvCTAs = null;
      }
    } else if ("gAdvMembershipCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection3 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item3 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection3.add(item3);
        }
        instance.gAdvMembershipCTAs = collection3;
      } else {
        instance.gAdvMembershipCTAs = null;
      }
    } else if ("goldPageBlnCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection4 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item4 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection4.add(item4);
        }
        instance.goldPageBlnCTAs = collection4;
      } else {
        instance.goldPageBlnCTAs = null;
      }
    } else if ("goldPageLcCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection5 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item5 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection5.add(item5);
        }
        instance.goldPageLcCTAs = collection5;
      } else {
        instance.goldPageLcCTAs = null;
      }
    } else if ("hBanners".equals(fieldName)) {
      // HBanner elements go through their own mapper; otherwise this branch behaves exactly like
      // the list branches above.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HBanner> collection6 = new ArrayList<HBanner>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HBanner item6 = COM_VALDERIX_CORE_OBJECT_HBANNER__JSONOBJECTMAPPER.parse(jsonParser);
          collection6.add(item6);
        }
        instance.hBanners = collection6;
      } else {
        instance.hBanners = null;
      }
    } else if ("hCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection7 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item7 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection7.add(item7);
        }
        instance.hCTAs = collection7;
      } else {
        instance.hCTAs = null;
      }
    } else if ("homeCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection8 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item8 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection8.add(item8);
        }
        instance.homeCTAs = collection8;
      } else {
        instance.homeCTAs = null;
      }
    } else if ("homeMembershipCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection9 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item9 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection9.add(item9);
        }
        instance.homeMembershipCTAs = collection9;
      } else {
        instance.homeMembershipCTAs = null;
      }
    } else if ("homeMyDoctorsCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection10 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item10 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection10.add(item10);
        }
        instance.homeMyDoctorsCTAs = collection10;
      } else {
        instance.homeMyDoctorsCTAs = null;
      }
    } else if ("homeTkwds".equals(fieldName)) {
      // Uses the same TkwdsBean mapper as the tkwds branch, but fills a separate list, so the two
      // keys never share items.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<TkwdsBean> collection11 = new ArrayList<TkwdsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TkwdsBean item11 = COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection11.add(item11);
        }
        instance.homeTkwds = collection11;
      } else {
        instance.homeTkwds = null;
      }
    } else if ("issueSpecList".equals(fieldName)) {
      // IssueSpecList elements are parsed one by one like the other lists; a non-array value
      // leaves the field null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<IssueSpecList> collection12 = new ArrayList<IssueSpecList>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          IssueSpecList item12 = COM_VALDERIX_CORE_OBJECT_ISSUESPECLIST__JSONOBJECTMAPPER.parse(jsonParser);
          collection12.add(item12);
        }
        instance.issueSpecList = collection12;
      } else {
        instance.issueSpecList = null;
      }
    } else if ("lukeCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection13 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item13 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection13.add(item13);
        }
        instance.lukeCTAs = collection13;
      } else {
        instance.lukeCTAs = null;
      }
    } else if ("membershipBanners".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<MembershipBannerBean> collection14 = new ArrayList<MembershipBannerBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          MembershipBannerBean item14 = COM_VALDERIX_CORE_OBJECT_HDETAIL_MEMBERSHIPBANNERBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection14.add(item14);
        }
        instance.membershipBanners = collection14;
      } else {
        instance.membershipBanners = null;
      }
    } else if ("nCnt".equals(fieldName)) {
      // getValueAsInt converts rather than demanding an integer token: 5 gives 5, the string "5"
      // gives 5, 5.9 gives 5, and null, a non-numeric string or an object gives 0. A missing key
      // leaves the field at its default of 0.
      instance.nCnt = jsonParser.getValueAsInt();
    } else if ("showCommonIssues".equals(fieldName)) {
      // getValueAsBoolean gives true for JSON true, a non-zero integer or the string "true", and
      // false for false, null, 0 or an object. The two boolean branches that follow convert their
      // values the same way.
      instance.showCommonIssues = jsonParser.getValueAsBoolean();
    } else if ("showCommonSpecialities".equals(fieldName)) {
      instance.showCommonSpecialities = jsonParser.getValueAsBoolean();
    } else if ("showConsultBlock".equals(fieldName)) {
      instance.showConsultBlock = jsonParser.getValueAsBoolean();
    } else if ("tkwds".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<TkwdsBean> collection15 = new ArrayList<TkwdsBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          TkwdsBean item15 = COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection15.add(item15);
        }
        instance.tkwds = collection15;
      } else {
        instance.tkwds = null;
      }
    } else if ("todayWidgets".equals(fieldName)) {
      // Each todayWidgets element is read by the EcomConfigBean mapper, with non-object elements
      // stored as null entries as in every other list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<GetGoodkartConfigResponse.EcomConfigBean> collection16 = new ArrayList<GetGoodkartConfigResponse.EcomConfigBean>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          GetGoodkartConfigResponse.EcomConfigBean item16 = COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.parse(jsonParser);
          collection16.add(item16);
        }
        instance.todayWidgets = collection16;
      } else {
        instance.todayWidgets = null;
      }
    } else if ("walletPageBlnCTAs".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection17 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item17 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection17.add(item17);
        }
        instance.walletPageBlnCTAs = collection17;
      } else {
        instance.walletPageBlnCTAs = null;
      }
    } else if ("walletPageLcCTAs".equals(fieldName)) {
      // In the last branch, a new key needs a matching branch here, a block in serialize and a
      // field in HDetail, or it round-trips to nothing.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        List<HCTA> collection18 = new ArrayList<HCTA>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          HCTA item18 = COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.parse(jsonParser);
          collection18.add(item18);
        }
        instance.walletPageLcCTAs = collection18;
      } else {
        instance.walletPageLcCTAs = null;
      }
    }
  }

  @Override
  public void serialize(HDetail object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // writeStartAndEnd is true when the object stands alone or is a list element; the element
    // mappers below are always called with true. Passing false lets a caller that has already
    // opened an object add these keys into it and close it itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // List fields are written only when non-null, so a null field is left out and reads back as
    // null. Keys come out in the fixed order of these blocks, whatever order they were read in.
    List<Backgrounds> backgroundsList = object.backgrounds;
    if (backgroundsList != null) {
      jsonGenerator.writeFieldName("backgrounds");
      jsonGenerator.writeStartArray();
      for (Backgrounds backgroundsItem : backgroundsList) {
        // Null elements are skipped, so a list parsed from [{...},null] is written with one
        // element and reads back with size 1 instead of 2.
        if (backgroundsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HDETAIL_BACKGROUNDS__JSONOBJECTMAPPER.serialize(backgroundsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> gAdvCTAsList = object.gAdvCTAs;
    if (gAdvCTAsList != null) {
      jsonGenerator.writeFieldName("gAdvCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA gAdvCTAsItem : gAdvCTAsList) {
        if (gAdvCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(gAdvCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> gAdvMembershipCTAsList = object.gAdvMembershipCTAs;
    if (gAdvMembershipCTAsList != null) {
      jsonGenerator.writeFieldName("gAdvMembershipCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA gAdvMembershipCTAsItem : gAdvMembershipCTAsList) {
        if (gAdvMembershipCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(gAdvMembershipCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> goldPageBlnCTAsList = object.goldPageBlnCTAs;
    if (goldPageBlnCTAsList != null) {
      jsonGenerator.writeFieldName("goldPageBlnCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA goldPageBlnCTAsItem : goldPageBlnCTAsList) {
        if (goldPageBlnCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(goldPageBlnCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> goldPageLcCTAsList = object.goldPageLcCTAs;
    if (goldPageLcCTAsList != null) {
      jsonGenerator.writeFieldName("goldPageLcCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA goldPageLcCTAsItem : goldPageLcCTAsList) {
        if (goldPageLcCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(goldPageLcCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // HBanner items are written through their own mapper; all other list blocks follow the same
    // null-field and null-element rules.
    List<HBanner> hBannersList = object.hBanners;
    if (hBannersList != null) {
      jsonGenerator.writeFieldName("hBanners");
      jsonGenerator.writeStartArray();
      for (HBanner hBannersItem : hBannersList) {
        if (hBannersItem != null) {
          COM_VALDERIX_CORE_OBJECT_HBANNER__JSONOBJECTMAPPER.serialize(hBannersItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> hCTAsList = object.hCTAs;
    if (hCTAsList != null) {
      jsonGenerator.writeFieldName("hCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA hCTAsItem : hCTAsList) {
        if (hCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(hCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> homeCTAsList = object.homeCTAs;
    if (homeCTAsList != null) {
      jsonGenerator.writeFieldName("homeCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA homeCTAsItem : homeCTAsList) {
        if (homeCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(homeCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> homeMembershipCTAsList = object.homeMembershipCTAs;
    if (homeMembershipCTAsList != null) {
      jsonGenerator.writeFieldName("homeMembershipCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA homeMembershipCTAsItem : homeMembershipCTAsList) {
        if (homeMembershipCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(homeMembershipCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> homeMyDoctorsCTAsList = object.homeMyDoctorsCTAs;
    if (homeMyDoctorsCTAsList != null) {
      jsonGenerator.writeFieldName("homeMyDoctorsCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA homeMyDoctorsCTAsItem : homeMyDoctorsCTAsList) {
        if (homeMyDoctorsCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(homeMyDoctorsCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<TkwdsBean> homeTkwdsList = object.homeTkwds;
    if (homeTkwdsList != null) {
      jsonGenerator.writeFieldName("homeTkwds");
      jsonGenerator.writeStartArray();
      for (TkwdsBean homeTkwdsItem : homeTkwdsList) {
        if (homeTkwdsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER.serialize(homeTkwdsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // The same null-skipping loop applies, so a list holding only null entries is written as an
    // empty array [].
    List<IssueSpecList> issueSpecListList = object.issueSpecList;
    if (issueSpecListList != null) {
      jsonGenerator.writeFieldName("issueSpecList");
      jsonGenerator.writeStartArray();
      for (IssueSpecList issueSpecListItem : issueSpecListList) {
        if (issueSpecListItem != null) {
          COM_VALDERIX_CORE_OBJECT_ISSUESPECLIST__JSONOBJECTMAPPER.serialize(issueSpecListItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> lukeCTAsList = object.lukeCTAs;
    if (lukeCTAsList != null) {
      jsonGenerator.writeFieldName("lukeCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA lukeCTAsItem : lukeCTAsList) {
        if (lukeCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(lukeCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<MembershipBannerBean> membershipBannersList = object.membershipBanners;
    if (membershipBannersList != null) {
      jsonGenerator.writeFieldName("membershipBanners");
      jsonGenerator.writeStartArray();
      for (MembershipBannerBean membershipBannersItem : membershipBannersList) {
        if (membershipBannersItem != null) {
          COM_VALDERIX_CORE_OBJECT_HDETAIL_MEMBERSHIPBANNERBEAN__JSONOBJECTMAPPER.serialize(membershipBannersItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Primitive fields are always written, even when their key was absent from the parsed input.
    // An HDetail read from {} therefore serializes with nCnt 0 and all three flags false.
    jsonGenerator.writeNumberField("nCnt", object.nCnt);
    jsonGenerator.writeBooleanField("showCommonIssues", object.showCommonIssues);
    jsonGenerator.writeBooleanField("showCommonSpecialities", object.showCommonSpecialities);
    jsonGenerator.writeBooleanField("showConsultBlock", object.showConsultBlock);
    List<TkwdsBean> tkwdsList = object.tkwds;
    if (tkwdsList != null) {
      jsonGenerator.writeFieldName("tkwds");
      jsonGenerator.writeStartArray();
      for (TkwdsBean tkwdsItem : tkwdsList) {
        if (tkwdsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HDETAIL_TKWDSBEAN__JSONOBJECTMAPPER.serialize(tkwdsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // todayWidgets elements are written through the same EcomConfigBean mapper that reads them.
    List<GetGoodkartConfigResponse.EcomConfigBean> todayWidgetsList = object.todayWidgets;
    if (todayWidgetsList != null) {
      jsonGenerator.writeFieldName("todayWidgets");
      jsonGenerator.writeStartArray();
      for (GetGoodkartConfigResponse.EcomConfigBean todayWidgetsItem : todayWidgetsList) {
        if (todayWidgetsItem != null) {
          COM_VALDERIX_CORE_APIRESPONSE_GETGOODKARTCONFIGRESPONSE_ECOMCONFIGBEAN__JSONOBJECTMAPPER.serialize(todayWidgetsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> walletPageBlnCTAsList = object.walletPageBlnCTAs;
    if (walletPageBlnCTAsList != null) {
      jsonGenerator.writeFieldName("walletPageBlnCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA walletPageBlnCTAsItem : walletPageBlnCTAsList) {
        if (walletPageBlnCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(walletPageBlnCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    List<HCTA> walletPageLcCTAsList = object.walletPageLcCTAs;
    if (walletPageLcCTAsList != null) {
      jsonGenerator.writeFieldName("walletPageLcCTAs");
      jsonGenerator.writeStartArray();
      for (HCTA walletPageLcCTAsItem : walletPageLcCTAsList) {
        if (walletPageLcCTAsItem != null) {
          COM_VALDERIX_CORE_OBJECT_HCTA__JSONOBJECTMAPPER.serialize(walletPageLcCTAsItem, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Must mirror the opening condition so the braces stay balanced; a caller passing false closes
    // the object itself.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
