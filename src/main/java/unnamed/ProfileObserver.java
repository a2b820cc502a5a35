/*
 * Observes LiveData values for ProfileActivity. Kind 0 shows a String message as a short toast,
 * replacing any toast held in ToastHolder. Kind 1 shows or hides the code label and the referral
 * code view, depending on whether a String code is present. Any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;

import app.utils.ToastHolder;

public final class ProfileObserver<T> implements Observer {
   public final int kind;
   public final Object target;

   public ProfileObserver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onChanged(Object value) {
      switch(this.kind) {
      case 0: {
         String message = (String)value;
         Context context = ((ProfileActivity)this.target).getContext();
         // only one toast is shown at a time
         try {
            // ToastHolder is shared with the AddConsultantActivity observer, so a toast from
            // either screen is cancelled here.
            Toast previous = ToastHolder.INSTANCE.getToast();
            if(previous != null) {
               previous.cancel();
            }
         } catch (Exception ignored) {
         }

         if(context != null) {
            // Storing the toast lets the next message cancel it.
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            ToastHolder.INSTANCE.setToast(toast);
            if(toast != null) {
               toast.show();
            }
         }
         break;
      }
      case 1: {
         String code = (String)value;
         boolean isEmpty;
         // A null or empty code counts as empty: null or "" hides both views, while "AB12" shows
         // them and puts "AB12" in the referral view.
         if(code != null && code.length() != 0) {
            isEmpty = false;
         } else {
            isEmpty = true;
         }

         if(isEmpty) {
            TextView codeLabel = ((ProfileActivity)this.target).getCodeView().getValue();
            if(codeLabel != null) {
               // GONE rather than INVISIBLE, so the hidden views take no layout space.
               codeLabel.setVisibility(View.GONE);
            }

            // The referral view comes from a static accessor taking the activity, while the label
            // comes from getCodeView().getValue(); each is null-checked separately.
            TextView referralView = ProfileActivity.getReferralCodeView((ProfileActivity)this.target);
            if(referralView != null) {
               referralView.setVisibility(View.GONE);
            }
         } else {
            TextView codeLabel = ((ProfileActivity)this.target).getCodeView().getValue();
            if(codeLabel != null) {
               codeLabel.setVisibility(View.VISIBLE);
            }

            TextView referralView = ProfileActivity.getReferralCodeView((ProfileActivity)this.target);
            if(referralView != null) {
               referralView.setVisibility(View.VISIBLE);
            }

            // The referral view receives the code text only in this non-empty branch, so a hidden
            // view keeps its last text.
            TextView referralText = ProfileActivity.getReferralCodeView((ProfileActivity)this.target);
            if(referralText != null) {
               referralText.setText(code);
            }
         }
         break;
      }
      default:
         throw null;
      }

   }
}
