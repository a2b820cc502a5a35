/*
 * Labels each lead-status tab by its position: 0 is under process, 1 is backed out, 2 is admission
 * taken, and any other position falls back to the under process label.
 */
package com.zenrilin.tmf.smart_academy.presentation.lead.lead_status

import com.zenrilin.tmf.smart_academy.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.lead.status.LeadPagerAdapter

class TabConfigurator(private val pagerAdapter: LeadPagerAdapter) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val textId = when (position) {
            0 -> {
                R.string.under_process
            }
            1 -> {
                R.string.backed_out
            }
            2 -> {
                R.string.admission_taken
            }
            else -> R.string.under_process
        }

        tab.run {
            // A tab with no parent TabLayout throws IllegalArgumentException, because the parent's
            // resources are needed to resolve the label text.
            val parentLayout = parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
            this.setText(parentLayout.resources.getText(textId))
        }
    }

}
