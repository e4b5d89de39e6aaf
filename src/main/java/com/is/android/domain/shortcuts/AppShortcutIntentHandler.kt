/*
 * Turns an incoming Intent built by AppShortcutUpdater back into an Action and runs it.
 * attemptHandle checks the URI's action_type parameter against the simple names of known Action
 * subclasses. Only on a match does handle use Gson to deserialize the action parameter into that
 * subclass and pass it, with the caller's navigation objects, to the ServerActionRepository. The
 * updater and this handler must agree on the parameter names, and on the class simple name serving
 * as both the action_type and the shortcut id.
 */
package com.`is`.android.domain.shortcuts

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.content.pm.ShortcutManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.calberio.core.util.location.RegisterLocationPermission
import com.calberio.instantbase.actions.NavigationBundle
import com.calberio.instantbase.actions.RegisterMaasQrCodeScan
import com.calberio.instantbase.actions.ServerActionRepository
import com.calberio.log.Timber
import com.calberio.model.core.data.action.Action
import com.calberio.navigation.bottomsheet.BottomSheetFlowListener
import com.ncapdevi.fragnav.NavController

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope

/**
 * Handler for shortcuts created by the **AppShortcutUpdater.kt**
 */
class AppShortcutIntentHandler(
  private val gson: Gson,
  private val serverActionRepository: ServerActionRepository,
) {

  /**
   * Cached list of all [Action] implementations we *might* accept from layouts.
   */
  private val allSubclasses: List<KClass<out Action>> by lazy {
    // Flattens one level: a direct sealed subclass is replaced by its own sealed subclasses, and
    // any deeper sealed levels stay as they are.
    Action::class.sealedSubclasses.flatMap {
      if (it.isSealed) it.sealedSubclasses else listOf(it)
    }
  }

  /**
   * Parse the given [intent] to see if it's a shortcut. If it is, return `true` and attempt to run
   * the associated action. Otherwise return `false`. Does not return whether the associated action
   * runs to completion successfully.
   */
  fun attemptHandle(
    intent: Intent,
    scope: CoroutineScope,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    navController: NavController,
    bottomSheetController: BottomSheetFlowListener,
    activity: FragmentActivity,
    locationPermission: RegisterLocationPermission?,
    qrCodeScan: RegisterMaasQrCodeScan?,
    fragment: Fragment?,
  ): Boolean {
    val data = intent.data ?: return false
    val actionType = data.getQueryParameter("action_type") ?: return false

    // Matches by simple name only; classes without one are dropped, and if two subclasses share a
    // simple name, handle uses the first.
    val isShortcut = actionType in allSubclasses.mapNotNull { it.simpleName }
    if (isShortcut) {
      handle(
        data,
        scope,
        lifecycleCoroutineScope,
        navController,
        bottomSheetController,
        activity,
        locationPermission,
        qrCodeScan,
        fragment,
      )
    }

    // True means the URI looked like a shortcut, even if handle then returned early because the
    // action parameter was missing.
    return isShortcut
  }

  /**
   * Parse the serialized action from the [uri] and run it.
   */
  private fun handle(
    uri: Uri,
    scope: CoroutineScope,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    navController: NavController,
    bottomSheetController: BottomSheetFlowListener,
    activity: FragmentActivity,
    locationPermission: RegisterLocationPermission?,
    qrCodeScan: RegisterMaasQrCodeScan?,
    fragment: Fragment?,
  ) {
    val actionAsJson = uri.getQueryParameter("action") ?: return
    val actionType = uri.getQueryParameter("action_type") ?: return
    val actionSubclass = allSubclasses.firstOrNull { it.simpleName == actionType } ?: return

    // Uses the concrete subclass found by name as the target type, so Gson builds that subclass
    // rather than the Action supertype.
    val action: Action = gson.fromJson(actionAsJson, TypeToken.get(actionSubclass.java).type)

    Timber.i("Running action $action")
    // The action type doubles as the shortcut id, matching the id given when the shortcut was
    // built.
    ShortcutManagerCompat.reportShortcutUsed(activity, actionType)

    serverActionRepository.startAction(action,scope, NavigationBundle(
      lifecycleCoroutineScope,
      navController,
      bottomSheetController,
      activity,
      activity,
      locationPermission,
      qrCodeScan,
      fragment,
    ),"SHORTCUT", null, null)
  }
}
