/*
 * Shows a modal list picker whose rows depend on a numeric selection type, and writes the picked
 * name into a given TextView. show or showWithQuery builds a Dialog from the select_list layout.
 * bindViews then finds its views, creates the adapter and fills the list. Types 1 and 2 fill it at
 * once; the others load rows on the io scheduler with RxJava and hand them to a consumer on the ui
 * scheduler, which appends to items. items keeps the full list, while the adapter may show a
 * filtered copy. Subscriptions are added to disposableManager.
 */
package app.academy.picker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.SchedulerProvider
import com.zenrilin.tmf.smart_academy.R
import com.zenrilin.tmf.smart_academy.di.repository.AppDb
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

class SelectListDialog(val disposableManager: CompositeDisposable = CompositeDisposable()) {

  private var search: EditText? = null
  private var recyclerView: RecyclerView? = null
  private var titleTv: TextView? = null
  private var close: ImageView? = null
  private lateinit var context: Context
  private lateinit var textView: TextView
  private lateinit var onSelectedCallback: SelectionCallback
  var selectionType = 0
  private lateinit var dialog: Dialog
  /**
   * The full, unfiltered rows. The value is null until bindViews first runs. The gender case and
   * the consumers append here, and the search filter always reads from this list.
   */
  internal var items: MutableList<ItemBean>? = null
  internal var adapter: ItemListAdapter? = null
  /**
   * For type 5 this holds comma-separated academy ids, and for type 6 it must be non-empty. show
   * sets it to empty only after bindViews has run.
   */
  var query: String? = null
  var secondaryText: String? = null
  var tertiaryText: String? = null
  /**
   * Must be set, for example through withDatabase, before a database-backed type is shown.
   * Otherwise the callable's access throws on the io thread and the error consumer receives it.
   */
  lateinit var db: AppDb

  /**
   * Returns this so the call can be chained before show.
   */
  fun withDatabase(db: AppDb): SelectListDialog {
    this.db = db
    return this
  }

  interface SelectionCallback {
    fun onItemSelected(name: String, id: String)
  }

  fun show(
    _context: Context, _onSelectedCallback: SelectionCallback,
    selectionType: Int, _textView: TextView
  ) {
    // The callback, context, type and target view are stored first because bindViews reads all of
    // them.
    this.onSelectedCallback = _onSelectedCallback
    this.context = _context
    this.selectionType = selectionType
    textView = _textView
    dialog = Dialog(this.context)
    dialog.setTitle("")
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.select_list)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    bindViews(dialog)
    dialog.show()
    dialog.setOnDismissListener(DialogDismissListener(this))
    query = ""
  }

  /**
   * Unlike show, this stores query before bindViews, so types 5 and 6 can read it, and leaves it
   * set afterwards.
   */
  fun showWithQuery(
    _context: Context, _onSelectedCallback: SelectionCallback,
    selectionType: Int, _textView: TextView, query: String?
  ) {
    this.onSelectedCallback = _onSelectedCallback
    this.query = query
    this.context = _context
    this.selectionType = selectionType
    textView = _textView
    dialog = Dialog(this.context)
    dialog.setTitle("")
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setContentView(R.layout.select_list)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    bindViews(dialog)
    dialog.setOnDismissListener(DialogDismissListener(this))
    dialog.show()
  }

  fun bindViews(dialog: Dialog) {
    search = dialog.findViewById(R.id.searchET)
    recyclerView = dialog.findViewById(R.id.recyclerView)
    close = dialog.findViewById(R.id.close_iv)
    titleTv = dialog.findViewById(R.id.title_tv)

    // Wraps the caller's callback so that a pick also writes the name into textView and closes the
    // dialog.
    val listener =
      object : SelectionCallback {
        override fun onItemSelected(name: String, id: String) {
          textView.text = name
          onSelectedCallback.onItemSelected(name, id)
          dialog.dismiss()
        }
      }
    // The adapter receives items as they stand from any earlier call; each branch below, or a
    // consumer later, points it at the new list.
    adapter = ItemListAdapter(context, items, listener, selectionType)
    close?.setOnClickListener(DismissClickListener(dialog))
    search?.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable) {
        // Matching is a case-insensitive substring test over the full items list, so a new search
        // never narrows an already filtered list. With Male and Female loaded, "fe" keeps only
        // Female, "ma" keeps both, and an empty box shows all rows.
        val searchText: String = s.toString().lowercase(Locale.getDefault())
        if (items != null) {
          val filtered: MutableList<ItemBean> = ArrayList()
          for (bean in items!!) {
            if (bean.name.lowercase(Locale.getDefault()).contains(searchText)) {
              filtered.add(bean)
            }
          }
          // Only the adapter receives the filtered copy; items stays whole for the next keystroke.
          adapter?.items = filtered
          adapter?.notifyDataSetChanged()
        }
      }
    })

    recyclerView?.layoutManager = LinearLayoutManager(context)
    // A fresh list replaces rows from any earlier call, so reopening does not duplicate them.
    items = ArrayList()
    recyclerView?.adapter = adapter
    search?.visibility = View.VISIBLE
    // each selection type fills the list from its own source
    when (selectionType) {
      // Type 1 shows the empty list; nothing in this branch adds rows.
      1 -> {
        titleTv?.text = "Select Component"
        adapter?.items = items
        adapter?.notifyDataSetChanged()

      }
      // Gender has a fixed list of two rows, so the search box is hidden.
      2 -> {
        titleTv?.text = "Select Gender"
        search?.visibility = View.GONE
        items?.addAll(
          listOf(
            ItemBean("Male", "1", "1"),
            ItemBean("Female", "2", "2")
          )
        )
        adapter?.items = items
        adapter?.notifyDataSetChanged()
      }
      4 -> {
        titleTv?.text = "Select Academy"
        // Loading runs on io. The rows are rebuilt as ItemBean objects, and the consumer runs on
        // the ui scheduler, where the adapter can be updated.
        disposableManager.add(Single.fromCallable(LoadActiveAcademiesCallable(this))
          .subscribeOn(SchedulerProvider.io())
          .toObservable()
          .flatMapIterable(ListPassthroughMapper)
          .map(AcademyToItemMapper)
          .toList()
          .observeOn(SchedulerProvider.ui())
          .subscribe(ActiveAcademyListConsumer(this), ThrowableLogConsumer))
      }
      8 -> {
        titleTv?.text = "Select Consultant Type"
        disposableManager.add(Single.fromCallable(LoadConsultantTypesCallable(this))
          .subscribeOn(SchedulerProvider.io())
          .toObservable()
          .flatMapIterable(ConsultantTypeListIdentityMapper)
          .map(ConsultantTypeToItemMapper)
          .toList()
          .observeOn(SchedulerProvider.ui())
          .subscribe(ConsultantTypeListConsumer(this), ConsultantTypeErrorLogConsumer))
      }
      6 -> {
        titleTv?.text = "Select Academy Type"
        // Nothing loads when query is null or empty, so the list stays blank.
        if (!query.isNullOrEmpty()) disposableManager.add(Single.fromCallable(
          LoadAcademyTypesCallable(this, query ?: "")
        )
          .subscribeOn(SchedulerProvider.io())
          .observeOn(SchedulerProvider.ui())
          .toObservable()
          .flatMapIterable(AcademyTypeListIdentityMapper)
          .map(AcademyTypeToItemMapper)
          .toList()
          .subscribe(AcademyTypeListConsumer(this), AcademyTypeErrorLogConsumer))
      }
      10 -> {
        titleTv?.text = "Select Highest Education"
        // Type 10 lists active education qualifications through EducationQualificationsCallable
        // and EducationItemMapper.
        disposableManager.add(Single.fromCallable(EducationQualificationsCallable(this))
          .subscribeOn(SchedulerProvider.io())
          .toObservable()
          .flatMapIterable(ListIdentityMapper)
          .map(EducationItemMapper)
          .toList()
          .observeOn(SchedulerProvider.ui())
          .subscribe(AppendListConsumer<ItemBean>(this), EducationErrorLogConsumer))
      }
      5 -> {
        titleTv?.text = "Select Academy"
        // Type 5 lists only the academies whose ids appear in query, for example "3,7".
        disposableManager.add(Single.fromCallable(AcademiesByIdCallable(this, query))
          .subscribeOn(SchedulerProvider.io())
          .toObservable()
          .flatMapIterable(ListPassthroughMapper)
          .map(AcademyItemMapper)
          .toList()
          .observeOn(SchedulerProvider.ui())
          .subscribe(AcademyListConsumer(this), AcademiesByIdErrorLogConsumer))
      }
      11 -> {
        titleTv?.text = "Select Course"
        // Type 11 runs one callable and flatMaps its result into a second Single, both on io,
        // before mapping the courses to rows.
        disposableManager.add(
          Single.fromCallable(LoadEducationFilterCallable(this))
            .flatMap(CourseQueryMapper(this))
            .subscribeOn(SchedulerProvider.io())
            .toObservable()
            .flatMapIterable(CourseListIdentityMapper)
            .map(CourseMapper)
            .toList()
            .observeOn(SchedulerProvider.ui())
            .subscribe(CourseListConsumer(this), ErrorLogConsumer)
        )
      }
    }
  }

  /**
   * Closes the dialog from the close icon without calling the selection callback.
   */
  private class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(v: View) {
      dialog.dismiss()
    }
  }
}
