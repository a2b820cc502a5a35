package unnamed;

import android.os.Handler;
import android.view.View;

import com.zenrilin.tmf.smart_academy.R;
import com.zenrilin.tmf.smart_academy.di.repository.roomdb.lead.LeadEntity;
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity;

import app.lead.addform.listeners.LeadErrorLogger;
import app.lead.addform.listeners.LeadFormViewModel;
import app.mobile.client.core.ui.lead.addform.LeadRequestMapper;
import app.lead.addform.listeners.LoadErrorLogger;
import app.mobile.client.core.ui.lead.addform.LoadStartConsumer;
import app.lead.addform.listeners.NetworkStatusConsumer;
import app.lead.addform.listeners.UpdateLeadConsumer;
import app.utils.EnableViewRunnable;
import app.mobile.client.core.utils.scheduler.SchedulerProvider;
import app.locale.LoadState;
import kotlin.Pair;

import java.util.regex.Pattern;

/**
 * Click handler for AddLeadFormActivity. implMethodId 0 validates name and phone and submits them
 * through the API, 1 saves the lead the activity builds, and other values throw
 * NullPointerException.
 */
public final class AddLeadClickListener implements View.OnClickListener {
   public final int implMethodId;
   public final Object target;

   public AddLeadClickListener(int implMethodId, Object target) {
      this.implMethodId = implMethodId;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      boolean invalid = false;
      LeadFormViewModel model;
      switch(this.implMethodId) {
      case 0:
         model = AddLeadFormActivity.getViewModel((AddLeadFormActivity)this.target);
         if(model != null) {
            String name = AddLeadFormActivity.getNameInput((AddLeadFormActivity)this.target).getText().toString();
            String phoneNumber = ((AddLeadFormActivity)this.target).getContactNumberInput().getText().toString();
            // LOADING is set before validation, so every invalid path must set END again or the
            // loading state stays on.
            model.loading.i(LoadState.LOADING);
            // Checks stop at the first failure, so an empty name is reported even when the phone
            // is also bad.
            if(name.length() == 0) {
               model.fieldError.i(new Pair<>("FIRST_NAME", R.string.enter_valid_name));
               invalid = true;
            } else if(phoneNumber.length() == 0) {
               model.fieldError.i(new Pair<>("PHONE_NUMBER", R.string.invalid_phone_number));
               invalid = true;
            } else if(!Pattern.matches("^[6-9]{1}[0-9]{9}$", phoneNumber)) {
               model.fieldError.i(new Pair<>("PHONE_NUMBER", R.string.invalid_phone_number));
               invalid = true;
            }

            if(invalid) {
               model.loading.i(LoadState.END);
            } else {
               e0.a.s.a compositeDisposable = model.compositeDisposable;
               e0.a.f request = model.repository.api().createLead(name, phoneNumber);
               SchedulerProvider scheduler = SchedulerProvider.INSTANCE;
               e0.a.n ioScheduler = SchedulerProvider.io();
               // getClass() makes a null request throw NullPointerException before subscription.
               request.getClass();
               compositeDisposable.c(new e0.a.u.e.c.p<>(request, ioScheduler).o(new NetworkStatusConsumer<>(model), LoadErrorLogger.INSTANCE, e0.a.u.b.a.c));
            }
         }
         break;
      case 1:
         // Disabled for three seconds so repeat taps cannot submit the same lead again.
         if(view != null) {
            view.setEnabled(false);
         }

         // re-enables the clicked view after three seconds
         (new Handler()).postDelayed(new EnableViewRunnable(view), 3000L);
         // The entity is built on every tap, even when the view model turns out to be null.
         LeadEntity newLead = ((AddLeadFormActivity)this.target).buildLeadEntity();
         model = AddLeadFormActivity.getViewModel((AddLeadFormActivity)this.target);
         if(model != null) {
            e0.a.s.a composite = model.compositeDisposable;
            LeadRequestMapper mapper = new LeadRequestMapper<>(newLead);
            e0.a.u.e.e.h fromCallable = new e0.a.u.e.e.h<>(mapper);
            LoadStartConsumer loadStart = new LoadStartConsumer<>(model);
            e0.a.u.e.e.c withLoadStart = new e0.a.u.e.e.c<>(fromCallable, loadStart);
            SchedulerProvider scheduler = SchedulerProvider.INSTANCE;
            e0.a.n ioScheduler = SchedulerProvider.io();
            UpdateLeadConsumer onSuccess = new UpdateLeadConsumer<>(model, newLead);
            LeadErrorLogger onError = LeadErrorLogger.INSTANCE;
            e0.a.u.d.e lambdaObserver = new e0.a.u.d.e<>(onSuccess, onError);
            // subscribes on the io scheduler; the observer is kept as the disposable
            try {
               e0.a.u.e.e.l.a subscribeOnObserver = new e0.a.u.e.e.l.a<>(lambdaObserver, withLoadStart);
               // The observer receives subscribeOnObserver before any work is scheduled on
               // ioScheduler.
               lambdaObserver.c(subscribeOnObserver);
               e0.a.s.b schedulerDisposable = ioScheduler.b(subscribeOnObserver);
               e0.a.u.a.b.d(subscribeOnObserver.c, schedulerDisposable);
            } catch (NullPointerException error) {
               throw error;
            } catch (Throwable error) {
               j.f.a.a.i.j(error);
               NullPointerException failure = new NullPointerException("subscribeActual failed");
               failure.initCause(error);
               throw failure;
            }

            // Reached only when subscribing did not throw, so a failed subscription is never added
            // to composite.
            composite.c(lambdaObserver);
         }
         break;
      default:
         throw null;
      }

   }
}
