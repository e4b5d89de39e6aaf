/*
 * Tab of the line disruptions screen: current list, future list or Twitter feed.
 */
package com.is.android.views.disruptions.linedisruptionsv2;

public enum ViewType {
    Current, Future, Twitter
}
