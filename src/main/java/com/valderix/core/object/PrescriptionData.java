package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import java.util.List;

/**
 * The "data" of the prescriptions reply: the prescription groups under "new".
 */
@JsonObject
public class PrescriptionData {

    @JsonField(name = "new")
    private List<PrescriptionMain> newX;

    public List<PrescriptionMain> getNewX() {
        return newX;
    }

    public void setNewX(List<PrescriptionMain> newX) {
        this.newX = newX;
    }
}
