/*
 * Pairs a status tag with optional data and an optional error; of the factories, only error() sets
 * the error. The fields are final and public, and can be read directly or through getData.
 * Equality and hash cover all three fields, so two results with the same status, equal data and
 * equal error count as the same value.
 */
package com.calberio.sdk.data.commons;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.sdk.managers.network.ISApiError;

import java.util.Objects;

/**
 * A value with its loading status: LOADING and SUCCESS carry data, ERROR carries the error and
 * whatever data was still at hand.
 */
public class Resource<T> {

    @NonNull
    public final Status status;

    @Nullable
    public final T data;

    @Nullable
    public final ISApiError error;

    public Resource(@NonNull Status status, @Nullable T data, @Nullable ISApiError error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> success(@Nullable T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    /**
     * The error comes first in the argument order. The data is whatever the caller still holds,
     * possibly null.
     */
    public static <T> Resource<T> error(@Nullable ISApiError error, @Nullable T data) {
        return new Resource<>(Status.ERROR, data, error);
    }

    public static <T> Resource<T> loading(@Nullable T data) {
        return new Resource<>(Status.LOADING, data, null);
    }

    @Nullable
    public T getData() {
        return data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Resource)) return false;
        Resource<?> resource = (Resource<?>) o;
        return status == resource.status && Objects.equals(data, resource.data) && Objects.equals(error, resource.error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, data, error);
    }
}
