/*
 * Shows incentive records as a paged list, filtered by a course spinner and by start and end date
 * views. Each onStart builds an empty spinner adapter and loads courses on the io scheduler into a
 * sorted list for CoursesConsumer. It also attaches observers for the incentive list, payment
 * history and courses. onStop removes those observers and dismisses any dialog still showing. As a
 * Callback of IncentiveData, onResult runs LastPaymentDateTask on the io scheduler and hands its
 * result to PaymentHistoryConsumer. The companion functions expose an instance's view model and
 * date views.
 */
package com.zenrilin.tmf.smart_academy.presentation.incentive

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseActivity
import app.incentive.listeners.CoursesObserver
import app.incentive.listeners.CourseIdComparator
import app.incentive.listeners.CourseToItemMapper
import app.incentive.listeners.CoursesConsumer
import app.incentive.listeners.CoursesLoader
import app.incentive.listeners.EndDateClickListener
import app.incentive.listeners.ErrorLogConsumer
import app.incentive.listeners.StartDateClickListener
import app.incentive.listeners.IncentiveAdapter
import app.incentive.listeners.IncentiveViewModel
import app.incentive.listeners.LastPaymentDateTask
import app.incentive.listeners.ListPassThroughMapper
import app.incentive.listeners.PaymentHistoryConsumer
import app.incentive.listeners.ReportErrorConsumer
import app.incentive.listeners.ResultDialogObserver
import app.incentive.listeners.SpinnerSelectionListener
import app.lead.status.FilterSpinnerAdapter
import app.utils.Callback
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.incentive.IncentiveData
import io.reactivex.Maybe
import io.reactivex.Single

class IncentiveActivity :
    BaseActivity<IncentiveViewModel>(IncentiveViewModel::class.java),
    Callback<IncentiveData?> {

    /**
     * Looked up on first access, so it must not be read before initActivity sets the layout.
     */
    private val courseSpinner by lazy {
        findViewById<Spinner>(R.id.spCourse)
    }
    /**
     * IncentiveViewProvider maps 1 to tvDateStart, 0 to tvDateEnd and 2 to tvNoLeadForFilter. Each
     * lookup runs once, on first access.
     */
    val dateStartView by lazy(IncentiveViewProvider(1, this))
    val dateEndView by lazy(IncentiveViewProvider(0, this))
    private val noLeadView by lazy(IncentiveViewProvider(2, this))
    /**
     * The layout manager is attached once, when onStart first reads the recycler view.
     */
    private val incentiveRecyclerView by lazy {
        val rv = findViewById<RecyclerView>(R.id.rvIncentive)
        rv?.layoutManager = LinearLayoutManager(rv.context)
        rv
    }
    private val incentiveAdapter = IncentiveAdapter(this)

    /**
     * As a lateinit property, reading it before the first onStart throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: FilterSpinnerAdapter

    /**
     * super.onCreate is not called here directly, so lint is suppressed. initActivity gets the
     * savedInstanceState and the layout.
     */
    @SuppressLint("MissingSuperCall")
    public override fun onCreate(savedInstanceState: Bundle?) {

        initActivity(savedInstanceState, R.layout.activity_incentive);
    }

    public override fun onStart() {
        super.onStart()

        // A new, empty adapter is built on every onStart. CoursesObserver fills it when courses
        // arrive.
        adapter = FilterSpinnerAdapter(context, mutableListOf(), R.layout.simple_drop_down).also {
            it.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        }

        courseSpinner?.adapter = adapter
        courseSpinner?.onItemSelectedListener = SpinnerSelectionListener(this)

        incentiveRecyclerView?.adapter = incentiveAdapter

        viewModel?.run {
            // CoursesLoader runs on the io scheduler. If it returns null, the Maybe completes
            // empty and CoursesConsumer receives an empty list. Otherwise each value is expanded
            // into its elements, and each element is mapped to an item. The items are sorted by
            // CourseIdComparator, which waits until all of them have arrived, and then collected
            // into one list. Every step after observeOn, including the mapping, the sorting and
            // CoursesConsumer, runs on the UI scheduler. The subscription joins the view model's
            // disposables.
            disposables.add(
                Maybe.fromCallable(CoursesLoader(this))
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(SchedulerProvider.ui())
                    .toObservable()
                    .flatMapIterable(ListPassThroughMapper)
                    .map(CourseToItemMapper)
                    .sorted(CourseIdComparator)
                    .toList()
                    .subscribe(
                        CoursesConsumer(
                            this
                        ), ErrorLogConsumer
                    )
            )
        }

        observeIncentives()

        // The click listeners receive the activity and are set again on each onStart, replacing
        // the earlier ones.
        dateStartView?.setOnClickListener(StartDateClickListener(this))
        dateEndView?.setOnClickListener(EndDateClickListener(this))

        viewModel?.paymentHistory?.observe(this, ResultDialogObserver(this))
        viewModel?.courses?.observe(this, CoursesObserver(this))
    }

    fun observeIncentives() {
        viewModel?.run {
            // A null or empty page hides the recycler view and shows the no-lead view, and a
            // non-empty page does the reverse. In both cases the list, even a null one, is still
            // submitted to the adapter.
            incentiveList?.observe(this@IncentiveActivity, object : Observer<PagedList<IncentiveData>> {
                override fun onChanged(it: PagedList<IncentiveData>?) {
                    if (it == null || it.isEmpty()) {
                        incentiveRecyclerView?.visibility = View.GONE
                        noLeadView?.visibility = View.VISIBLE
                    } else {
                        incentiveRecyclerView?.visibility = View.VISIBLE
                        noLeadView?.visibility = View.GONE
                    }

                    incentiveAdapter.submitList(it)
                }
            })
        }
    }


    /**
     * Null data is ignored. With no observeOn, PaymentHistoryConsumer runs on the io thread that
     * ran LastPaymentDateTask. Errors go to ReportErrorConsumer, and the subscription joins the
     * view model's disposables.
     */
    override fun onResult(data: IncentiveData?) {
        viewModel?.run {
            data?.let {
                disposables.add(
                    Single.fromCallable(
                        LastPaymentDateTask(
                            this,
                            data
                        )
                    )
                        .subscribeOn(SchedulerProvider.io())
                        .subscribe(
                            PaymentHistoryConsumer(
                                this,
                                data
                            ), ReportErrorConsumer
                        )
                )
            }
        }
    }

    /**
     * A dialog that is still showing is dismissed, so it does not stay open after the activity
     * stops being visible. The observers onStart adds go too, as onStart adds them anew.
     */
    override fun onStop() {
        super.onStop()
        dialog?.run {
            if (isShowing) dismiss()
        }
        // The safe call skips any of the three LiveData fields that is null.
        viewModel?.run { arrayOf(incentiveList, paymentHistory, courses).forEach { it?.removeObservers(this@IncentiveActivity) } }

    }

    override fun onSettingsRequested(state: Boolean) {}

    override fun onRequestResult(array: IntArray) {}

    /**
     * Held so that onStop can dismiss a dialog that is still showing. onStop does not set it back
     * to null.
     */
    var dialog: AlertDialog? = null

    companion object {


        /**
         * These return the instance's values, which may be null. Calling a date getter runs that
         * view's lazy lookup if it has not run yet.
         */
        fun getViewModel(activity:IncentiveActivity): IncentiveViewModel?{
            return  activity.viewModel
        }

        fun getDateStartView(activity: IncentiveActivity): TextView? {
            return activity.dateStartView
        }
        fun getDateEndView(activity: IncentiveActivity): TextView? {
            return activity.dateEndView
        }



    }
}
