package com.calberio.instantbase.model.trip.tripparameteroption;

import android.content.Context;

/**
 * One trip search option holding a value of type T. fixedOnDefaultValue marks a value that follows
 * the default at runtime and is not written to storage.
 */
public abstract class BaseTripParameterOption<T> {

    protected T value;

    boolean fixedOnDefaultValue;

    /**
     * call this if we try to force this value to default, it will always be the default at runtime but we can prevent update in db
     */
    public void setToDefaultValue(Context context) {
        this.value = getDefaultValue(context);
        fixedOnDefaultValue = true;
    }

    public abstract T getDefaultValue(Context context);

    public T getValue() {
        return value;
    }

    public void setManualValue(T value) {
        this.value = value;
        fixedOnDefaultValue = false;
    }

    /**
     * Throws if value is null. An equal value is skipped so the fixed-on-default flag is kept.
     */
    public void setManualValueIfChanged(T newValue) {
        if (!value.equals(newValue)) {
            setManualValue(newValue);
        }
    }

    /**
     * A fixed option counts as default even when value differs from the current default, for
     * example after the preference changed since setToDefaultValue.
     */
    public boolean isDefaultValue(Context context) {
        return fixedOnDefaultValue || (value != null && value.equals(getDefaultValue(context)));
    }

    boolean isNotFixedOnDefaultValue() {
        return !fixedOnDefaultValue;
    }

}
