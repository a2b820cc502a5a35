/*
 * Loads a raw resource by id, computes its cache key with e.f and passes the opened stream to e.b.
 * A missing resource comes back wrapped in a p instead of being thrown.
 */
package j.b.a;

import android.content.Context;
import android.content.res.Resources;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class h implements Callable {
  public final WeakReference b;
  public final Context c;
  public final int d;

  public h(WeakReference contextReference, Context fallbackContext,
      int resId) {
    this.b = contextReference;
    this.c = fallbackContext;
    this.d = resId;
  }

  @Override public Object call() {
    // The weak reference lets the first context be collected, and once it has been, the strongly
    // held fallback context is used.
    Context context = (Context) b.get();
    if (context == null) {
      context = c;
    }
    String cacheKey = e.f(context, d);
    p<d> result;
    try {
      result = e.b(context.getResources().openRawResource(d), cacheKey);
    } catch (Resources.NotFoundException exception) {
      result = new p<>(exception);
    }
    return result;
  }
}
