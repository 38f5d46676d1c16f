package com.valderix.core.object;

public class AddressSRO {
}
