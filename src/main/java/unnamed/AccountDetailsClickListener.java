/*
 * Handles two buttons on the account-details sign-up screen, chosen by kind: one checks and
 * submits the bank and identity fields, the other skips them. The submit path reads six text
 * fields from the activity and runs them through a fixed order of checks. It then either posts the
 * first failure to the view model's validation errors or sends the data on. Valid data goes to a
 * sign-up request when the view model holds both creation objects, and to a profile save
 * otherwise. Either request's subscription is added to the view model's disposables.
 */
package unnamed;

import android.view.View;

import com.zenrilin.tmf.smart_academy.R;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfile;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;

import app.ui.base.BaseActivity;
import app.ui.base.BaseViewModel;
import consultant.signup.accountdetails.ErrorLogObserver;
import consultant.signup.accountdetails.ProfileUpdateObserver;
import consultant.signup.accountdetails.ProfileViewModel;
import consultant.signup.accountdetails.SignUpResultObserver;
import com.zenrilin.tmf.smart_academy.repository.network_post_request.consultant.UserProfileCreate;
import consultant.signup.accountdetails.UploadResultMapper;
import app.academy.client.core.utils.ChecksumValidator;
import app.utils.SchedulerProvider;

import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import com.zenrilin.tmf.smart_academy.di.network.NetworkWrapper;

import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * The kind picks the behaviour in onClick, and activity must be an AddAccountDetailsActivity for
 * both kinds, since each case casts it.
 */
public final class AccountDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public AccountDetailsClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                BaseActivity baseActivity = (AddAccountDetailsActivity) this.activity;
                ProfileViewModel viewModel = (ProfileViewModel) baseActivity.getViewModel();
                // A null view model leaves the click with no effect.
                if (viewModel != null) {
                    String accountHolderName = AddAccountDetailsActivity.findAccountHolderNameView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String accountNumber = AddAccountDetailsActivity.findAccountNumberView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String reAccNumber = AddAccountDetailsActivity.findReAccountNumberView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String panNumber = AddAccountDetailsActivity.findPanView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String aadharNumber = AddAccountDetailsActivity.findAadharNumberView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String ifscCode = AddAccountDetailsActivity.findIfscCodeView((AddAccountDetailsActivity) this.activity).getText().toString();

                    Intrinsics.checkNotNullParameter(accountHolderName, "accountHolderName");
                    Intrinsics.checkNotNullParameter(accountNumber, "accountNumber");
                    Intrinsics.checkNotNullParameter(reAccNumber, "reAccountNumber");
                    Intrinsics.checkNotNullParameter(panNumber, "panNumber");
                    Intrinsics.checkNotNullParameter(aadharNumber, "aadharNumber");
                    Intrinsics.checkNotNullParameter(ifscCode, "ifscCode");

                    boolean isValid;
                    Pair<String, Integer> error;
                    // Each check runs only if every check before it passed, so the first failing
                    // field sets error and later fields are never examined; a fully passing run
                    // ends with the pair ("", 0).
                    validation:
                    {
                        // A name of fewer than three characters fails; for example "Al" gives the
                        // AccountHolderName error.
                        if (accountHolderName.length() == 0 || accountHolderName.length() < 3) {
                            error = new Pair<>("AccountHolderName", R.string.enter_account_holder_name);
                        } else if (!viewModel.matchesPattern(accountNumber, "[0-9]{9,18}")) {
                            // The pattern asks for 9 to 18 digits, so "12345678", with eight, ends
                            // up here.
                            error = new Pair<>("AccountNumber", R.string.enter_valid_account_number);
                        } else if (!Intrinsics.areEqual(accountNumber, reAccNumber)) {
                            // The repeated number is compared only after the first one passes the
                            // digit pattern, and the comparison is exact string equality, so a
                            // trailing space in either field gives this error.
                            error = new Pair<>("ReAccountNumber", R.string.account_number_and_re_account_number_should_be_same);
                        } else if (!viewModel.matchesPattern(panNumber, "^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                            // The pattern asks for five letters, four digits and one letter, in
                            // either case, for example "ABCDE1234F"; the ? after {1} makes that
                            // quantifier reluctant without making the last letter optional.
                            error = new Pair<>("PanNumber", R.string.enter_valid_pan_number);
                        } else {
                            // An empty Aadhaar field skips this block entirely, so the number is
                            // optional, but any value entered must pass every check below.
                            boolean input = (aadharNumber.length() > 0);
                            if (input) {
                                ChecksumValidator checker = new ChecksumValidator();
                                Intrinsics.checkNotNullParameter(aadharNumber, "num");
                                boolean valid = true;
                                Pattern pattern = Pattern.compile("\\d{12}");
                                // The first pattern rejects input where every digit repeats the
                                // first one, such as twelve 1s; the second demands exactly twelve
                                // digits, so "12345" and "12345678901a" are both refused before
                                // any arithmetic.
                                if (Pattern.compile("^(\\d)(?!\\1+$)\\d*$").matcher(aadharNumber).matches()
                                        && pattern.matcher(aadharNumber).matches()) {
                                    int n = aadharNumber.length();
                                    int[] digits = new int[n];
                                    int length = aadharNumber.length();
                                    for (int i = 0; i < length; i++) {
                                        String substring = aadharNumber.substring(i, i + 1);
                                        Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                                        // Each character becomes one int digit; the patterns above
                                        // guarantee that it parses.
                                        digits[i] = Integer.parseInt(substring);
                                    }
                                    // Verhoeff check runs over the digits in reverse order
                                    int[] reversedDigits = new int[n];
                                    for (int i = 0; i < n; i++) {
                                        reversedDigits[i] = digits[n - (i + 1)];
                                    }
                                    // now do the actual checksum calculation with permutation table
                                    int checksum = 0;
                                    for (int i = 0; i < n; i++) {
                                        // The permutation row cycles with period eight through i %
                                        // 8, and each step feeds the running checksum and the
                                        // permuted digit into the multiplication table.
                                        checksum = checker.multiplicationTable[checksum][checker.permutationTable[i % 8][reversedDigits[i]]];
                                    }

                                    // if checksum is 0 we got a valid UID number
                                    valid = checksum == 0;
                                } else {
                                    valid = false;
                                }
                                // A failed number breaks out of the labelled block straight to the
                                // isValid test, so the IFSC check never runs.
                                if (!valid) {
                                    error = new Pair<>("AadharNumber", R.string.enter_valid_aadhar_number);
                                    break validation;
                                }
                            }
                            // The IFSC pattern asks for four letters followed by seven letters or
                            // digits, eleven characters in all.
                            if (!viewModel.matchesPattern(ifscCode, "^[A-Za-z]{4}[a-zA-Z0-9]{7}$")) {
                                error = new Pair<>("IfscCode", R.string.enter_valid_ifsc_code);
                            } else {
                                error = new Pair<>("", 0);
                            }
                        }
                    }
                    // Only the success pair carries 0 as its second value; every failure pair
                    // carries a string resource id.
                    isValid = error.getSecond().intValue() == 0;

                    if (isValid) {
                        UserProfileCreate created = viewModel.getUserProfileCreate();
                        // A sign-up handed on by the form is registered with these details.
                        if (viewModel.getUserCreate() != null && created != null) {
                            created.setAccountHolderName(accountHolderName);
                            created.setAccountNumber(accountNumber);
                            created.setPan(panNumber);
                            created.setAadhaar(aadharNumber);
                            created.setIfsc(ifscCode);
                            signUp(viewModel);
                            // Leaving the switch here skips the profile save below.
                            break;
                        }
                        // Without a pending sign-up the details are copied onto the stored
                        // profile; if that profile is null nothing is copied, and the save still
                        // runs with a null profile.
                        UserProfile applicantProfile = viewModel.getUserProfile();
                        if (applicantProfile != null) {
                            applicantProfile.setAccountHolderName(accountHolderName);
                            applicantProfile.setAccountNumber(accountNumber);
                            applicantProfile.setPan(panNumber);
                            applicantProfile.setAadhaar(aadharNumber);
                            applicantProfile.setIfsc(ifscCode);
                        }
                        // The record wraps the user and the profile just updated; its other three
                        // arguments are fixed values.
                        UserProfileSaved userProfileSaved = new UserProfileSaved(null, 2, "", viewModel.getUser(), viewModel.getUserProfile());
                        CompositeDisposable disposables = viewModel.getDisposables();
                        Maybe<NetworkWrapper<Object>> updateProfile =
                                viewModel.getDataRepository().getRepository().saveUserProfile(userProfileSaved);
                        Scheduler ioScheduler = SchedulerProvider.io();
                        // The save is subscribed on the IO scheduler, and its result goes through
                        // UploadResultMapper with the same record, then to ProfileUpdateObserver,
                        // with errors going to ErrorLogObserver.
                        disposables.add(
                                updateProfile.subscribeOn(ioScheduler)
                                        .flatMap(new UploadResultMapper(viewModel, userProfileSaved))
                                        .subscribe(new ProfileUpdateObserver(viewModel), ErrorLogObserver.INSTANCE));
                    } else {
                        // Observers of the validation errors receive the failing field key and its
                        // message resource, for example ("IfscCode", enter_valid_ifsc_code).
                        viewModel.getValidationErrors().postValue(error);
                    }
                }
                break;
            }
            case 1: {
                BaseActivity baseActivity = (AddAccountDetailsActivity) this.activity;
                BaseViewModel viewModel = (ProfileViewModel) baseActivity.getViewModel();
                // Skipping the details of a sign-up registers it without them.
                if (viewModel != null && ((ProfileViewModel) viewModel).getUserCreate() != null) {
                    signUp((ProfileViewModel) viewModel);
                } else if (viewModel != null) {
                    // Without a pending sign-up, ProfileActivity becomes the target class value
                    // for that value's observers.
                    viewModel.getTargetClass().setValue(ProfileActivity.class);
                }
                break;
            }
            // Any other kind throws a NullPointerException through throw null.
            default:
                throw null;
        }
    }

    /**
     * Sends both creation objects from the view model to createUser, subscribing on the IO
     * scheduler and observing on the UI scheduler, so SignUpResultObserver, built with the
     * activity, gets the result there. From the skip button the profile-create object is passed
     * unchecked and may be null.
     */
    private void signUp(ProfileViewModel viewModel) {
        viewModel.getDisposables().add(viewModel.getDataRepository().getRepository()
                .createUser(viewModel.getUserCreate(), viewModel.getUserProfileCreate())
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.ui())
                .subscribe(new SignUpResultObserver((AddAccountDetailsActivity) this.activity), ErrorLogObserver.INSTANCE));
    }
}
