/*
 * Declares an empty public final class in the notifications package, with no members of its own.
 */
package com.valderix.core.notifications;

public final /* synthetic */ class NotificationActionCenter$$ExternalSyntheticApiModelOutline0 {
}
