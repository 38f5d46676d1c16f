/*
 * Empty interface with no methods; it only provides a type name.
 */
package com.valderix.im4a.View;

public interface PaymentRequestInterface {
}
