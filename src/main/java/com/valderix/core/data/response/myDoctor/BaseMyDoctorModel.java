package com.valderix.core.data.response.myDoctor;

/**
 * Unlike the other base models here, this declares no getType.
 */
public abstract class BaseMyDoctorModel {
}
