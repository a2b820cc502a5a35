package unnamed;

import android.view.View;

import com.zenrilin.tmf.smart_academy.R;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfile;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.user.UserProfileSaved;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;

import app.academy.client.core.common.base.BaseActivity;
import app.academy.client.core.common.base.BaseViewModel;
import consultant.signup.accountdetails.ErrorLogObserver;
import consultant.signup.accountdetails.ProfileUpdateObserver;
import consultant.signup.accountdetails.ProfileViewModel;
import consultant.signup.accountdetails.UploadResultMapper;
import app.academy.client.core.utils.ChecksumValidator;
import app.academy.client.core.utils.rx.SchedulerProvider;

import java.util.regex.Pattern;

/**
 * Kind 0 validates and submits bank details, kind 1 opens ProfileActivity, and any other kind
 * throws NullPointerException.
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
                // Clicks do nothing until the activity has a view model.
                if (viewModel != null) {
                    String accountHolderName = AddAccountDetailsActivity.findAccountHolderNameView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String accountNumber = AddAccountDetailsActivity.findAccountNumberView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String reAccNumber = AddAccountDetailsActivity.findReAccountNumberView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String panNumber = AddAccountDetailsActivity.findPanView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String aadharNumber = AddAccountDetailsActivity.findAadharNumberView((AddAccountDetailsActivity) this.activity).getText().toString();
                    String ifscCode = AddAccountDetailsActivity.findIfscCodeView((AddAccountDetailsActivity) this.activity).getText().toString();

                    g0.l.b.l.e(accountHolderName, "accountHolderName");
                    g0.l.b.l.e(accountNumber, "accountNumber");
                    g0.l.b.l.e(reAccNumber, "reAccountNumber");
                    g0.l.b.l.e(panNumber, "panNumber");
                    g0.l.b.l.e(aadharNumber, "aadharNumber");
                    g0.l.b.l.e(ifscCode, "ifscCode");

                    boolean isValid;
                    g0.c error;
                    // Checks run in field order and stop at the first failure. A message resource
                    // of 0 with an empty key means every check passed.
                    validation:
                    {
                        // The name needs at least 3 characters. The length test already rejects an
                        // empty name.
                        if (accountHolderName.length() == 0 || accountHolderName.length() < 3) {
                            error = new g0.c<>("AccountHolderName", R.string.enter_account_holder_name);
                        } else if (!viewModel.matchesPattern(accountNumber, "[0-9]{9,18}")) {
                            error = new g0.c<>("AccountNumber", R.string.enter_valid_account_number);
                        } else if (!g0.l.b.l.a(accountNumber, reAccNumber)) {
                            error = new g0.c<>("ReAccountNumber", R.string.account_number_and_re_account_number_should_be_same);
                        } else if (!viewModel.matchesPattern(panNumber, "^([a-zA-Z]){5}([0-9]){4}([a-zA-Z]){1}?$")) {
                            error = new g0.c<>("PanNumber", R.string.enter_valid_pan_number);
                        } else {
                            // Aadhaar is optional. An empty value skips the checksum and is saved
                            // as empty.
                            boolean input = (aadharNumber.length() > 0);
                            if (input) {
                                ChecksumValidator checker = new ChecksumValidator();
                                g0.l.b.l.e(aadharNumber, "num");
                                boolean valid = true;
                                Pattern pattern = Pattern.compile("\\d{12}");
                                // Rejects anything that is not exactly 12 digits, and any number
                                // made of one repeated digit, such as "111111111111".
                                if (Pattern.compile("^(\\d)(?!\\1+$)\\d*$").matcher(aadharNumber).matches()
                                        && pattern.matcher(aadharNumber).matches()) {
                                    int n = aadharNumber.length();
                                    int[] ml = new int[n];
                                    int length = aadharNumber.length();
                                    // The patterns above leave only digit characters here, so
                                    // parseInt cannot fail.
                                    for (int i = 0; i < length; i++) {
                                        String substring = aadharNumber.substring(i, i + 1);
                                        g0.l.b.l.d(substring, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                                        ml[i] = Integer.parseInt(substring);
                                    }
                                    // Verhoeff check runs over the digits in reverse order
                                    int[] ml2 = new int[n];
                                    for (int i = 0; i < n; i++) {
                                        ml2[i] = ml[n - (i + 1)];
                                    }
                                    // now do the actual checksum calculation with permutation table
                                    int c = 0;
                                    for (int i = 0; i < n; i++) {
                                        // Position i uses permutation row i % 8, so the rows
                                        // repeat after eight digits.
                                        c = checker.multiplicationTable[c][checker.permutationTable[i % 8][ml2[i]]];
                                    }

                                    // if checksum is 0 we got a valid UID number
                                    valid = c == 0;
                                } else {
                                    valid = false;
                                }
                                if (!valid) {
                                    error = new g0.c<>("AadharNumber", R.string.enter_valid_aadhar_number);
                                    // Leaves the block at once, so the IFSC check is skipped and
                                    // the Aadhaar error is the one reported.
                                    break validation;
                                }
                            }
                            // IFSC is 4 letters then 7 letters or digits, 11 characters in all,
                            // for example "ABCD0123456".
                            if (!viewModel.matchesPattern(ifscCode, "^[A-Za-z]{4}[a-zA-Z0-9]{7}$")) {
                                error = new g0.c<>("IfscCode", R.string.enter_valid_ifsc_code);
                            } else {
                                error = new g0.c<>("", 0);
                            }
                        }
                    }
                    isValid = ((Number) error.c).intValue() == 0;

                    if (isValid) {
                        UserProfile applicantProfile = viewModel.userProfile;
                        // Entered fields are copied only when a profile is loaded. The request is
                        // still sent with whatever viewModel.userProfile holds.
                        if (applicantProfile != null) {
                            applicantProfile.setAccountHolderName(accountHolderName);
                            applicantProfile.setAccountNumber(accountNumber);
                            applicantProfile.setPan(panNumber);
                            applicantProfile.setAadhaar(aadharNumber);
                            applicantProfile.setIfsc(ifscCode);
                        }
                        UserProfileSaved userProfileSaved = new UserProfileSaved(null, null, null, viewModel.user, viewModel.userProfile, 7, null);
                        e0.a.s.a disposables = viewModel.disposables;
                        e0.a.f updateProfile =
                                viewModel.repository.api().updateProfile(userProfileSaved);
                        e0.a.n ioScheduler = SchedulerProvider.INSTANCE.getIoScheduler();
                        // The update runs on the IO scheduler and is held in the view model's
                        // disposables.
                        disposables.c(
                                new e0.a.u.e.c.g<>(new e0.a.u.e.c.p<>(updateProfile, ioScheduler),
                                        new UploadResultMapper(viewModel, userProfileSaved))
                                        .o(new ProfileUpdateObserver(viewModel), ErrorLogObserver.INSTANCE, e0.a.u.b.a.c));
                    } else {
                        g0.c result = error;
                        // Only the first failing field is posted, and no request is sent.
                        viewModel.validationErrors.i(result);
                    }
                }
                break;
            }
            case 1: {
                BaseActivity baseActivity = (AddAccountDetailsActivity) this.activity;
                BaseViewModel viewModel = (ProfileViewModel) baseActivity.getViewModel();
                if (viewModel != null) {
                    viewModel.navigationEvent.l(ProfileActivity.class);
                }
                break;
            }
            default:
                throw null;
        }
    }
}
