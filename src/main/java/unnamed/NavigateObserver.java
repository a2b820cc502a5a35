/*
 * Observes Class values for DashboardActivity and starts the activity they name. Kind 0 also
 * finishes the dashboard so it leaves the back stack, kind 1 keeps it beneath the new screen, and
 * other kinds throw NullPointerException.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;

public final class NavigateObserver<T> implements Observer {
   public final int kind;
   public final Object target;

   public NavigateObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0:
         Class destination = (Class)value;
         ((DashboardActivity)this.target).startActivity((new Intent(((DashboardActivity)this.target).getContext(), destination)));
         ((DashboardActivity)this.target).finish();
         break;
      case 1:
         Class screen = (Class)value;
         ((DashboardActivity)this.target).startActivity((new Intent(((DashboardActivity)this.target).getContext(), screen)));
         break;
      default:
         throw null;
      }

   }
}
