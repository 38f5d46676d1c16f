/*
 * Data block of a CountryCode response, holding the list read from the "countrySROs" array.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject
public class CountryData {


    @JsonField(name = "countrySROs")
    public List<CountryCodes> countrySROs;
}
