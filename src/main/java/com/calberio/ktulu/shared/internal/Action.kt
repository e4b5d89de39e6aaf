/*
 * Member-less marker type used as the action bound in Store.
 */
package com.calberio.ktulu.shared.internal

public interface Action
