/*
 * Alert block that sets a dialog's title and message from a menu item's click texts, each only
 * when it is non-null, and adds a close button.
 */
package com.calberio.menu.menu

import android.content.DialogInterface
import com.calberio.design.tools.AlertBuilder
import com.calberio.menu.R
import com.calberio.model.menu.MenuItem

internal class MenuFragmentUntypedAlert(
	private val item: MenuItem
) : Function1<AlertBuilder<out DialogInterface>, Unit> {
	override fun invoke(alert: AlertBuilder<out DialogInterface>) {
		(item as MenuItem.CategoryHeader).onClickTitle?.let(alert::setTitleResource)
		// The item must be a CategoryHeader: the cast on the previous line throws for any other
		// type and smart-casts item here.
		item.onClickDescription?.let(alert::setMessageResource)
		alert.negativeButton(R.string.close) {}
	}
}
