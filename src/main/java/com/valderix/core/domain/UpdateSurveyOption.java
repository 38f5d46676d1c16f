/*
 * Declares no members and so acts purely as a marker type.
 */
package com.valderix.core.domain;

public interface UpdateSurveyOption {
}
