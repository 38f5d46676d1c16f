/*
 * JSON model holding three fields: data, status and a list of PersonSRO. The JsonObject and
 * JsonField annotations bind each field to its JSON name, and the matching mapper reads and writes
 * the fields through the getters and setters.
 */
package com.valderix.im4a.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class AgreeData {
    @JsonField(name = "data")
    private PrivateChatResponse.Data data;

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @JsonField(name = "status")
    private Status status;


    public PrivateChatResponse.Data getData() {
        return data;
    }

    public void setData(PrivateChatResponse.Data data) {
        this.data = data;
    }

    public List<PersonSRO> getPersonSROs() {
        return personSROs;
    }

    public void setPersonSROs(List<PersonSRO> personSROs) {
        this.personSROs = personSROs;
    }

    @JsonField(name = "personSROs")
    private List<PersonSRO> personSROs = new ArrayList<>();
}
