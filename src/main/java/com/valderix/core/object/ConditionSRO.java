/*
 * Holds a condition record tied to a patient sub-account, built either from a database cursor row
 * or from three strings. The note can only be set through its setter.
 */
package com.valderix.core.object;

import android.database.Cursor;

public class ConditionSRO {

    String conditionId = "";
    String conditionName = "";
    /**
     * Unlike the other fields it has no initialiser, but both constructors assign it.
     */
    String subAccountID;
    String conditionNote = "";

    /**
     * Fills the sub-account from patient_id, the id from current_condition_id and the name from
     * current_medication_name. The note stays "" because no column is read for it.
     */
    public ConditionSRO(Cursor c) {
        this.setSubAccountID(c.getString(c.getColumnIndex("patient_id")));
        this.setConditionId(c.getString(c.getColumnIndex("current_condition_id")));
        this.setConditionName(c.getString(c.getColumnIndex("current_medication_name")));
    }

    public ConditionSRO(String subAccountID, String conditionId, String conditionName) {
        this.conditionId = conditionId;
        this.conditionName = conditionName;
        this.subAccountID = subAccountID;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getConditionName() {
        return conditionName;
    }

    public void setConditionName(String conditionName) {
        this.conditionName = conditionName;
    }

    public String getSubAccountID() {
        return subAccountID;
    }

    public void setSubAccountID(String subAccountID) {
        this.subAccountID = subAccountID;
    }

    public String getConditionNote() {
        return conditionNote;
    }

    public void setConditionNote(String conditionNote) {
        this.conditionNote = conditionNote;
    }
}
