/*
 * Observes LiveData values for AddConsultantActivity and picks its action by kind: kind 0 writes a
 * String into the mobalizer code field and locks it, kind 1 shows a String message as a short
 * toast, and any other kind throws NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;

import app.utils.ToastHolder;

public final class AddConsultantObserver<T> implements Observer<T> {
   public final int kind;
   public final Object target;

   public AddConsultantObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         // Disabling the field after setting the text keeps the received code fixed so the user
         // cannot edit it.
         String code = (String)value;
         ((AddConsultantActivity)this.target).getMobalizerCodeField().setText(code);
         ((AddConsultantActivity)this.target).getMobalizerCodeField().setSelected(false);
         ((AddConsultantActivity)this.target).getMobalizerCodeField().setEnabled(false);
         break;
      }
      case 1: {
         String message = (String)value;
         Context context = ((AddConsultantActivity)this.target).getContext();
         // only one toast is shown at a time
         try {
            // ToastHolder is shared with the ProfileActivity observer, so a toast from either
            // screen is cancelled here.
            Toast previous = ToastHolder.INSTANCE.getToast();
            if(previous != null) {
               previous.cancel();
            }
         } catch (Exception ignored) {
         }

         if(context != null) {
            // The toast is stored so the next message can cancel it, and
            // nothing is shown when context is null.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            ToastHolder.INSTANCE.setToast(toast);
            if(toast != null) {
               toast.show();
            }
         }
         break;
      }
      default:
         throw null;
      }

   }
}
