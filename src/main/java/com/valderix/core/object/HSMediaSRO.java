/*
 * Empty serializable type used as the element type of HealthStorySRO media lists.
 */
package com.valderix.core.object;

import java.io.Serializable;

public class HSMediaSRO implements Serializable {

}
