/*
 * Shows a survey screen with optional text above two choices. Picking yes or no opens the matching
 * link in BaseContentWebViewActivity and then reports closing to a listener, while the leave
 * button only reports closing. newInstance packs the arguments into a Bundle, and onCreate reads
 * them back. onCreate can also recolor the activity status bar before any view exists. The
 * listener is the host context when it implements the nested interface; it is set in onAttach and
 * cleared in onDetach.
 */
package com.`is`.android.views.survey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.calberio.sdk.tools.fragment.autoClearedValue
import com.`is`.android.R
import com.`is`.android.databinding.FragmentSurveyStifBinding
import com.`is`.android.views.base.BaseContentWebViewActivity
import kotlin.jvm.JvmStatic

/**
 * These keys are shared by newInstance and onCreate, so both sides must use the same names.
 */
private const val ARG_SURVEY_CONTENT = "survey_content"
private const val ARG_SURVEY_LINK_YES = "survey_link_yes"
private const val ARG_SURVEY_LINK_NO = "survey_link_no"
private const val ARG_SURVEY_CHANGE_STATUS_BAR_COLOR = "survey_change_status_bar_color"

class SurveySTIFFragment : Fragment() {

    private var binding by autoClearedValue<FragmentSurveyStifBinding>()

    private var surveyContent: String? = null
    /**
     * These links are assigned only when arguments exist, so a yes or no click needs the fragment
     * to have been created with arguments.
     */
    private lateinit var surveyLinkYes: String
    private lateinit var surveyLinkNo: String
    private var changeStatusBarColor = true
    var listener: OnSurveySTIFFragmentInteractionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            val surveyResId = it.getInt(ARG_SURVEY_CONTENT)
            // 0 means no content resource was passed
            surveyContent = if (surveyResId != 0) {
                getString(surveyResId)
            } else null
            surveyLinkYes = it.getString(ARG_SURVEY_LINK_YES, "")
            surveyLinkNo = it.getString(ARG_SURVEY_LINK_NO, "")
            // getBoolean falls back to false when the key is missing, unlike the field's default
            // of true; newInstance always writes the key.
            changeStatusBarColor = it.getBoolean(ARG_SURVEY_CHANGE_STATUS_BAR_COLOR)
        }
        if (changeStatusBarColor) {
            activity?.window?.let { window ->
                window.apply {
                    // statusBarColor only takes effect while the window draws the system bar
                    // backgrounds, so the flag is added first.
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                    statusBarColor = ContextCompat.getColor(context, R.color.survey_background_color)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSurveyStifBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.aboveSurveyContent.text = surveyContent
        // Blank text also hides the view, for example a resource holding only spaces.
        binding.aboveSurveyContent.visibility = if (surveyContent.isNullOrBlank()) {
            View.GONE
        } else View.VISIBLE

        binding.surveyLeave.setOnClickListener {
            listener?.onSurveyFragmentClosed()
        }

        binding.surveyNoCardView.setOnClickListener {
            // The web activity is started before closing is reported, so the link still opens even
            // if the listener removes this fragment.
            startWebViewActivity(surveyLinkNo)
            listener?.onSurveyFragmentClosed()
        }

        binding.surveyYesCardView.setOnClickListener {
            startWebViewActivity(surveyLinkYes)
            listener?.onSurveyFragmentClosed()
        }
    }

    private fun startWebViewActivity(link: String) {
        val intent = Intent(context, BaseContentWebViewActivity::class.java)
        intent.putExtra("INTENT_TITLE", "")
        intent.putExtra("INTENT_HTML", link)
        intent.putExtra("OPEN_EXTERNAL", false)
        startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, a listener assigned from outside is kept
        // until onDetach clears it.
        if (context is OnSurveySTIFFragmentInteractionListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnSurveySTIFFragmentInteractionListener {
        fun onSurveyFragmentClosed()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            surveyContent: Int?,
            surveyLinkYes: String,
            surveyLinkNo: String,
            changeStatusBarColor: Boolean = true
        ) =
            SurveySTIFFragment().apply {
                arguments = Bundle().apply {
                    // A null resource id leaves the key out, and onCreate then reads it back as 0.
                    surveyContent?.let { putInt(ARG_SURVEY_CONTENT, surveyContent) }
                    putString(ARG_SURVEY_LINK_YES, surveyLinkYes)
                    putString(ARG_SURVEY_LINK_NO, surveyLinkNo)
                    putBoolean(ARG_SURVEY_CHANGE_STATUS_BAR_COLOR, changeStatusBarColor)
                }
            }
    }
}
