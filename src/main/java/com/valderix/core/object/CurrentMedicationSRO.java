/*
 * Plain holder for one current medication of a patient, filled either from a database row or from
 * four explicit values. It has no JSON annotations. Neither constructor sets medicationNote, so it
 * stays null until setMedicationNote is called.
 */
package com.valderix.core.object;

import android.database.Cursor;

public class CurrentMedicationSRO {
    String subAccountID = "";
    String medicationId = "";
    String medicationName = "";
    String medicationDosage = "";
    String medicationNote;

    /**
     * Reads the current row by column name, so the cursor must already be positioned on a row. Its
     * query must also include patient_id and the three current_medication columns. A SQL NULL
     * value replaces the empty-string default with null.
     */
    public CurrentMedicationSRO(Cursor c) {
        setSubAccountID(c.getString(c.getColumnIndex("patient_id")));
        setMedicationId(c.getString(c.getColumnIndex("current_medication_id")));
        setMedicationName(c.getString(c.getColumnIndex("current_medication_name")));
        setMedicationDosage(c.getString(c.getColumnIndex("current_medication_dosage")));
    }

    /**
     * The arguments start with subAccountID, which is assigned last. Callers must pass values in
     * parameter order, not field order.
     */
    public CurrentMedicationSRO(String subAccountID, String medicationId, String medicationName, String medicationDosage) {
        this.medicationId = medicationId;
        this.medicationName = medicationName;
        this.medicationDosage = medicationDosage;
        this.subAccountID = subAccountID;
    }

    public String getMedicationDosage() {
        return medicationDosage;
    }

    public void setMedicationDosage(String medicationDosage) {
        this.medicationDosage = medicationDosage;
    }

    public String getMedicationName() {
        return medicationName;
    }

    public void setMedicationName(String medicationName) {
        this.medicationName = medicationName;
    }

    public String getMedicationId() {
        return medicationId;
    }

    public void setMedicationId(String medicationId) {
        this.medicationId = medicationId;
    }

    public String getSubAccountID() {
        return subAccountID;
    }

    public void setSubAccountID(String subAccountID) {
        this.subAccountID = subAccountID;
    }

    public String getMedicationNote() {
        return medicationNote;
    }

    public void setMedicationNote(String medicationNote) {
        this.medicationNote = medicationNote;
    }
}
