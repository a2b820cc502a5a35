package unnamed;

public final class LogErrorAction<T> implements e0.a.t.d {
   public static final LogErrorAction LOG_ERROR_ACTION_0 = new LogErrorAction<>(0);
   public static final LogErrorAction LOG_ERROR_ACTION_1 = new LogErrorAction<>(1);
   public final int index;

   public LogErrorAction(int index) {
      this.index = index;
   }

   @Override
   public final void a(Object error) {
      Throwable throwable;
      switch(this.index) {
      case 0:
         throwable = (Throwable)error;
         l0.a.a.d.c(throwable);
         break;
      case 1:
         throwable = (Throwable)error;
         l0.a.a.d.c(throwable);
         break;
      default:
         throw null;
      }

   }
}
