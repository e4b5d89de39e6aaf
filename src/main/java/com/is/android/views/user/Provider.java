/*
 * Maps provider names to fixed numeric codes. toString gives back the name, so
 * fromString(p.toString()) returns p.
 */
package com.is.android.views.user;

@Deprecated
public enum Provider {
    CLASSIC("classic", 0), GOOGLE("google", 100), DIVIA("divia", 500), GINKO("koredge", 600);

    private String provider;
    private int code;

    Provider(String provider, int code) {
        this.provider = provider;
        this.code = code;
    }

    public String toString() {
        return provider;
    }

    /**
     * An unmatched or null value falls back to CLASSIC, so "koredge" gives GINKO and "other" gives
     * CLASSIC.
     */
    public static Provider fromString(String value) {
        for (Provider provider : values()) {
            if (provider.toString().equals(value)) {
                return provider;
            }
        }
        return CLASSIC;
    }

    public int getCode() {
        return code;
    }
}
