/*
 * Holds a zbpl of RemoteException. zbb wraps a caught exception, zbc uses zbpl.zbd(), and zbd
 * returns the negation of zba().zbc().
 */
package com.google.mlkit.vision.text.bundled.common;

import android.os.RemoteException;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbpl;

abstract class zbr {

    static zbr zbb(RemoteException exception) {
        return new zbb(zbpl.zbe(exception));
    }

    public static zbr zbc() {
        return new zbb(zbpl.zbd());
    }

    public abstract zbpl<RemoteException> zba();

    public final boolean zbd() {
        return !zba().zbc();
    }

}
