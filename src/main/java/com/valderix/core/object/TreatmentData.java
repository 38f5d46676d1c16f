/*
 * Holds a list of Visit entries under "new", untyped entries under "remove" and a long
 * updatedTime, which its companion LoganSquare mapper reads and writes. Both lists start empty,
 * but the setters accept null, and the mapper sets null when the JSON value is not an array.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.ArrayList;
import java.util.List;

@JsonObject
public class TreatmentData {
    @JsonField(name = "new")
    private List<Visit> newX = new ArrayList<>();
    @JsonField(name = "remove")
    private List<Object> remove = new ArrayList<>();
    @JsonField(name = "updatedTime")
    private long updatedTime;

    public List<Visit> getNewX() {
        return newX;
    }

    public void setNewX(List<Visit> newX) {
        this.newX = newX;
    }

    public List<Object> getRemove() {
        return remove;
    }

    public void setRemove(List<Object> remove) {
        this.remove = remove;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }
}
