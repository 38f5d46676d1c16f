/*
 * Reads one payment record out of a JSONObject and builds a short display label for it. The
 * constructor copies each key it finds into a field, and getFormattedLabel joins the amount and
 * the purpose into a sentence.
 */
package com.valderix.im4a.object;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PatientPaymentHistoryItem {
    private String paymentFor;
    private String formattedPaymentDate;
    private Integer paymentAmount;
    private Long paymentDate;
    /**
     * Starts as an empty string, so it stays non-null unless the JSON holds currencyType.
     */
    private String currencyType = "";

    public PatientPaymentHistoryItem(JSONObject messageDetails){
        try {
            // getString throws JSONException when the key is absent; the catch below then skips
            // every later assignment, so a record without paymentFor keeps no other value either.
            if(!TextUtils.isEmpty(messageDetails.getString("paymentFor"))){
                paymentFor = messageDetails.getString("paymentFor");
            }

            if(!TextUtils.isEmpty(messageDetails.getString("formattedPaymentDate"))){
                formattedPaymentDate = messageDetails.getString("formattedPaymentDate");
            }

            // isNull is true for a missing key as well as for JSON null, so these optional keys
            // never throw, and their fields stay null when absent.
            if(!messageDetails.isNull("totalAmount")){
                paymentAmount = messageDetails.getInt("totalAmount");
            }

            if(!messageDetails.isNull("paymentDate")){
                paymentDate = messageDetails.getLong("paymentDate");
            }

            if(!messageDetails.isNull("currencyType")){
                currencyType = messageDetails.getString("currencyType");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getFormattedPaymentDate() {
        return formattedPaymentDate;
    }

    public Integer getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Example: amount 50 with paymentFor "Consultation" gives "Paid 50 for Consultation". With a
     * null amount and an empty paymentFor the result is "Paid " with its trailing space. A null
     * item returns null.
     */
    public static String getFormattedLabel(PatientPaymentHistoryItem patientPaymentHistoryItem){
        StringBuilder sb = new StringBuilder("Paid ");

        if(patientPaymentHistoryItem == null){
            return null;
        }

        if(patientPaymentHistoryItem.getPaymentAmount() != null){
            sb.append(String.valueOf(patientPaymentHistoryItem.getPaymentAmount()));
        }

        if(!TextUtils.isEmpty(patientPaymentHistoryItem.getPaymentFor())){
            sb.append(" for " + patientPaymentHistoryItem.getPaymentFor());
        }

        return sb.toString();
    }
}
