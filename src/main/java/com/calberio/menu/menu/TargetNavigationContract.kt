/*
 * Starts the activity class named by a menu target and returns that activity's result extras, with
 * the request code and result code added to them.
 */
package com.calberio.menu.menu

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.calberio.model.menu.MenuTarget

import kotlin.jvm.java

class TargetNavigationContract : ActivityResultContract<MenuTarget.ActivityNavigation, Bundle?>() {

    /**
     * Set in createIntent and read in parseResult, so a second launch before a result arrives
     * replaces the first launch's value. It is -1 when the target has no request code.
     */
    private var latestRequestCode : Int = -1

    override fun createIntent(context: Context, target: MenuTarget.ActivityNavigation): Intent {
        latestRequestCode = target.requestCode ?: -1
        return Intent(context, target.activity.java)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        // Returns null when there is no intent or it has no extras, so no codes are reported in
        // that case.
        return intent?.extras?.also {
            it.putInt("REQUEST_CODE_EXTRA", latestRequestCode)
            it.putInt("RESULT_CODE_EXTRA", resultCode)
        }
    }
}
