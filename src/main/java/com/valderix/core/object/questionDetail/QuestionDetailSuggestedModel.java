/*
 * Question detail item for a suggested card that holds display strings, a CTA, a banner URL and
 * sponsored content, all filled by one constructor.
 */
package com.valderix.core.object.questionDetail;

import com.valderix.core.object.CTA;
import com.valderix.core.object.SponsoredContent;

public class QuestionDetailSuggestedModel extends BaseQuestionDetailModel {

    @Override
    public int getType() {
        return 10006;
    }

    /**
     * The constructor does not set this field, so it stays null until assigned.
     */
    public String deepLink;
    public String picUrl;
    public String docName;
    public String speciality;
    public String body;
    public String supportText;
    public CTA cta;
    public String bannerURl;
    public String tag;
    public String title;
    public String rmp;
    public String mediaType;
    public SponsoredContent sponsoredContent;

    /**
     * Parameter names differ from the fields: groupName is stored in tag and redirectionUrl in
     * rmp.
     */
    public QuestionDetailSuggestedModel(String picUrl, String docName, String speciality, String body, String supportText, CTA cta, String bannerURl, String groupName, String title, String redirectionUrl, String mediaType, SponsoredContent sponsoredContent) {
        this.picUrl = picUrl;
        this.docName = docName;
        this.speciality = speciality;
        this.body = body;
        this.supportText = supportText;
        this.cta = cta;
        this.bannerURl = bannerURl;
        this.tag = groupName;
        this.title = title;
        this.rmp = redirectionUrl;
        this.mediaType = mediaType;
        this.sponsoredContent=sponsoredContent;
    }
}
