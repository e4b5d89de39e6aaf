/*
 * Type and value strings with no accessors; only reflection such as Gson reaches them.
 */
package com.is.android.favorites.domain;

import com.google.gson.annotations.Expose;

/**
 * One external code of a line, stop or park, kept as the server sends it.
 */
public class ISCode {

    @Expose
    private String type;

    @Expose
    private String value;
}
