/*
 * An empty type with no fields or methods, only its class identity.
 */
package com.is.android.favorites.domain;

public class ISDeepLink {
}
