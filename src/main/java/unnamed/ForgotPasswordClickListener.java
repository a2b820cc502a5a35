package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenrilin.tmf.smart_academy.R;
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPCreateRequest;
import com.zenrilin.tmf.smart_academy.di.network.otp.otp_requests.OTPVerifyRequest;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity;

import app.mobile.client.core.ui.forgotpassword.CreateOtpErrorLogger;
import app.forgotpassword.ForgotPasswordViewModel;
import app.forgotpassword.OtpResponseConsumer;
import app.forgotpassword.ProgressEndConsumer;
import app.forgotpassword.ProgressStartConsumer;
import app.forgotpassword.SubmitResultConsumer;
import app.mobile.client.core.ui.forgotpassword.VerifyOtpErrorLogger;
import app.utils.EnableViewRunnable;
import app.mobile.client.core.utils.scheduler.SchedulerProvider;
import kotlin.Pair;

import java.util.regex.Pattern;

/**
 * Shared click handler whose behaviour is picked by kind: 0 requests an OTP, 1 verifies it, 2
 * opens sign-up. target must be a ForgotPasswordActivity for every kind, or the casts throw
 * ClassCastException.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public ForgotPasswordClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      String otp = null;
      String phoneNumber = "";
      switch(this.kind) {
      case 0: {
         // Disabling the view first blocks repeat taps, and so repeat requests, until it is
         // enabled again three seconds later.
         if(view != null) {
            view.setEnabled(false);
         }

         // re-enables the clicked view after three seconds
         (new Handler()).postDelayed(new EnableViewRunnable(view), 3000L);
         AppCompatEditText contactField = ((ForgotPasswordActivity)this.target).getContactNumberField();
         if(contactField != null) {
            Editable text = contactField.getText();
            if(text != null) {
               // phoneNumber stays "" when the field or its text is null, and the length check
               // below rejects that.
               phoneNumber = text.toString();
            }
         }

         ForgotPasswordViewModel viewModel = ForgotPasswordActivity.viewModelOf((ForgotPasswordActivity)this.target);
         if(viewModel != null) {
            // Ten digits with the first in 6-9: "9876543210" passes, while "5876543210" and
            // "+919876543210" fail.
            if(phoneNumber.length() != 0 && Pattern.matches("^[6-9]{1}[0-9]{9}$", phoneNumber)) {
               e0.a.s.a compositeDisposable = viewModel.compositeDisposable;
               // The OTP is requested with the purpose "FORGOT_PASSWORD", the same purpose kind 1
               // sends when verifying it.
               e0.a.f request = viewModel.repository.api().createOtp(new OTPCreateRequest(phoneNumber,
                       "FORGOT_PASSWORD"))
                       .d(new ProgressStartConsumer<>(viewModel));
               SchedulerProvider scheduler = SchedulerProvider.INSTANCE;
               e0.a.n ioScheduler = SchedulerProvider.io();
               e0.a.u.e.c.p subscribed = new e0.a.u.e.c.p<>(request, ioScheduler);
               ProgressEndConsumer progressEnd = new ProgressEndConsumer<>(viewModel);
               compositeDisposable.c(new e0.a.u.e.c.d<>(subscribed, progressEnd)
                       .o(new SubmitResultConsumer<>(viewModel), CreateOtpErrorLogger.INSTANCE, e0.a.u.b.a.c));
               return;
            }

            // An invalid number is published here with an empty key, unlike the "PHONE" key used
            // by kind 1.
            viewModel.resultLiveData.i(new Pair<>("", viewModel.resources.getString(R.string.invalid_phone_number)));
         }
         break;
      }
      case 1: {
         if(view != null) {
            view.setEnabled(false);
         }

         // re-enables the clicked view after three seconds
         (new Handler()).postDelayed(new EnableViewRunnable(view), 3000L);
         AppCompatEditText otpInput = (AppCompatEditText)((ForgotPasswordActivity)this.target)
                 .otpField.getValue();
         if(otpInput != null) {
            Editable text = otpInput.getText();
            if(text != null) {
               otp = text.toString();
            }
         }

         AppCompatEditText contactField = ((ForgotPasswordActivity)this.target).getContactNumberField();
         if(contactField != null) {
            Editable text = contactField.getText();
            if(text != null) {
               String value = text.toString();
               if(value != null) {
                  phoneNumber = value;
               }
            }
         }

         // Anything other than exactly four characters, or a view model not at step 2, ends
         // silently with no message.
         if(otp != null && otp.length() != 0 && otp.length() == 4) {
            ForgotPasswordViewModel current = ForgotPasswordActivity.viewModelOf((ForgotPasswordActivity)this.target);
            if(current != null && current.step == 2) {
               ForgotPasswordViewModel viewModel = ForgotPasswordActivity.viewModelOf((ForgotPasswordActivity)this.target);
               if(viewModel != null) {
                  // Same ten-digit rule as kind 0, but a wrong number is reported under the
                  // "PHONE" key.
                  if(phoneNumber.length() != 0 && Pattern.matches("^[6-9]{1}[0-9]{9}$", phoneNumber)) {
                     if(otp.length() != 0 && (otp.length() == 0 || otp.length() >= 4)) {
                        e0.a.s.a compositeDisposable = viewModel.compositeDisposable;
                        e0.a.f request = viewModel.repository.api().verifyOtp(new OTPVerifyRequest(phoneNumber, otp,
                                "FORGOT_PASSWORD"));
                        SchedulerProvider scheduler = SchedulerProvider.INSTANCE;
                        e0.a.n ioScheduler = SchedulerProvider.io();
                        // getClass() makes a null request throw NullPointerException before
                        // anything is subscribed.
                        request.getClass();
                        compositeDisposable.c(new e0.a.u.e.c.p<>(request, ioScheduler)
                                .o(new OtpResponseConsumer<>(viewModel), VerifyOtpErrorLogger.INSTANCE, e0.a.u.b.a.c));
                        return;
                     }

                     viewModel.resultLiveData.i(new Pair<>("OTP", viewModel.resources.getString(R.string.invalid_otp)));
                     return;
                  }

                  viewModel.resultLiveData.i(new Pair<>("PHONE", viewModel.resources.getString(R.string.invalid_phone_number)));
               }
            }
         }
         break;
      }
      // The sign-up screen is opened with the extra TYPE set to "SIGN_UP".
      case 2:
         ((ForgotPasswordActivity)this.target).startActivity((new Intent(((ForgotPasswordActivity)this.target).getContext(), AddConsultantActivity.class)).putExtra("TYPE", "SIGN_UP"));
         break;
      // Any other kind throws NullPointerException, since throw null throws that.
      default:
         throw null;
      }

   }
}
