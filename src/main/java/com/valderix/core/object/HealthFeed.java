/*
 * Holds one feed entry as read from JSON: text fields, view and thanks counts, flags, a nested
 * person and clinic, three lists of CTA entries and a list of child HealthFeed stories. It extends
 * FeedMinSRO, and the inherited fields are read and written by that class's mapper, which
 * HealthFeed's mapper calls. Each @JsonField name is the JSON key the mapper uses, and the mapper
 * goes through these getters and setters rather than the fields.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject()
public class HealthFeed extends FeedMinSRO {

    @JsonField(name = "tag")
    private String tag;
    /**
     * Like the other string fields, it stays null when the key is missing or JSON null, and is
     * omitted on output when null.
     */
    @JsonField(name = "description")
    private String description;
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @JsonField(name = "postedOn")
    private String postedOn;

    /**
     * Parsed by its own mapper and null when the JSON value is not an object.
     */
    @JsonField(name = "person")
    private PersonSRO person;

    /**
     * Primitive count: a missing or null "views" key leaves it at 0, and it is always written out,
     * even at 0.
     */
    @JsonField(name = "views")
    private int views;

    @JsonField(name = "thanks")
    private int thanks;

    /**
     * The boolean flags default to false when their key is missing or null, and all of them are
     * always serialized.
     */
    @JsonField(name = "bookMarked")
    private boolean bookMarked;

    @JsonField(name = "thanked")
    private boolean thanked;

    @JsonField(name = "publicUrl")
    private String publicUrl;

    @JsonField(name = "supportText")
    private String supportText;

    /**
     * Child entries of the same type, each carrying its own inherited fields. Null when the key is
     * absent or its value is not an array.
     */
    @JsonField(name = "stories")
    private List<HealthFeed> stories;

    @JsonField(name = "clinicInfo")
    private ClinicInfoSRO clinicInfo;

    /**
     * Prices are kept as text with no numeric parsing, so a JSON number arrives in its text form.
     */
    @JsonField(name = "mrp")
    private String mrp;

    @JsonField(name = "sellingPrice")
    private String sellingPrice;

    @JsonField(name = "deepLink")
    private String deepLink;

    @JsonField(name = "currencyType")
    private String currencyType;

    @JsonField(name = "promo")
    private String promo;

    @JsonField(name = "carousel")
    private boolean carousel;

    @JsonField(name = "alreadyRated")
    private boolean alreadyRated;

    @JsonField(name = "parentCode")
    private String parentCode;

    /**
     * The main CTA list. headerCtas and footerCtas are read and written the same way under their
     * own keys. An element that was not a JSON object is stored as null and skipped on output.
     */
    @JsonField(name = "ctas")
    private List<CTA> ctas;

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public PersonSRO getPerson() {
        return person;
    }

    public void setPerson(PersonSRO person) {
        this.person = person;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public int getThanks() {
        return thanks;
    }

    public void setThanks(int thanks) {
        this.thanks = thanks;
    }

    public boolean isBookMarked() {
        return bookMarked;
    }

    public void setBookMarked(boolean bookMarked) {
        this.bookMarked = bookMarked;
    }

    public boolean isThanked() {
        return thanked;
    }

    public void setThanked(boolean thanked) {
        this.thanked = thanked;
    }

    public String getPublicUrl() {
        return publicUrl;
    }

    public void setPublicUrl(String publicUrl) {
        this.publicUrl = publicUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSupportText() {
        return supportText;
    }

    public void setSupportText(String supportText) {
        this.supportText = supportText;
    }


    public List<HealthFeed> getStories() {
        return stories;
    }

    /**
     * Stores the given list itself, so later changes to it show through getStories.
     */
    public void setStories(List<HealthFeed> stories) {
        this.stories = stories;
    }

    public ClinicInfoSRO getClinicInfo() {
        return clinicInfo;
    }

    public void setClinicInfo(ClinicInfoSRO clinicInfo) {
        this.clinicInfo = clinicInfo;
    }

    public String getMrp() {
        return mrp;
    }

    public void setMrp(String mrp) {
        this.mrp = mrp;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getPromo() {
        return promo;
    }

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public boolean isCarousel() {
        return carousel;
    }

    public void setCarousel(boolean carousel) {
        this.carousel = carousel;
    }

    public boolean isAlreadyRated() {
        return alreadyRated;
    }

    public void setAlreadyRated(boolean alreadyRated) {
        this.alreadyRated = alreadyRated;
    }

    public List<CTA> getCtas() {
        return ctas;
    }

    public void setCtas(List<CTA> ctas) {
        this.ctas = ctas;
    }

    public List<CTA> getHeaderCtas() {
        return headerCtas;
    }

    public void setHeaderCtas(List<CTA> headerCtas) {
        this.headerCtas = headerCtas;
    }

    public List<CTA> getFooterCtas() {
        return footerCtas;
    }

    public void setFooterCtas(List<CTA> footerCtas) {
        this.footerCtas = footerCtas;
    }

    /**
     * Declared after their accessors. Field position does not affect the JSON, since the mapper
     * writes keys in sorted order and then the parent's fields.
     */
    @JsonField(name = "headerCtas")
    private List<CTA> headerCtas;

    @JsonField(name = "footerCtas")
    private List<CTA> footerCtas;

    /**
     * Defaults to false and is always serialized, like the other flags.
     */
    @JsonField(name = "viewMore")
    private boolean viewMore;

    public boolean isViewMore() {
        return viewMore;
    }

    public void setViewMore(boolean viewMore) {
        this.viewMore = viewMore;
    }

}
