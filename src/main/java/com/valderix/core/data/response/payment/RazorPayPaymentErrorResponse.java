/*
 * JSON model for an error with five string fields, each bound to the key of the same name. The
 * declaration order differs from the order the mapper writes them.
 */
package com.valderix.core.data.response.payment;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class RazorPayPaymentErrorResponse {

    @JsonField(name = "code")
    public String code;

    @JsonField(name = "description")
    public String description;

    @JsonField(name = "source")
    public String source;

    @JsonField(name = "step")
    public String step;

    @JsonField(name = "reason")
    public String reason;

}
