/*
 * Composable lambdas are created once and shared, grouped into nested objects per screen
 * component. Each one is built by composableLambdaInstance with a fixed integer key and tracking
 * off, then cast to a Function3 taking a RowScope (button content) or a Function2 taking only the
 * composer and an int. Callers read these vals instead of allocating a new lambda on every
 * composition.
 */
package com.calberio.design.compose.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableLambdas {
    object LoadableButtonKt {
        internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
            -985530878, false, ComposableSingletonsLoadableButtonKtClosure
        ) as Function3<RowScope, Composer, Int, Unit>
        internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
            -985538205, false, ComposableSingletonsLoadableButtonKtClosure2
        ) as Function3<RowScope, Composer, Int, Unit>
        internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
            -985538256, false,
            // A composable lambda: the runtime reuses the previous output for this group when
            // nothing changed, so the text is not recomposed.
            @Composable { _: RowScope ->
                Text(
                    text = "Loading!"
                )
            }
        ) as Function3<RowScope, Composer, Int, Unit>
    }

    object NotificationAnimationKt {
        internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -985533921, false,
            { composer: Composer, key: Int ->
                if (((key and 11) xor 2) != 0 || !composer.skipping) {
                } else {
                    // The group is skipped only when the int masked with 11 equals exactly 2 and
                    // the composer is skipping. For example, 2 gives (2 and 11) xor 2 = 0, so it
                    // skips, while 3 gives 1, so it does not.
                    composer.skipToGroupEnd()
                }
            }
        ) as Function2<Composer, Int, Unit>
        internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
            -985533415, false,
            @Composable {
                // Renders the failure animation paired with the generic exception message
                // resource.
                NotificationAnimation(
                    compositionRes = R.raw.anim_failure,
                    messageRes = R.string.error_exception
                )
            }
        ) as Function2<Composer, Int, Unit>
    }
}
