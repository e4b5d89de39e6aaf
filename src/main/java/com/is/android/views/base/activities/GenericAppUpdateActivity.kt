/*
 * Shows a full-screen, untitled update screen whose update button starts the store intent that the
 * imported helper builds for this activity.
 */
package com.`is`.android.views.base.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import com.calberio.sdk.data.commons.getCalbeRioAppStoreIntent
import com.`is`.android.databinding.AppUpdateActivityBinding
import com.`is`.android.views.base.BaseActivity

class GenericAppUpdateActivity : BaseActivity() {
    private lateinit var binding: AppUpdateActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before setContentView adds content, or Android
        // throws, so it is requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_FULLSCREEN // make screen fullscreen
        super.onCreate(savedInstanceState)
        binding = AppUpdateActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        binding.updateButton.setOnClickListener {
            startActivity(getCalbeRioAppStoreIntent(this))
        }
    }
}
