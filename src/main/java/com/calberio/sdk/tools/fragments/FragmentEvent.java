/*
 * Pairs an enum event type with an optional value, and is built only through the static with
 * factories. The one-argument forms leave the value null.
 */
package com.calberio.sdk.tools.fragments;

public class FragmentEvent<E extends Enum<E>,V> {
    private final E type;
    private final V value;

    private FragmentEvent(E type, V value) {
        this.type = type;
        this.value = value;
    }

    public E getType() {
        return type;
    }

    public V getValue() {
        return value;
    }
    /**
     * An EmptyActionEvent argument could match either one-argument overload, and both give the
     * same event with a null value.
     */
    static public FragmentEvent<EmptyActionEvent,Void> with(EmptyActionEvent that){
        return new FragmentEvent<>(that, null);
    }

    static public <E extends Enum<E>> FragmentEvent<E,Void> with(E that) {
        return new FragmentEvent<>(that, null);
    }

    static public <T extends Enum<T>, R> FragmentEvent<T, R> with(T type, R value) {
        return new FragmentEvent<>(type, value);
    }

    /**
     * Some empty action events
     *
     */
    public enum EmptyActionEvent{
        NO_OP,
        DATA_LOADING,
        DATA_LOADED
    }
}
