/*
 * Hosts two steps in one container, one after the other: CommunityMailValidationFragment first,
 * then CommunityCodeValidationFragment with the e-mail added once onMailValid is called. Both
 * fragments get this activity as their listener and the community id and name from the launching
 * intent. onCodeValid returns RESULT_CODE_VALID, while the ignore button finishes with the default
 * canceled result.
 */
package com.`is`.android.views.communities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.`is`.android.R
import com.`is`.android.databinding.CommunityValidationActivityBinding

/**
 * Joins a closed community: the user's e-mail gets a code, then the code is checked; the result
 * RESULT_CODE_VALID tells the communities screen to send the join.
 */
class CommunityValidationActivity : AppCompatActivity(), CommunityValidationListener {

    private lateinit var binding: CommunityValidationActivityBinding

    /**
     * A getter, so each read builds a fresh Bundle; onMailValid can add the e-mail without
     * affecting later reads.
     */
    private val community: Bundle
        get() = bundleOf(
            "community_id" to intent.getStringExtra("community_id"),
            "community_name" to intent.getStringExtra("community_name")
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommunityValidationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.title = intent.getStringExtra("community_name")
        binding.ignoreButton.setOnClickListener { finish() }
        // After recreation the fragment manager restores the current step, so the first step is
        // added only on a fresh start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.frame_container, CommunityMailValidationFragment.newInstance(community, this))
                .commit()
        }
    }

    override fun onMailValid(mail: String) {
        val arguments = community.apply { putString("email", mail) }
        // No back-stack entry is added, so back from the code step leaves the activity instead of
        // returning to the e-mail step.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frame_container, CommunityCodeValidationFragment.newInstance(arguments, this))
            .commit()
    }

    override fun onCodeValid() {
        setResult(RESULT_CODE_VALID)
        finish()
    }

    companion object {
        const val RESULT_CODE_VALID = 302
    }
}
