/*
 * Logs a Throwable received by an Rx subscription through Timber at error level; the two shared
 * instances, index 0 and 1, do the same thing, and any other index throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LogErrorHandler<T> implements Consumer {
   public static final LogErrorHandler LOG_ERROR_HANDLER_0 = new LogErrorHandler<>(0);
   public static final LogErrorHandler LOG_ERROR_HANDLER_1 = new LogErrorHandler<>(1);
   public final int index;

   public LogErrorHandler(int index) {
      this.index = index;
   }

   @Override
   public final void accept(Object error) {
      Throwable throwable;
      switch(this.index) {
      case 0:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 1:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      default:
         throw null;
      }

   }
}
