/*
 * On every click, hands the stored incentive to the callback and ignores the clicked view; the
 * incentive is null for a placeholder row.
 */
package app.incentive.listeners

import android.view.View
import app.utils.Callback
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData

class IncentiveClickListener(val callback: Callback<IncentiveData?>, val incentive: IncentiveData?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        callback.onResult(incentive)
    }
}
