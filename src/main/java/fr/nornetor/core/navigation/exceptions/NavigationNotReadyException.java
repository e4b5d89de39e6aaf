/*
 * This checked exception has one constructor, which passes the caller's message on to Exception.
 */
package fr.nornetor.core.navigation.exceptions;

/**
 * Thrown when a navigation progress is asked for before a navigation has been started.
 */
public class NavigationNotReadyException extends Exception {

    public NavigationNotReadyException(String message) {
        super(message);
    }
}
