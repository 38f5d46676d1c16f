package com.valderix.core.apiResponse;

/**
 * One entry of the account tab: an id that tells the entries apart (0 for headings), an image
 * resource, a heading and an optional sub-heading.
 */
public class MyProfileResponse {

    private int id;
    private int image;
    private String heading;
    private String subHeading;

    public MyProfileResponse() {
    }

    public MyProfileResponse(int id, int image, String heading, String subHeading) {
        this.id = id;
        this.image = image;
        this.heading = heading;
        this.subHeading = subHeading;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImage() {
        return image;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }
}
