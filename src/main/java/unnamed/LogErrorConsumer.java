/*
 * Rx Consumer that logs a received Throwable through Timber.e. Thirteen shared instances with
 * indexes 0 to 12 are created once as constants, and every index in that range takes the same
 * path. A consumer built with any other index throws NullPointerException on its first call.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * Declared as a raw Consumer, so accept receives Object and the cast below is what enforces the
 * type.
 */
public final class LogErrorConsumer<T> implements Consumer {
   public static final LogErrorConsumer LOG_ERROR_0 = new LogErrorConsumer<>(0);
   public static final LogErrorConsumer LOG_ERROR_1 = new LogErrorConsumer<>(1);
   public static final LogErrorConsumer LOG_ERROR_2 = new LogErrorConsumer<>(2);
   public static final LogErrorConsumer LOG_ERROR_3 = new LogErrorConsumer<>(3);
   public static final LogErrorConsumer LOG_ERROR_4 = new LogErrorConsumer<>(4);
   public static final LogErrorConsumer LOG_ERROR_5 = new LogErrorConsumer<>(5);
   public static final LogErrorConsumer LOG_ERROR_6 = new LogErrorConsumer<>(6);
   public static final LogErrorConsumer LOG_ERROR_7 = new LogErrorConsumer<>(7);
   public static final LogErrorConsumer LOG_ERROR_8 = new LogErrorConsumer<>(8);
   public static final LogErrorConsumer LOG_ERROR_9 = new LogErrorConsumer<>(9);
   public static final LogErrorConsumer LOG_ERROR_10 = new LogErrorConsumer<>(10);
   public static final LogErrorConsumer LOG_ERROR_11 = new LogErrorConsumer<>(11);
   public static final LogErrorConsumer LOG_ERROR_12 = new LogErrorConsumer<>(12);
   /**
    * Chooses the switch branch in accept and is fixed at construction.
    */
   public final int index;

   /**
    * The constructor accepts any int, so only the shared constants are sure to reach a handled
    * branch.
    */
   public LogErrorConsumer(int index) {
      this.index = index;
   }

   @Override
   public final void accept(Object error) {
      Throwable throwable;
      switch(this.index) {
      case 0:
         // A value that is not a Throwable fails here with ClassCastException before anything is
         // logged.
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 1:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 2:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 3:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 4:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 5:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 6:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 7:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 8:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 9:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 10:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 11:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      case 12:
         throwable = (Throwable)error;
         Timber.e(throwable);
         break;
      default:
         // Reached for an index outside 0 to 12, such as one passed to the public constructor;
         // throwing null raises NullPointerException.
         throw null;
      }

   }
}
