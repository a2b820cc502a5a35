/*
 * Handles the two buttons of AddLeadFormActivity. Kind 0 reads name and phone, posts LOADING and
 * validates them. It then either posts one field error followed by END, or asks the repository
 * whether the lead is a duplicate and hands the answer to NetworkStatusConsumer. Kind 1 locks the
 * button for three seconds, builds a LeadEntity from the form and sends it through a deferred
 * Observable; subscribing starts the loading state, and the result goes to UpdateLeadConsumer.
 * Both keep their subscriptions in the view model's CompositeDisposable, so clearing it cancels
 * the pending work.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.zenrilin.tmf.smart_academy.R;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity;

import app.lead.addform.listeners.LeadErrorLogger;
import app.lead.addform.listeners.LeadFormViewModel;
import app.lead.addform.listeners.LeadRequestMapper;
import app.profile.observers.LoadErrorLogger;
import app.lead.addform.listeners.LoadStartConsumer;
import app.lead.addform.listeners.NetworkStatusConsumer;
import app.lead.addform.listeners.UpdateLeadConsumer;
import app.utils.EnableViewRunnable;
import app.utils.SchedulerProvider;
import app.locale.LoadState;
import app.data.local.UserCheckStatus;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import kotlin.Pair;

import java.util.regex.Pattern;

/**
 * Click handler for AddLeadFormActivity. Kind 0 validates name and phone and submits them
 * through the API, 1 saves the lead the activity builds, and other values throw
 * NullPointerException.
 */
public final class AddLeadClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public AddLeadClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      // Set by whichever validation check fails; the checks are exclusive, so at most one field
      // error is posted per click.
      boolean invalid = false;
      LeadFormViewModel model;
      switch(this.kind) {
      case 0:
         model = ((AddLeadFormActivity)this.target).getViewModel();
         if(model != null) {
            String name = ((AddLeadFormActivity)this.target).getNameInput().getText().toString();
            String phoneNumber = ((AddLeadFormActivity)this.target).getContactNumberInput().getText().toString();
            // LOADING is posted before validation, so a failed check must post END below to close
            // it.
            model.getLoadingState().postValue(LoadState.LOADING);
            if(name.length() == 0) {
               model.fieldError.postValue(new Pair<>("FIRST_NAME", R.string.enter_valid_name));
               invalid = true;
            } else if(phoneNumber.length() == 0) {
               model.fieldError.postValue(new Pair<>("PHONE_NUMBER", R.string.invalid_phone_number));
               invalid = true;
            } else if(!Pattern.matches("^[6-9]{1}[0-9]{9}$", phoneNumber)) {
               model.fieldError.postValue(new Pair<>("PHONE_NUMBER", R.string.invalid_phone_number));
               invalid = true;
            }

            if(invalid) {
               model.getLoadingState().postValue(LoadState.END);
            } else {
               CompositeDisposable compositeDisposable = model.getDisposables();
               Maybe<UserCheckStatus> request = model.getDataRepository().getRepository().checkDuplicateLead(name, phoneNumber);
               Scheduler ioScheduler = SchedulerProvider.io();
               request.getClass();
               // No observeOn is applied, so NetworkStatusConsumer and LoadErrorLogger run on the
               // io thread; the empty action covers a Maybe that completes without a value.
               compositeDisposable.add(request.subscribeOn(ioScheduler).subscribe(new NetworkStatusConsumer<>(model), LoadErrorLogger.INSTANCE, Functions.EMPTY_ACTION));
            }
         }
         break;
      case 1:
         if(view != null) {
            // The button is disabled before the form is read, so even a null view model leaves it
            // locked until the delayed runnable restores it.
            view.setEnabled(false);
         }

         // re-enables the clicked view after three seconds
         (new Handler()).postDelayed(new EnableViewRunnable(view), 3000L);
         LeadEntity newLead = ((AddLeadFormActivity)this.target).generateTempFormData();
         model = ((AddLeadFormActivity)this.target).getViewModel();
         if(model != null) {
            CompositeDisposable composite = model.getDisposables();
            LeadRequestMapper<LeadEntity> mapper = new LeadRequestMapper<>(newLead);
            // fromCallable defers running the mapper until subscription, which subscribeOn moves
            // to the io scheduler.
            Observable<LeadEntity> fromCallable = Observable.fromCallable(mapper);
            LoadStartConsumer<LeadEntity> loadStart = new LoadStartConsumer<>(model);
            Observable<LeadEntity> withLoadStart = fromCallable.doOnSubscribe(loadStart);
            Scheduler ioScheduler = SchedulerProvider.io();
            UpdateLeadConsumer<LeadEntity> onSuccess = new UpdateLeadConsumer<>(model, newLead);
            LeadErrorLogger onError = LeadErrorLogger.INSTANCE;
            // subscribes on the io scheduler; the observer is kept as the disposable
            Disposable lambdaObserver = withLoadStart.subscribeOn(ioScheduler).subscribe(onSuccess, onError);

            composite.add(lambdaObserver);
         }
         break;
      default:
         throw null;
      }

   }
}
