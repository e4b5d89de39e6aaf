/*
 * Holds two composable lambdas, each created once at object initialization and shared by every
 * caller, one running ComposableSingletonsUserMenuCardKtClosure and one rendering UserMenuCard
 * with a null argument.
 */
package com.calberio.menu.menu.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsUserMenuCardKt {
  /**
   * The cast exposes the lambda as a plain function of Composer and Int, so callers can invoke it
   * directly.
   */
  @Suppress("UNCHECKED_CAST")
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(-985532816, false, @Composable {
      ComposableSingletonsUserMenuCardKtClosure()
  }) as Function2<Composer, Int, Unit>

  @Suppress("UNCHECKED_CAST")
  internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(-985531995, false, @Composable {
      UserMenuCard(null)
  }) as Function2<Composer, Int, Unit>
}
