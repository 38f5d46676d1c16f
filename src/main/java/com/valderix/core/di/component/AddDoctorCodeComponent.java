/*
 * Empty injection component interface that declares no inject or provision methods.
 */
package com.valderix.core.di.component;

public interface AddDoctorCodeComponent {
}
