/*
 * Serializable value object for one story item. It holds text fields, an author, counters, prices,
 * calls to action, clinic info and a list of child stories of the same type, so items can nest
 * into a tree. All state is set and read through plain accessors, with no logic. Writing one with
 * Java serialization also writes every referenced person, media item, CTA, clinic info and nested
 * story, so each of those types must be serializable too.
 */
package com.valderix.core.object;

import com.valderix.im4a.object.PersonSRO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HealthStorySRO implements Serializable {

    /**
     * Every list field starts empty, so list getters return an empty list instead of null until a
     * setter replaces it, possibly with null.
     */
    private List<HSMediaSRO> mediaList = new ArrayList<HSMediaSRO>();
    private String code;
    private String type;
    /**
     * Kept as the raw string it was given; no parsing or date validation happens here.
     */
    private String postedOn;
    private String title;
    private String body;
    private PersonSRO person;
    /**
     * Counters and prices are boxed Integer, so they may be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer views;
    private Integer thanks;
    private boolean isAlreadyRated;
    private boolean thanked;
    private boolean bookMarked;
    private String publicUrl;
    private String tag;
    private String supportText;
    private List<CtaSRO> ctas = new ArrayList<CtaSRO>();
    /**
     * Children of the same type; each child can hold its own stories, and nothing here limits the
     * depth or detects cycles.
     */
    private List<HealthStorySRO> stories = new ArrayList<HealthStorySRO>();
    private ClinicInfoSRO clinicInfo;
    /**
     * mrp and sellingPrice are stored independently, and nothing checks how one relates to the
     * other.
     */
    private Integer mrp;
    private Integer sellingPrice;
    /**
     * Header and footer CTAs are lists kept apart from the general ctas list, each with its own
     * setter.
     */
    private List<CtaSRO> headerCtas = new ArrayList<CtaSRO>();
    private List<CtaSRO> footerCtas = new ArrayList<CtaSRO>();
    private boolean isCarousel;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<HSMediaSRO> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<HSMediaSRO> mediaList) {
        this.mediaList = mediaList;
    }

    public PersonSRO getPerson() {
        return person;
    }

    public void setPerson(PersonSRO person) {
        this.person = person;
    }

    public Integer getViews() {
        return views;
    }

    public void setViews(Integer views) {
        this.views = views;
    }

    public Integer getThanks() {
        return thanks;
    }

    public void setThanks(Integer thanks) {
        this.thanks = thanks;
    }

    public void setAlreadyRated(boolean isAlreadyRated) {
        this.isAlreadyRated = isAlreadyRated;
    }

    public void setBookMarked(boolean bookMarked) {
        this.bookMarked = bookMarked;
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

    public List<CtaSRO> getCtas() {
        return ctas;
    }

    public void setCtas(List<CtaSRO> ctas) {
        this.ctas = ctas;
    }

    public void setCarousel(boolean isCarousel) {
        this.isCarousel = isCarousel;
    }

    public List<HealthStorySRO> getStories() {
        return stories;
    }

    public void setStories(List<HealthStorySRO> stories) {
        this.stories = stories;
    }

    public ClinicInfoSRO getClinicInfo() {
        return clinicInfo;
    }

    public void setClinicInfo(ClinicInfoSRO clinicInfo) {
        this.clinicInfo = clinicInfo;
    }

    public Integer getMrp() {
        return mrp;
    }

    public void setMrp(Integer mrp) {
        this.mrp = mrp;
    }

    public Integer getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(Integer sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public List<CtaSRO> getHeaderCtas() {
        return headerCtas;
    }

    public void setHeaderCtas(List<CtaSRO> headerCtas) {
        this.headerCtas = headerCtas;
    }

    public List<CtaSRO> getFooterCtas() {
        return footerCtas;
    }

    public void setFooterCtas(List<CtaSRO> footerCtas) {
        this.footerCtas = footerCtas;
    }

}
