/*
 * Main content item of a tip detail, view type 10001. It holds the title, doctor name, speciality,
 * picture URL, city and body, plus rating, popularity and rich-content fields.
 */
package com.valderix.core.object.tipDetail;

public class TipDetailMainModel extends BaseTipDetailModel {
    public String title;
    public String speciality;
    public String docName;
    public String picUrl;
    public String body;
    public String city;
    public int userRatings;
    public int userPopularityScore;
    public boolean isRichContent;

    /**
     * The parameter order differs from the field order: picUrl comes second and speciality fourth.
     * body is set later through setBody, and the two ints and the boolean stay 0 and false until
     * assigned.
     */
    public TipDetailMainModel(String title, String picUrl, String docName, String speciality, String city) {
        this.title = title;
        this.picUrl = picUrl;
        this.docName = docName;
        this.speciality = speciality;
        this.city = city;
    }


    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int getType() {
        return 10001;
    }
}
