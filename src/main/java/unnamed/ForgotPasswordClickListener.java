/*
 * Handles ForgotPasswordActivity clicks by kind: 0 sends an OTP request for the entered phone
 * number, 1 verifies the entered OTP against that number, and 2 opens AddConsultantActivity for
 * sign-up. Kinds 0 and 1 lock the clicked view for three seconds, run the repository call on the
 * io scheduler and keep it in the view model's CompositeDisposable. Their validation failures go
 * to the view model's result LiveData as a key and message pair. Any other kind throws
 * NullPointerException.
 */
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

import app.forgotpassword.ForgotErrorLogger;
import app.forgotpassword.ForgotPasswordViewModel;
import app.forgotpassword.OtpResponseConsumer;
import app.forgotpassword.ProgressEndConsumer;
import app.forgotpassword.ProgressStartConsumer;
import app.forgotpassword.SubmitResultConsumer;
import app.forgotpassword.LogErrorConsumer;
import app.utils.EnableViewRunnable;
import app.utils.SchedulerProvider;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import kotlin.Pair;

import java.util.regex.Pattern;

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
      // Starts empty, so a missing field or null text falls through to the invalid-number message
      // instead of failing on null.
      String phoneNumber = "";
      switch(this.kind) {
      case 0: {
         if(view != null) {
            view.setEnabled(false);
         }

         // re-enables the clicked view after three seconds
         (new Handler()).postDelayed(new EnableViewRunnable(view), 3000L);
         AppCompatEditText contactField = ((ForgotPasswordActivity)this.target).getContactNumberField();
         if(contactField != null) {
            Editable text = contactField.getText();
            if(text != null) {
               phoneNumber = text.toString();
            }
         }

         ForgotPasswordViewModel viewModel = ((ForgotPasswordActivity)this.target).getViewModel();
         if(viewModel != null) {
            // A first digit from 6 to 9 followed by nine digits is required, so 9123456789 passes
            // and 0123456789 fails.
            if(phoneNumber.length() != 0 && Pattern.matches("^[6-9]{1}[0-9]{9}$", phoneNumber)) {
               CompositeDisposable compositeDisposable = viewModel.getDisposables();
               Maybe request = viewModel.getDataRepository().getRepository().requestOtp(new OTPCreateRequest(phoneNumber,
                       "FORGOT_PASSWORD"))
                       .doOnSubscribe(new ProgressStartConsumer<>(viewModel));
               Scheduler ioScheduler = SchedulerProvider.io();
               Maybe subscribed = request.subscribeOn(ioScheduler);
               ProgressEndConsumer progressEnd = new ProgressEndConsumer<>(viewModel);
               // doOnEvent runs ProgressEndConsumer on success, error or empty completion, pairing
               // with the ProgressStartConsumer that ran on subscription.
               compositeDisposable.add(subscribed.doOnEvent(progressEnd)
                       .subscribe(new SubmitResultConsumer<>(viewModel), ForgotErrorLogger.INSTANCE, Functions.EMPTY_ACTION));
               // Returning here skips the invalid-number post below, which is reached only when
               // validation fails.
               return;
            }

            // Posted with an empty key, unlike the "PHONE" and "OTP" keys used by the verify step.
            viewModel.getResultLiveData().postValue(new Pair<>("", viewModel.getResources().getString(R.string.invalid_phone_number)));
         }
         break;
      }
      case 1: {
         if(view != null) {
            view.setEnabled(false);
         }

         // re-enables the clicked view after three seconds
         (new Handler()).postDelayed(new EnableViewRunnable(view), 3000L);
         AppCompatEditText otpInput = ((ForgotPasswordActivity)this.target)
                 .getOtpField();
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

         // Only an OTP of exactly four characters in step 2 reaches the request; for example
         // "123", "12345" or any step other than 2 ends the click with nothing posted beyond the
         // button lock.
         if(otp != null && otp.length() != 0 && otp.length() == 4) {
            ForgotPasswordViewModel current = ((ForgotPasswordActivity)this.target).getViewModel();
            if(current != null && current.getStep() == 2) {
               ForgotPasswordViewModel viewModel = ((ForgotPasswordActivity)this.target).getViewModel();
               if(viewModel != null) {
                  if(phoneNumber.length() != 0 && Pattern.matches("^[6-9]{1}[0-9]{9}$", phoneNumber)) {
                     if(otp.length() != 0 && (otp.length() == 0 || otp.length() >= 4)) {
                        CompositeDisposable compositeDisposable = viewModel.getDisposables();
                        Maybe request = viewModel.getDataRepository().getRepository().verifyForgotOtp(new OTPVerifyRequest(phoneNumber, otp,
                                "FORGOT_PASSWORD"));
                        Scheduler ioScheduler = SchedulerProvider.io();
                        request.getClass();
                        // OtpResponseConsumer receives the verification result on the io thread,
                        // since no observeOn is applied; no progress callbacks are attached here,
                        // unlike kind 0.
                        compositeDisposable.add(request.subscribeOn(ioScheduler)
                                .subscribe(new OtpResponseConsumer<>(viewModel), LogErrorConsumer.INSTANCE, Functions.EMPTY_ACTION));
                        return;
                     }

                     viewModel.getResultLiveData().postValue(new Pair<>("OTP", viewModel.getResources().getString(R.string.invalid_otp)));
                     return;
                  }

                  // A bad phone number at this step is reported under the "PHONE" key, and the
                  // request is not sent.
                  viewModel.getResultLiveData().postValue(new Pair<>("PHONE", viewModel.getResources().getString(R.string.invalid_phone_number)));
               }
            }
         }
         break;
      }
      case 2:
         ((ForgotPasswordActivity)this.target).startActivity((new Intent(((ForgotPasswordActivity)this.target).getContext(), AddConsultantActivity.class)).putExtra("TYPE", "SIGN_UP"));
         break;
      default:
         throw null;
      }

   }
}
