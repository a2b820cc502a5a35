/*
 * Handles three buttons on the login screen, chosen by kind: sending a login request, opening
 * sign-up and opening password recovery. The login path reads the two fields and rejects blank
 * input with a message. Otherwise it runs the repository login through the view model's loading,
 * end-state and response consumers and keeps the subscription in the view model's disposables.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity;

import app.ui.base.BaseActivity;
import app.login.listeners.EndStateConsumer;
import app.login.listeners.ErrorLogConsumer;
import app.login.listeners.ErrorToResponseMapper;
import app.login.listeners.LoadingConsumer;
import app.login.listeners.LoginResponseConsumer;
import app.login.listeners.LoginViewModel;
import app.utils.SchedulerProvider;
import com.zenrilin.tmf.smart_academy.repository.network_responses.login.UserResponse;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public LoginClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                BaseActivity baseActivity = (LoginActivity) activity;
                LoginViewModel viewModel = (LoginViewModel) baseActivity.getViewModel();
                // A null view model leaves the click with no effect.
                if (viewModel != null) {
                    String username = String.valueOf(((LoginActivity) this.activity).getUsernameField().getText());
                    String password = String.valueOf(((LoginActivity) this.activity).getPasswordField().getText());

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(username, "username");
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(password, "password");
                    // isBlank treats whitespace-only text as empty, so "   " in either field posts
                    // the message instead of sending a request.
                    if (!kotlin.text.StringsKt.isBlank(username) && !kotlin.text.StringsKt.isBlank(password)) {
                        io.reactivex.disposables.CompositeDisposable disposables = viewModel.getDisposables();
                        io.reactivex.Maybe<UserResponse> loginRequest = viewModel.getDataRepository().getRepository().login(username, password, 4)
                                .doOnSubscribe(new LoadingConsumer(viewModel));
                        // onErrorReturn comes before doOnEvent, so ErrorToResponseMapper turns a
                        // failed request into a UserResponse; EndStateConsumer and
                        // LoginResponseConsumer then both see that value instead of the error.
                        disposables.add(
                                loginRequest
                                        .subscribeOn(SchedulerProvider.io())
                                        .onErrorReturn(ErrorToResponseMapper.INSTANCE)
                                        .doOnEvent(new EndStateConsumer(viewModel))
                                        .subscribe(new LoginResponseConsumer(viewModel), ErrorLogConsumer.INSTANCE));
                    } else {
                        // postValue lets this message be set from any thread.
                        viewModel.getMessage().postValue("username, password cannot be empty");
                    }
                }
                break;
            }
            case 1: {
                Intent intent = new Intent(((LoginActivity) this.activity).getContext(), AddConsultantActivity.class);
                // The consultant screen is opened with the TYPE extra set to SIGN_UP.
                intent.putExtra("TYPE", "SIGN_UP");
                ((LoginActivity) this.activity).startActivity(intent);
                break;
            }
            case 2: {
                ((LoginActivity) this.activity).startActivity(new Intent(((LoginActivity) this.activity).getContext(), ForgotPasswordActivity.class));
                break;
            }
            default:
                // Any other kind throws a NullPointerException through throw null.
                throw null;
        }
    }
}
