/*
 * Member-less marker type used as the side-effect bound in Store.
 */
package com.calberio.ktulu.shared.internal

public interface Effect
