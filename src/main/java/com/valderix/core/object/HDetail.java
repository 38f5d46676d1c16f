/*
 * Holds the values HDetail$$JsonObjectMapper reads from and writes to JSON: lists of nested
 * objects, one int count and three flags, together with three nested types carrying their own
 * string and list fields. Each @JsonField name is the exact key the mappers compare and write. The
 * mappers assign these public fields directly and create instances through the no-argument
 * constructor. Renaming a field or key, or adding a constructor with parameters and no empty one,
 * therefore breaks the mapping.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;

import java.util.List;

@JsonObject
public class HDetail {
    /**
     * Every list field stays null until its key is parsed with an array value; an empty JSON array
     * gives an empty list.
     */
    @JsonField(name = "backgrounds")
    public List<Backgrounds> backgrounds;
    @JsonField(name = "gAdvCTAs")
    public List<HCTA> gAdvCTAs;
    @JsonField(name = "gAdvMembershipCTAs")
    public List<HCTA> gAdvMembershipCTAs;
    @JsonField(name = "goldPageBlnCTAs")
    public List<HCTA> goldPageBlnCTAs;
    @JsonField(name = "goldPageLcCTAs")
    public List<HCTA> goldPageLcCTAs;
    @JsonField(name = "hBanners")
    public List<HBanner> hBanners;
    @JsonField(name = "hCTAs")
    public List<HCTA> hCTAs;
    @JsonField(name = "homeCTAs")
    public List<HCTA> homeCTAs;
    @JsonField(name = "homeMembershipCTAs")
    public List<HCTA> homeMembershipCTAs;
    @JsonField(name = "homeMyDoctorsCTAs")
    public List<HCTA> homeMyDoctorsCTAs;
    @JsonField(name = "homeTkwds")
    public List<TkwdsBean> homeTkwds;
    @JsonField(name = "issueSpecList")
    public List<IssueSpecList> issueSpecList;
    @JsonField(name = "lukeCTAs")
    public List<HCTA> lukeCTAs;
    @JsonField(name = "membershipBanners")
    public List<MembershipBannerBean> membershipBanners;
    /**
     * Has no null state: a missing or unconvertible value leaves 0, and serialize always writes
     * this field.
     */
    @JsonField(name = "nCnt")
    public int nCnt;
    /**
     * Defaults to false when the key is absent; serialize always writes this field and the two
     * flags below.
     */
    @JsonField(name = "showCommonIssues")
    public boolean showCommonIssues;
    @JsonField(name = "showCommonSpecialities")
    public boolean showCommonSpecialities;
    @JsonField(name = "showConsultBlock")
    public boolean showConsultBlock;
    @JsonField(name = "tkwds")
    public List<TkwdsBean> tkwds;
    @JsonField(name = "todayWidgets")
    public List<GetGoodkartConfigResponse.EcomConfigBean> todayWidgets;
    @JsonField(name = "walletPageBlnCTAs")
    public List<HCTA> walletPageBlnCTAs;
    @JsonField(name = "walletPageLcCTAs")
    public List<HCTA> walletPageLcCTAs;

    /**
     * Both fields stay null when their keys are absent, and null fields are omitted on output.
     */
    @JsonObject
    public static class Backgrounds {
        @JsonField(name = "key")
        public String key;
        @JsonField(name = "url")
        public String url;
    }

    @JsonObject
    public static class MembershipBannerBean {
        @JsonField(name = "dLink")
        public String dLink;
        @JsonField(name = "url")
        public String url;
    }

    /**
     * hpKeywords may hold null entries after parsing if the input array had non-object elements.
     */
    @JsonObject
    public static class TkwdsBean {
        @JsonField(name = "dn")
        public String dn;
        @JsonField(name = "heading")
        public String heading;
        @JsonField(name = "hpKeywords")
        public List<HpKeywordsBean> hpKeywords;
        @JsonField(name = "type")
        public String type;
        @JsonField(name = "vAllUrl")
        public String vAllUrl;
        @JsonField(name = "widgetType")
        public String widgetType;

        /**
         * Built by its mapper through this implicit no-argument constructor, one instance per
         * object in the hpKeywords array.
         */
        @JsonObject
        public static class HpKeywordsBean {
            @JsonField(name = "dLink")
            public String dLink;
            @JsonField(name = "imgPath")
            public String imgPath;
            @JsonField(name = "name")
            public String name;
        }
    }
}
