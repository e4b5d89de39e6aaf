package com.calberio.instantbase.model.user;

public class UserRating {
    private int sum;
    private int count;
    private float rate;

    public int getSum() {
        return sum;
    }

    public int getCount() {
        return count;
    }

    public float getRate() {
        return rate;
    }

    /**
     * True both for a count of zero and for -1, so callers should check this before showing sum or
     * rate.
     */
    public boolean noRate() {
        return count == 0 || count == -1;
    }
}
