package com.valderix.core.object;

public class NotificationSRO {
}
