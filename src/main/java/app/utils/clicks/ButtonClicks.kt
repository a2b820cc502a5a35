package app.utils.clicks

import android.view.View
import io.reactivex.Observable

/**
 * The clicks on a view as an Observable. Subscribing sets the view's click listener and disposing
 * removes it again; a null view never emits.
 */
class ButtonClicks(private val view: View?) {

    val observerClickEvent: Observable<Unit> = Observable.create { emitter ->
        view?.setOnClickListener { emitter.onNext(Unit) }
        emitter.setCancellable { view?.setOnClickListener(null) }
    }
}
