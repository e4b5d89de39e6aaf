/*
 * Carries a user's loyalty point count, zero unless set; noPoints returns that zero value.
 */
package com.is.android.domain.user;

public class UserLoyalty {

    public int points = 0;

    public static UserLoyalty noPoints() {
        return new UserLoyalty();
    }
}
