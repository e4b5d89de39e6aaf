/*
 * This class holds a null-tolerant emptiness test. A string of only spaces counts as not empty.
 */
package fr.nornetor.core.utils;

/**
 * String helpers shared by the SDK.
 */
public class Strings {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
