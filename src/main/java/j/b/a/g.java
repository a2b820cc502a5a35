/*
 * Opens an asset by file name and passes it with the cache key to e.d inside a ZipInputStream when
 * the name ends in ".zip", and otherwise to e.b.
 */
package j.b.a;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public class g implements Callable {
  public final Context b;
  public final String c;
  public final String d;

  public g(Context context, String fileName, String cacheKey) {
    this.b = context;
    this.c = fileName;
    this.d = cacheKey;
  }

  @Override
  public Object call() {
    p<d> result;
    try {
      result = c.endsWith(".zip")
          ? e.d(new ZipInputStream(b.getAssets().open(c)), d)
          : e.b(b.getAssets().open(c), d);
    } catch (IOException exception) {
      // A missing or unreadable asset becomes a p carrying the exception, so call() does not throw
      // it.
      result = new p<>(exception);
    }
    return result;
  }
}
