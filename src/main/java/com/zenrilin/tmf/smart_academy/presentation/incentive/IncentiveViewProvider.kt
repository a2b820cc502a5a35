/*
 * Lazy initializer for IncentiveActivity's text views: 0 gives tvDateEnd, 1 gives tvDateStart and
 * 2 gives tvNoLeadForFilter. Any other index throws NullPointerException when invoked, and
 * findViewById returns null if the id is not in the current layout.
 */
package com.zenrilin.tmf.smart_academy.presentation.incentive

import android.widget.TextView
import com.zenrilin.tmf.smart_academy.R

class IncentiveViewProvider(private val index:Int, private val activity:IncentiveActivity):Function0<TextView?> {

    override fun invoke(): TextView? {
        return when(index){
            0 -> activity.findViewById(R.id.tvDateEnd)
            1 -> activity.findViewById(R.id.tvDateStart)
            2 -> activity.findViewById(R.id.tvNoLeadForFilter)
            else -> throw NullPointerException()
        }

    }
}
