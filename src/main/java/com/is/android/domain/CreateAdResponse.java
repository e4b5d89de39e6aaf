package com.is.android.domain;

/**
 * The reply of a legacy endpoint whose content no screen reads.
 */
public class CreateAdResponse {
}
