/*
 * Defers e.b on the given stream and cache key until call() runs, on the calling thread.
 */
package j.b.a;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class i implements Callable {

  public final InputStream b;

  public final String c;

  public i(InputStream stream, String cacheKey) {
    this.b = stream;
    this.c = cacheKey;
  }

  @Override public Object call()  {
    return e.b(b, c);
  }
}
