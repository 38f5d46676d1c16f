/*
 * Declares no members, so it serves only as a marker type.
 */
package com.valderix.core.domain;

public interface TipDetailRelatedContent {


}
