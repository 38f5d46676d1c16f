/*
 * Holds the two city lists of the reply, both made of the same Cities entries, which its generated
 * mapper fills and reads through the getters and setters.
 */
package com.valderix.core.apiResponse;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.List;

/**
 * The city list (getCities): the popular cities, then all the others, stored in the local city
 * table in that order.
 */
@JsonObject
public class CityListResponse extends BaseResponseModel {

    /**
     * Stays null when the reply has no popularCities array or sends a non-array value; an empty
     * array gives an empty list.
     */
    @JsonField(name = "popularCities")
    private List<Cities> popularCities;

    @JsonField(name = "cities")
    private List<Cities> cities;

    public List<Cities> getPopularCities() {
        return popularCities;
    }

    public void setPopularCities(List<Cities> popularCities) {
        this.popularCities = popularCities;
    }

    public List<Cities> getCities() {
        return cities;
    }

    public void setCities(List<Cities> cities) {
        this.cities = cities;
    }

    /**
     * Entry type of both lists; an absent id reads as 0.
     */
    @JsonObject
    public static class Cities {

        @JsonField(name = "id")
        private int id;

        @JsonField(name = "name")
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
