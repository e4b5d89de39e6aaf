package com.is.android.domain.accessiblity;

/**
 * The accessibility reply of a stop area or stop point; no screen reads its content.
 */
public class AccessibilityInfo {
}
