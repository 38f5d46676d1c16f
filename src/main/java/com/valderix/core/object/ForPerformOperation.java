package com.valderix.core.object;

/**
 * Whom an appointment or a profile is for: the user (SELF) or someone else (OTHER). toString
 * gives the value stored as the relation.
 */
public enum ForPerformOperation {
    SELF,
    OTHER
}
