package com.calberio.sdk.tools.date;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

public enum ElapsedPeriod {

    // WARNING : this order is important, please don't change it!!!!
    LESS_THAN_ONE_MINUTE(-1, TimeUnit.MINUTES.toMillis(1)),
    LESS_THAN_ONE_HOUR(-1, TimeUnit.HOURS.toMillis(1)),
    EXACTLY_X_HOURS(TimeUnit.HOURS.toMillis(1), TimeUnit.HOURS.toMillis(24)),
    X_HOURS_AND_Y_MINUTES(-1, -1);

    private long lowerLimit;

    private long upperLimit;

    private boolean hasUpperLimit;

    private boolean hasLowerLimit;

    private boolean isExact;

    /**
     * One call's result: the period found and the time parts measured, kept apart from the shared
     * enum constants so that a later call does not overwrite them.
     */
    public static final class Delta {

        public final ElapsedPeriod period;

        public long deltaDays;

        public long deltaHours;

        public long deltaMinutes;

        public long deltaSeconds;

        public long deltaMillis;

        Delta(ElapsedPeriod period) {
            this.period = period;
        }
    }

    ElapsedPeriod(long lowerLimit, long upperLimit) {
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        // A period bounded only by one side: an unset upper bound means only a lower one applies, and vice versa
        this.hasLowerLimit = upperLimit == -1;
        this.hasUpperLimit = lowerLimit == -1;
        if (!this.hasLowerLimit && !this.hasUpperLimit) {
            this.isExact = true;
        }
    }

    /**
     * This method takes only future timestamps
     *
     * @param timeStamp in UTC
     * @return X_HOURS_AND_Y_MINUTES filled with the remaining delay
     */
    public static Delta toTimestamp(long timeStamp) {
        final Calendar cal = new GregorianCalendar();
        Delta period = new Delta(X_HOURS_AND_Y_MINUTES);

        // Whole seconds, truncated; a timestamp in the past gives negative parts.
        long delta = (timeStamp - cal.getTimeInMillis()) / 1000;
        long deltaMin = delta / 60;
        long deltaHour = deltaMin / 60;
        period.deltaDays = deltaHour / 24;
        period.deltaHours = deltaHour % 24;
        period.deltaMinutes = deltaMin % 60;
        period.deltaSeconds = delta % 60;
        return period;
    }

    /**
     * This method takes only past timestamps
     *
     * @param timeStamp in UTC
     * @return elapsed period ExactTime if the remaining delay is multiple of hour
     */
    public static Delta fromTimestamp(long timeStamp) {
        final Calendar cal = new GregorianCalendar();
        ElapsedPeriod period = X_HOURS_AND_Y_MINUTES;

        long delta = cal.getTimeInMillis() - timeStamp;

        long days = TimeUnit.DAYS.toMillis(1);
        long hours = TimeUnit.HOURS.toMillis(1);
        long minutes = TimeUnit.MINUTES.toMillis(1);
        long seconds = TimeUnit.SECONDS.toMillis(1);

        final long deltaDays = delta / days;
        final long deltaHours = (delta % days) / hours;
        final long deltaMinutes = (delta % hours) / minutes;
        final long deltaSeconds = (delta % minutes) / seconds;
        final long remainingMillis = (delta % seconds);

        if (deltaDays > 0 || deltaHours > 0 || deltaMinutes > 0) {
            // Seconds and millis are dropped once a minute has passed, so 2 h 0 min 35 s matches
            // exactly two hours.
            delta = delta - (remainingMillis + deltaSeconds * TimeUnit.SECONDS.toMillis(1));
        }

        for (ElapsedPeriod elapsedPeriod : ElapsedPeriod.values()) {
            // Example: delta 7,200,000 ms divided by the one-hour lower limit leaves no
            // remainder, and 7,200,000 is below 86,400,000, so EXACTLY_X_HOURS is chosen.
            if (elapsedPeriod.isExact
                    && (delta % elapsedPeriod.lowerLimit) == 0
                    && delta < elapsedPeriod.upperLimit) {
                period = elapsedPeriod;
                break;
            } else {
                if ((elapsedPeriod.hasUpperLimit && delta < elapsedPeriod.upperLimit)
                        || (elapsedPeriod.hasLowerLimit && delta > elapsedPeriod.lowerLimit)) {
                    period = elapsedPeriod;
                    break;
                }
            }

        }
        Delta result = new Delta(period);
        result.deltaDays = deltaDays;
        result.deltaHours = deltaHours;
        result.deltaMinutes = deltaMinutes;
        result.deltaSeconds = deltaSeconds;
        result.deltaMillis = remainingMillis;
        return result;
    }

}
