package com.is.android.events;

/**
 * Posted on the event bus when the main menu should be rebuilt, after the network was fetched again
 * or a community was joined or left.
 */
public class MainMenuEvent {
}
