/*
 * Rx error consumer that logs the received Throwable at error level through Timber; both shared
 * instances, index 0 and 1, behave the same, and any other index throws NullPointerException.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class LogErrorAction<T> implements Consumer {
   public static final LogErrorAction onCourseError = new LogErrorAction<>(0);
   public static final LogErrorAction onAcademyError = new LogErrorAction<>(1);
   public final int index;

   public LogErrorAction(int index) {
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
