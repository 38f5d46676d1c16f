package com.valderix.core.object;

public class UniversalSearch {
}
