/*
 * Tracks migration progress; done once nb equals total, including both zero.
 */
package com.is.android.domain.favorites;

public class FavoriteMigration {

    public int nb;
    public int total;

    public boolean isDone() {
        return nb == total;
    }
}
