/*
 * Reacts to LiveData values for the add-consultant screen, with kind choosing the handling: 0
 * shows a message resource as a toast, 1 adjusts the OTP views for a sign-up step, and 2 starts or
 * stops the OTP phase. Every case reaches the screen through the activity field, which must be an
 * AddConsultantActivity. Starting the OTP phase runs a per-second countdown whose subscription
 * lives in the activity's composite disposable. Leaving the phase clears that composite.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;

import app.consultant.signup.AddConsultantViewModel;
import app.consultant.signup.CountdownFormatter;
import app.consultant.signup.CountdownTextConsumer;
import app.consultant.signup.ShowLayoutConsumer;
import app.utils.ToastHolder;
import app.utils.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Each kind casts the value to Integer, so a non-Integer value throws ClassCastException whatever
 * T is.
 */
public final class ConsultantStateObserver<T> implements Observer<T> {
    public final int kind;
    public final Object activity;

    public ConsultantStateObserver(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                Integer messageRes = (Integer) value;
                Context context = ((AddConsultantActivity) this.activity).getContext();
                try {
                    // Any earlier toast held in ToastHolder is cancelled first so messages do not
                    // queue, and exceptions from cancelling are ignored.
                    Toast previous = ToastHolder.INSTANCE.getToast();
                    if (previous != null) {
                        previous.cancel();
                    }
                } catch (Exception ignored) {
                }
                // A null context or resource leaves the old toast cancelled and shows nothing;
                // otherwise the new toast is stored in ToastHolder before it is shown, so the next
                // message can cancel it.
                if (context != null && messageRes != null) {
                    ToastHolder.INSTANCE.setToast(Toast.makeText(context, messageRes, Toast.LENGTH_SHORT));
                    Toast toast = ToastHolder.INSTANCE.getToast();
                    if (toast != null) {
                        toast.show();
                    }
                }
                return;
            }
            case 1: {
                Integer state = (Integer) value;
                if (state != null) {
                    // A null value, or any step other than the three constants, is ignored.
                    switch (state) {
                        // Going back to the details step clears any typed OTP and shows the submit
                        // view again.
                        case AddConsultantViewModel.STEP_DETAILS: {
                            EditText verifyOtpField = ((AddConsultantActivity) this.activity).getVerifyOtpField();
                            if (verifyOtpField != null) {
                                verifyOtpField.setText("");
                            }
                            TextView submitOtpView = ((AddConsultantActivity) this.activity).getSubmitOtpView();
                            if (submitOtpView != null) {
                                submitOtpView.setVisibility(View.VISIBLE);
                            }
                            return;
                        }
                        case AddConsultantViewModel.STEP_OTP:
                            return;
                        // Registering hides the OTP layout and both OTP buttons.
                        case AddConsultantViewModel.STEP_REGISTER: {
                            AddConsultantActivity addConsultantActivity = (AddConsultantActivity) this.activity;
                            LinearLayout otpLayout = addConsultantActivity.getOtpLayout();
                            if (otpLayout != null) {
                                otpLayout.setVisibility(View.GONE);
                            }
                            TextView submitOtpView = ((AddConsultantActivity) this.activity).getSubmitOtpView();
                            if (submitOtpView != null) {
                                submitOtpView.setVisibility(View.GONE);
                            }
                            TextView verifyOtp = ((AddConsultantActivity) this.activity).getVerifyOtpView();
                            if (verifyOtp != null) {
                                verifyOtp.setVisibility(View.GONE);
                            }
                            return;
                        }
                    }
                }
                return;
            }
            case 2: {
                Integer state = (Integer) value;
                // Only the value 1 starts the OTP phase; null and every other value take the else
                // branch.
                boolean started = state != null && state == 1;
                if (started) {
                    AddConsultantActivity addConsultantActivity = (AddConsultantActivity) this.activity;
                    TextView textView = addConsultantActivity.getVerifyOtpView();
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    TextView timerView = ((AddConsultantActivity) this.activity).getTimerView();
                    // A visible timer view is taken to mean a countdown is already running, so a
                    // repeated 1 does not start a second one; a missing timer view still starts
                    // it.
                    if (timerView == null || timerView.getVisibility() != View.VISIBLE) {
                        // The same 299 is given to take and to CountdownFormatter; change both
                        // together.
                        Observable<String> countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                                .doOnSubscribe(
                                        new ShowLayoutConsumer<>(((AddConsultantActivity) this.activity)))
                                        .take(299L)
                                        .subscribeOn(Schedulers.computation())
                                .map(new CountdownFormatter(299))
                                .observeOn(SchedulerProvider.ui());
                        // interval emits at once and then every second on the computation
                        // scheduler, take keeps ticks 0 to 298 (the last arrives about 298 seconds
                        // after subscribing), and results are observed on the UI scheduler.
                        Disposable countdownObserver = countdown.subscribe(
                                new CountdownTextConsumer<>(((AddConsultantActivity) this.activity)));
                        ((AddConsultantActivity) this.activity).getCompositeDisposable().add(countdownObserver);
                    }
                    EditText verifyOtpField = ((AddConsultantActivity) this.activity).getVerifyOtpField();
                    if (null != verifyOtpField) {
                        verifyOtpField.requestFocus();
                    }
                } else {
                    // Leaving the phase hides the verify view, then clear() disposes every
                    // subscription in the activity's composite, not only the countdown, before
                    // hideOtpViews runs.
                    TextView verifyOtp = ((AddConsultantActivity) this.activity).getVerifyOtpView();
                    if (verifyOtp != null) {
                        verifyOtp.setVisibility(View.GONE);
                    }
                    ((AddConsultantActivity) this.activity).getCompositeDisposable().clear();
                    ((AddConsultantActivity) this.activity).hideOtpViews();
                }
                return;
            }
            default:
                // Any other kind throws a NullPointerException through throw null.
                throw null;
        }
    }
}
