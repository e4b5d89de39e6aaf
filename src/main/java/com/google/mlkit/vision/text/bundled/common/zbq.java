/*
 * Abstract result exposing a flag, a zbr and a zbsa. The factory zbd wraps the given zbr with an
 * empty zbsa and false.
 */
package com.google.mlkit.vision.text.bundled.common;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbqd;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.zbsa;

abstract class zbq {

    public static zbq zbd(zbr error) {
        return new zba(error, new zbsa("", zbqd.zbi()), false);
    }

    public abstract boolean zbc();


    public abstract zbr zbb();


    public abstract zbsa zba();
}
