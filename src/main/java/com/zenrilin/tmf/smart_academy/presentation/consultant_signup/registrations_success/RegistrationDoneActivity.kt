/*
 * Shows a registration-complete screen for three seconds and then finishes itself. It opens the
 * login screen when the launch intent carries the FROM_ADD_DETAILS extra, and the dashboard
 * otherwise.
 */
package com.zenrilin.tmf.smart_academy.presentation.consultant_signup.registrations_success

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity

class RegistrationDoneActivity : AppCompatActivity() {
    /**
     * The handler is bound to the main looper, so the delayed block runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_done)
        // Only the presence of the extra matters; its value is never read.
        val fromAddDetails = intent?.hasExtra("FROM_ADD_DETAILS") ?: false
        handler.postDelayed({
            if (!fromAddDetails) {
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above the target if the target is
                // already in the task.
                startActivity(
                    Intent(this, DashboardActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            } else {
                startActivity(
                    Intent(this, LoginActivity::class.java)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            }
            // Finishing removes this screen, so pressing back does not return to it.
            finish()
        }, 3000)
    }

    /**
     * Leaving within the three seconds drops the pending move, so it starts nothing.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
