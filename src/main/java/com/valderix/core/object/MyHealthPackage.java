/*
 * Holds one health package record as read from JSON: audio, text and video consult counts, start
 * and expiry values, payment details, a nested HealthPackage, and two untyped detail objects. The
 * @JsonField names give the JSON keys, and the companion mapper matches those same strings, so an
 * annotation and the mapper's key must change together. The accessors are plain get/set pairs with
 * no checks, so a remaining count above its total is stored as given. Because the class is
 * Serializable, Java serialization of an instance also needs the objects held in the HealthPackage
 * and Object fields to be serializable.
 */
package com.valderix.core.object;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject
public class MyHealthPackage implements Serializable {
    /**
     * Primitive int fields default to 0 when the key is missing, which cannot be told apart from
     * an explicit 0 in the JSON.
     */
    @JsonField(name = "audioConsultRemainingCount")
    private int audioConsultRemainingCount;

    @JsonField(name = "audioConsultTotalCount")
    private int audioConsultTotalCount;

    /**
     * String and object fields stay null when their key is missing or JSON null, and the mapper
     * then leaves them out when writing.
     */
    @JsonField(name = "code")
    private String code;

    @JsonField(name = "currencyType")
    private String currencyType;

    /**
     * Stored and written as a plain long with no unit check. The key keeps this spelling, and a
     * missing key leaves the value 0.
     */
    @JsonField(name = "expirtyDate")
    private long expirtyDate;

    @JsonField(name = "healthPackageSRO")
    private HealthPackage healthPackageSRO;

    @JsonField(name = "id")
    private int id;

    /**
     * Declared as Object, so it holds whatever the shared Object mapper produced for the JSON
     * value. Callers must check its runtime type before use.
     */
    @JsonField(name = "medicalTestDetail")
    private Object medicalTestDetail;

    @JsonField(name = "medicineDetail")
    private Object medicineDetail;

    @JsonField(name = "name")
    private String name;

    /**
     * Defaults to false when the key is absent. It is set separately from paymentStatus and
     * paidAmount, and nothing here keeps the three consistent.
     */
    @JsonField(name = "paid")
    private boolean paid;

    @JsonField(name = "paidAmount")
    private int paidAmount;

    @JsonField(name = "paymentStatus")
    private String paymentStatus;

    /**
     * Like expirtyDate, a long with no unit check, where 0 means the key was absent or zero.
     */
    @JsonField(name = "startDate")
    private long startDate;

    @JsonField(name = "status")
    private String status;

    /**
     * Spelled without the t found in the other consult fields, both in the key and in the
     * accessors.
     */
    @JsonField(name = "textConsulTotalCount")
    private int textConsulTotalCount;

    @JsonField(name = "textConsultRemainingCount")
    private int textConsultRemainingCount;

    @JsonField(name = "videoConsultRemainingCount")
    private int videoConsultRemainingCount;

    @JsonField(name = "videoConsultTotalCount")
    private int videoConsultTotalCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public HealthPackage getHealthPackageSRO() {
        return healthPackageSRO;
    }

    public void setHealthPackageSRO(HealthPackage healthPackageSRO) {
        this.healthPackageSRO = healthPackageSRO;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getExpirtyDate() {
        return expirtyDate;
    }

    public void setExpirtyDate(long expirtyDate) {
        this.expirtyDate = expirtyDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVideoConsultRemainingCount() {
        return videoConsultRemainingCount;
    }

    public void setVideoConsultRemainingCount(int videoConsultRemainingCount) {
        this.videoConsultRemainingCount = videoConsultRemainingCount;
    }

    public int getAudioConsultRemainingCount() {
        return audioConsultRemainingCount;
    }

    public void setAudioConsultRemainingCount(int audioConsultRemainingCount) {
        this.audioConsultRemainingCount = audioConsultRemainingCount;
    }

    public int getTextConsultRemainingCount() {
        return textConsultRemainingCount;
    }

    public void setTextConsultRemainingCount(int textConsultRemainingCount) {
        this.textConsultRemainingCount = textConsultRemainingCount;
    }

    public int getVideoConsultTotalCount() {
        return videoConsultTotalCount;
    }

    public void setVideoConsultTotalCount(int videoConsultTotalCount) {
        this.videoConsultTotalCount = videoConsultTotalCount;
    }

    public int getAudioConsultTotalCount() {
        return audioConsultTotalCount;
    }

    public void setAudioConsultTotalCount(int audioConsultTotalCount) {
        this.audioConsultTotalCount = audioConsultTotalCount;
    }

    public int getTextConsulTotalCount() {
        return textConsulTotalCount;
    }

    public void setTextConsulTotalCount(int textConsulTotalCount) {
        this.textConsulTotalCount = textConsulTotalCount;
    }

    public Object getMedicineDetail() {
        return medicineDetail;
    }

    public void setMedicineDetail(Object medicineDetail) {
        this.medicineDetail = medicineDetail;
    }

    public Object getMedicalTestDetail() {
        return medicalTestDetail;
    }

    public void setMedicalTestDetail(Object medicalTestDetail) {
        this.medicalTestDetail = medicalTestDetail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }
}
