/*
 * An empty final class with no fields or methods.
 */
package com.valderix.core.services;

public final class CitySyncService$$ExternalSyntheticApiModelOutline1 {
}
