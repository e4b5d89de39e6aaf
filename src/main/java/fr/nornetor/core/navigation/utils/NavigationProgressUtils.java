/*
 * One static helper turns a list of progresses, oldest first, into a speed.
 */
package fr.nornetor.core.navigation.utils;

import fr.nornetor.core.navigation.NavigationProgress;

import java.util.List;

/**
 * Helpers computed from the engine's short history of navigation progresses.
 */
public class NavigationProgressUtils {

    /**
     * Speed in km/h over the history: the distance between consecutive raw locations divided by
     * the time between the oldest and the newest progress. Fewer than two progresses, or no time
     * elapsed, give 0.
     */
    public static double calculateSpeed(List<NavigationProgress> history) {
        if (history == null || history.size() < 2) {
            return 0;
        }
        double distance = 0;
        for (int i = 1; i < history.size(); i++) {
            distance += history.get(i - 1).realLocation.distanceTo(history.get(i).realLocation);
        }
        // The list must be oldest first. A reversed list gives a negative elapsed time and hence
        // 0.
        long elapsedMillis = history.get(history.size() - 1).created.getTime() - history.get(0).created.getTime();
        if (elapsedMillis <= 0) {
            return 0;
        }
        // Example: three progresses 10 and 15 apart, 5000 ms between first and last, give 25 / 5 =
        // 5 per second. Times 3.6 that is 18, which is km/h when distanceTo returns metres.
        return distance / (elapsedMillis / 1000.0) * 3.6;
    }
}
