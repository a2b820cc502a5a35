/*
 * Shows a help screen with seven fixed questions, each with one answer, in an expandable list,
 * plus a button that opens an email compose screen addressed to the contact address. All text
 * comes from string resources and is built once in onCreate. HelpListAdapter receives it as an
 * ordered list of questions and a map from each question to its answers.
 */
package com.zenrilin.tmf.smart_academy.presentation.profile.help

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.widget.Button
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.Toast
import app.ui.base.BaseActivity
import app.profile.observers.ProfileViewModel
import app.help.ui.HelpListAdapter
import com.zenrilin.tmf.smart_academy.R

class HelpActivity : BaseActivity<ProfileViewModel>(null) {
    internal var expandableListView: ExpandableListView?  = null
    internal var expandableListAdapter: ExpandableListAdapter?  = null
    lateinit var questionList: MutableList<String>
    /**
     * LinkedHashMap keeps insertion order, so questions appear first to seventh. Equal question
     * strings would overwrite each other and leave fewer groups.
     */
    lateinit var questionAnswers: LinkedHashMap<String, List<String>>


    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivity(
            savedInstanceState,
            R.layout.activity_help
        )
        expandableListView = this.findViewById(R.id.expandableListView)

        questionAnswers = LinkedHashMap()

        // Each answer list holds one string, so each group expands to a single child.
        val bestCourse = ArrayList<String>()
        bestCourse.add(getString(R.string.best_course_for_me))

        val scienceDegree = ArrayList<String>()
        scienceDegree.add(getString(R.string.non_science_degree))

        val financialSupport = ArrayList<String>()
        financialSupport.add(getString(R.string.financial_support))

        val hiddenCost = ArrayList<String>()
        hiddenCost.add(getString(R.string.hidden_or_extra_cost))

        val jobData = ArrayList<String>()
        jobData.add(getString(R.string.get_job_hospital))

        val hostel = ArrayList<String>()
        hostel.add(getString(R.string.hostel_outstation_student))

        val onJob = ArrayList<String>()
        onJob.add(getString(R.string.on_job_training))
        questionAnswers[getString(R.string.first_question)] = bestCourse
        questionAnswers[getString(R.string.second_question)] = scienceDegree
        questionAnswers[getString(R.string.third_question)] = financialSupport
        questionAnswers[getString(R.string.fourth_question)] = hiddenCost
        questionAnswers[getString(R.string.five_question)] = jobData
        questionAnswers[getString(R.string.six_question)] = hostel
        questionAnswers[getString(R.string.seven_question)] = onJob

        // Copying the keys fixes the group order the adapter uses. It must run after all seven
        // entries are put.
        questionList = ArrayList(questionAnswers.keys)

        expandableListAdapter =
            HelpListAdapter(
                this, questionList,
                questionAnswers
            )

        // Through ?. no adapter is attached when the layout lacks expandableListView.
        expandableListView?.setAdapter(expandableListAdapter)

       val  sendEmail = findViewById<Button>(R.id.tvEmailSend)
        sendEmail.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                val context: Context = this@HelpActivity
                val intent = Intent(
                    Intent.ACTION_SEND)
                // Restricts the send intent to one app package, and the chooser still wraps it.
                intent.setPackage("com.google.android.gm")
                val recipient : String = context.resources.getString(R.string.contact_us_email)
                val emailBody  = ""

                intent.setType("text/plain")
                // EXTRA_EMAIL takes an array of addresses, here only the contact_us_email
                // resource.
                intent.putExtra(
                    Intent.EXTRA_EMAIL,
                    arrayOf(recipient)
                )
                //Body of Email
                intent.putExtra(Intent.EXTRA_TEXT, emailBody)
                // Any exception while starting the chooser shows a short toast instead of
                // propagating.
                try {
                    context.startActivity(Intent.createChooser(intent, "choose email app"))

                } catch (ex: Exception) {
                    Toast.makeText(context,"No App Available",Toast.LENGTH_SHORT).show();
                }

            }

        })
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0
    }
    override fun onSettingsRequested(status: Boolean) {

    }
    /**
     * These overrides take no action and add no menu items on this screen.
     */
    override fun onRequestResult(array: IntArray) {
    }

    override fun inflateMenu(menu: Menu?, inflater: MenuInflater?) {

    }

}
