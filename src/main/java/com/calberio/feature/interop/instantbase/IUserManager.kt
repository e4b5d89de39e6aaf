/*
 * One Boolean query, answered by whichever class implements it.
 */
package com.calberio.feature.interop.instantbase

/**
 * The app's signed-in user, as seen by the features.
 */
interface IUserManager {
    fun userLogged(): Boolean
}
