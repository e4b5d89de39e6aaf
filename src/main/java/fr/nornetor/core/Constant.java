/*
 * Shared pattern for API dates: literal T, milliseconds, no zone.
 */
package fr.nornetor.core;

public class Constant {
    
    public static final String API_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS";
}
