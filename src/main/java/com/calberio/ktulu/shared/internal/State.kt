/*
 * Member-less marker type used as the state bound in Store.
 */
package com.calberio.ktulu.shared.internal

public interface State
