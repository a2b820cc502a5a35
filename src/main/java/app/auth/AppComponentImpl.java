/*
 * Builds the app's dependency graph from one Application: its context yields the database, shared
 * preferences and resources, while an HTTP client holder yields Gson and an API service that, with
 * the database, back a remote repository. Local and remote repositories feed the session manager,
 * which getSessionManager exposes and each screen injector passes, with resources, to a
 * ViewModelModule to set the screen's defaultViewModelFactory. initialize must run before
 * initialize2, since resources are built from the context made first. injectAppController gives
 * the app's dispatching injector a class-keyed map of 25 injector factory providers, and nested
 * injectors read the component's shared providers each time they inject.
 */
package app.auth;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.zenrilin.tmf.smart_academy.AppController;
import com.zenrilin.tmf.smart_academy.di.repository.AppDb;
import com.zenrilin.tmf.smart_academy.presentation.change_password.ChangePasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant.list.ConsultantListViewActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.AddConsultantActivity;
import com.zenrilin.tmf.smart_academy.presentation.consultant_signup.add_account_details.AddAccountDetailsActivity;
import com.zenrilin.tmf.smart_academy.presentation.dashboard.DashboardActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.ForgotPasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.forgot_password.new_password.NewPasswordActivity;
import com.zenrilin.tmf.smart_academy.presentation.incentive.IncentiveActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.add_lead.AddLeadFormActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.consultant_referrals.ConsultantReferralActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.ConsultantAllLeadListActivity;
import com.zenrilin.tmf.smart_academy.presentation.lead.lead_status.LeadStatusActivity;
import com.zenrilin.tmf.smart_academy.presentation.login.LoginActivity;
import com.zenrilin.tmf.smart_academy.presentation.notifications.NotificationActivity;
import com.zenrilin.tmf.smart_academy.presentation.notifications.notification_view.NotificationViewActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.ProfileActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.edit_profile.EditProfileActivity;
import com.zenrilin.tmf.smart_academy.presentation.profile.help.HelpActivity;
import com.zenrilin.tmf.smart_academy.presentation.splash_screen.SplashScreenActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DaggerCollections;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import app.lead.ViewModelModule;
import app.di.network.ApiService;
import app.di.network.ApiServiceProvider;
import app.di.network.GsonProvider;
import app.di.network.HttpClientHolder;
import app.auth.session.WorkSessionManagerProvider;
import app.auth.session.SessionController;
import app.auth.session.WorkSessionManager;
import app.data.local.ApiRepository;
import app.data.local.LocalRepositoryProvider;
import app.data.local.RemoteRepositoryProvider;
import app.data.local.UserPreferences;
import app.lead.list.LeadListFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Every provider field is public and is assigned once, during construction; nothing in this class
 * reassigns them afterwards. The nested factory and injector classes are inner classes, so they
 * read these fields through the enclosing instance at the moment they run rather than keeping
 * their own copies.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Wraps the Application given to the builder; InstanceFactory hands back that same object from
     * every get().
     */
    public Provider<Application> applicationProvider;

    /**
     * Built from appModule and the application provider; the database, preferences and resources
     * providers all take it as an argument, so it has to be assigned before any of them is
     * constructed.
     */
    public Provider<Context> contextProvider;

    /**
     * Always a DoubleCheck once initialize finishes, so the first get() creates the database and
     * later calls return that one instance; both repository providers and the screens that receive
     * a database are handed this same provider.
     */
    public Provider<AppDb> appDbProvider;

    /**
     * Cached the same way as the database; the local repository provider receives this same
     * wrapped provider, not the unwrapped PreferencesProvider.
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Holds the LocalRepositoryProvider built from the cached database and preferences providers;
     * it is stored as constructed and passed on to WorkSessionManagerProvider.
     */
    public Provider<UserPreferences> repositoryProvider;

    /**
     * Built from the HTTP client holder and cached; the same wrapped provider is handed to both
     * ApiServiceProvider and RemoteRepositoryProvider.
     */
    public Provider<Gson> gsonProvider;

    /**
     * Built from the HTTP client holder and the cached Gson provider, then cached itself, so one
     * API service object serves the whole component.
     */
    public Provider<ApiService> apiServiceProvider;

    /**
     * Holds the RemoteRepositoryProvider that combines the API service, Gson and database
     * providers; like the local repository provider it is stored as constructed.
     */
    public Provider<ApiRepository> sessionRepositoryProvider;

    public Provider<WorkSessionManager> useCaseProvider;

    /**
     * The session manager source for getSessionManager and for every injector; whichever branch of
     * the check at construction runs, the value stored here is a DoubleCheck.
     */
    public Provider<SessionController> sessionManagerProvider;

    /**
     * The only injector factory provider assigned in initialize; the other 24 are assigned in
     * initialize2. All 25 are typed Provider<Object> and become the values of the map that
     * activityInjectors() builds.
     */
    public Provider<Object> splashScreenInjectorFactory;

    /**
     * Like the factory providers below it, constructed with the component itself and stored as is;
     * activityInjectors() puts it under LoginActivity.class.
     */
    public Provider<Object> loginInjectorFactory;

    public Provider<Object> dashboardInjectorFactory;

    public Provider<Object> addConsultantInjectorFactory;

    public Provider<Object> addAccountDetailsInjectorFactory;

    public Provider<Object> addLeadFormInjectorFactory;

    public Provider<Object> leadStatusInjectorFactory;

    /**
     * Keyed by the LeadListFragment in app.lead.list, a fragment rather than an activity, yet it
     * goes into the same map as the activity factories.
     */
    public Provider<Object> leadListInjectorFactory;

    public Provider<Object> consultantListViewInjectorFactory;

    public Provider<Object> profileInjectorFactory;

    public Provider<Object> helpInjectorFactory;

    /**
     * Keyed in activityInjectors() by app.lead.list2.LeadListFragment; the map key, not the field
     * name, decides which screen type it serves.
     */
    public Provider<Object> feedbackInjectorFactory;

    public Provider<Object> consultantProfileInjectorFactory;

    /**
     * Keyed by app.leads.ui.LeadListFragment, the fourth distinct class with the simple name
     * LeadListFragment in the map.
     */
    public Provider<Object> consultantListItemInjectorFactory;

    public Provider<Object> editProfileInjectorFactory;

    public Provider<Object> incentiveInjectorFactory;

    public Provider<Object> changePasswordInjectorFactory;

    public Provider<Object> forgotPasswordInjectorFactory;

    public Provider<Object> consultantAllLeadInjectorFactory;

    public Provider<Object> consultantReferralInjectorFactory;

    public Provider<Object> newPasswordInjectorFactory;

    public Provider<Object> notificationInjectorFactory;

    /**
     * Keyed by app.notifications.list.NotificationListFragment; the next field is keyed by the
     * list2 class that has the same simple name.
     */
    public Provider<Object> notificationDetailInjectorFactory;

    public Provider<Object> notificationItemInjectorFactory;

    /**
     * Last value in the map's insertion order, keyed by NotificationViewActivity.
     */
    public Provider<Object> notificationViewInjectorFactory;

    /**
     * Assigned last in initialize2 and cached; every injector calls its get() on each injection,
     * so all screens of one component share one Resources object.
     */
    public Provider<Resources> resourcesProvider;

    /**
     * The builder supplies both modules. appModule is used by both initialisation steps,
     * httpClientModule only by the first.
     */
    public AppComponentImpl(

            AppModule appModule,

            HttpClientHolder httpClientModule,

            Application application
    ) {

        // Checks the application for null and builds the data, network and session providers plus
        // the splash factory provider; initialize2 relies on contextProvider having been set here.
        initialize(appModule, httpClientModule, application);
        // Assigns the remaining 24 injector factory providers and the resources provider; running
        // it before initialize would hand a null contextProvider to ResourcesProvider.
        initialize2(appModule);
    }

    /**
     * Returns a new builder for {@link AppComponentImpl}.
     */
    public static Builder builder() {
        // application() must be called on the returned builder before build(), or build() throws.
        return new AppComponentBuilder();
    }

    @Override
    public SessionController getSessionManager() {
        // sessionManagerProvider is always a DoubleCheck, so the first call creates the session
        // controller and every later call on this component returns that same object.
        return sessionManagerProvider.get();
    }

    /**
     * Raw Provider locals are used so each can be reassigned to its DoubleCheck wrapper; the
     * unchecked warnings from storing them into typed fields are suppressed.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModule, final HttpClientHolder httpClientModule, final Application applicationParam) {
        // The builder already rejects a null application, so this check matters when the
        // constructor is called directly; it throws before any field is assigned.
        if (applicationParam == null) {
            throw new NullPointerException("instance cannot be null");
        }
        // The same Provider object is stored in applicationProvider and passed to
        // ApplicationProvider, so both hand out one Application.
        Provider<Application> applicationInstance = InstanceFactory.create(applicationParam);
        this.applicationProvider = applicationInstance;
        // Assigned before the database and preferences providers are constructed, because both
        // take it as an argument.
        this.contextProvider = new ApplicationProvider(appModule, applicationInstance);
        // Providers are wrapped in DoubleCheck (caching) unless they already are one.
        Provider databaseProvider = new DatabaseProvider(appModule, contextProvider);
        // Only the database, preferences, gson, API service, session manager and resources
        // providers go through DoubleCheck. The context, local repository, remote repository and
        // use-case providers are stored as constructed.
        this.appDbProvider = !(databaseProvider instanceof DoubleCheck) ? DoubleCheck.provider(databaseProvider) : databaseProvider;
        // The local variable is reassigned to the wrapped provider before it is stored or passed
        // on, so the field and the local repository provider share one cached SharedPreferences.
        Provider preferencesProvider = new PreferencesProvider(appModule, contextProvider);
        if (!(preferencesProvider instanceof DoubleCheck)) {
            preferencesProvider = DoubleCheck.provider(preferencesProvider);
        }
        this.sharedPreferencesProvider = preferencesProvider;
        // Receives the wrapped database and preferences providers; the repository provider itself
        // is not wrapped, so this component does not cache what it returns.
        this.repositoryProvider = new LocalRepositoryProvider(appDbProvider, preferencesProvider);
        // Gson comes from the HTTP client holder, not appModule, which is why initialize takes
        // httpClientModule and initialize2 does not.
        Provider gson = new GsonProvider(httpClientModule);
        if (!(gson instanceof DoubleCheck)) {
            gson = DoubleCheck.provider(gson);
        }
        this.gsonProvider = gson;
        // Takes the already wrapped gson local, so the API service and the remote repository are
        // built on the same cached Gson provider.
        Provider apiService = new ApiServiceProvider(httpClientModule, gson);
        if (!(apiService instanceof DoubleCheck)) {
            apiService = DoubleCheck.provider(apiService);
        }
        this.apiServiceProvider = apiService;
        // gsonProvider and the gson local refer to the same wrapped provider at this point, so the
        // remote repository provider gets the same Gson source as the API service.
        RemoteRepositoryProvider remoteRepository = new RemoteRepositoryProvider(apiService, gsonProvider, appDbProvider);
        this.sessionRepositoryProvider = remoteRepository;
        // useCaseProvider keeps the unwrapped WorkSessionManagerProvider. sessionManagerProvider
        // holds the wrapper built around that same object. getSessionManager and every injector
        // read sessionManagerProvider, never useCaseProvider.
        Provider useCase = new WorkSessionManagerProvider(repositoryProvider, remoteRepository);
        this.useCaseProvider = useCase;
        this.sessionManagerProvider = !(useCase instanceof DoubleCheck) ? DoubleCheck.provider(useCase) : useCase;
        // Constructed with this component while initialize2 has not yet run, so at this moment the
        // other factory fields and resourcesProvider are still null.
        this.splashScreenInjectorFactory =
                new SplashScreenInjectorFactoryProvider(this);
    }

    /**
     * Runs second and reads only appModule and the contextProvider assigned by initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final AppModule appModule) {
        // Each of the 24 factory providers assigned in this method is constructed with the
        // component itself and stored without wrapping.
        this.loginInjectorFactory =
                new LoginInjectorFactoryProvider(this);
        this.dashboardInjectorFactory =
                new DashboardInjectorFactoryProvider(this);
        this.addConsultantInjectorFactory =
                new AddConsultantInjectorFactoryProvider(this);
        this.addAccountDetailsInjectorFactory =
                new AddAccountDetailsInjectorFactoryProvider(this);
        this.addLeadFormInjectorFactory =
                new AddLeadFormInjectorFactoryProvider(this);
        this.leadStatusInjectorFactory =
                new LeadStatusInjectorFactoryProvider(this);
        this.leadListInjectorFactory =
                new LeadListInjectorFactoryProvider(this);
        this.consultantListViewInjectorFactory =
                new ConsultantListViewInjectorFactoryProvider(this);
        this.profileInjectorFactory =
                new ProfileInjectorFactoryProvider(this);
        this.helpInjectorFactory =
                new HelpInjectorFactoryProvider(this);
        this.feedbackInjectorFactory =
                new FeedbackInjectorFactoryProvider(this);
        this.consultantProfileInjectorFactory =
                new ConsultantProfileInjectorFactoryProvider(this);
        this.consultantListItemInjectorFactory =
                new ConsultantListItemInjectorFactoryProvider(this);
        this.editProfileInjectorFactory =
                new EditProfileInjectorFactoryProvider(this);
        this.incentiveInjectorFactory =
                new IncentiveInjectorFactoryProvider(this);
        this.changePasswordInjectorFactory =
                new ChangePasswordInjectorFactoryProvider(this);
        this.forgotPasswordInjectorFactory =
                new ForgotPasswordInjectorFactoryProvider(this);
        this.consultantAllLeadInjectorFactory =
                new ConsultantAllLeadInjectorFactoryProvider(this);
        this.consultantReferralInjectorFactory =
                new ConsultantReferralInjectorFactoryProvider(this);
        this.newPasswordInjectorFactory =
                new NewPasswordInjectorFactoryProvider(this);
        this.notificationInjectorFactory =
                new NotificationInjectorFactoryProvider(this);
        this.notificationDetailInjectorFactory =
                new NotificationDetailInjectorFactoryProvider(this);
        this.notificationItemInjectorFactory =
                new NotificationItemInjectorFactoryProvider(this);
        this.notificationViewInjectorFactory =
                new NotificationViewInjectorFactoryProvider(this);
        // Built from appModule and the contextProvider that initialize assigned.
        Provider resources = new ResourcesProvider(appModule, contextProvider);
        // Wrapped so the Resources object is created once; injectors only read it when they
        // inject, which happens after construction has completed.
        this.resourcesProvider = !(resources instanceof DoubleCheck) ? DoubleCheck.provider(resources) : resources;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void injectAppController(AppController appController) {
        // The dispatching injector receives a freshly built class-keyed map of all 25 factory
        // providers and an empty map for string keys.
        appController.dispatchingAndroidInjector =
                DispatchingAndroidInjector_Factory.newInstance(
                        activityInjectors(),
                        Collections.emptyMap());
        // Builds a class-name-keyed copy of the injector map; the copy is not stored.
        Map injectorsByClass = activityInjectors();
        Map injectorsByName = Collections.emptyMap();
        if (!injectorsByClass.isEmpty()) {
            int size = injectorsByClass.size();
            // With the empty name map the expected size is 0 + 25 = 25 entries.
            Map merged = DaggerCollections.newLinkedHashMapWithExpectedSize(injectorsByName.size() + size);
            merged.putAll(injectorsByName);
            for (Map.Entry entry : (Set<Map.Entry>) injectorsByClass.entrySet()) {
                // For example, the key app.lead.list2.LeadListFragment.class becomes the string
                // "app.lead.list2.LeadListFragment" with its provider unchanged; distinct classes
                // give distinct names, so no entry overwrites another.
                merged.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            Collections.unmodifiableMap(merged);
        }
    }

    /**
     * Public and rebuilt on every call; besides injectAppController, the lead status and
     * notification injectors also call it while injecting.
     */
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors() {
        // Sized for the 25 entries added below; a LinkedHashMap keeps them in insertion order,
        // SplashScreenActivity first and NotificationViewActivity last.
        Map map = DaggerCollections.newLinkedHashMapWithExpectedSize(25);
        // Values are the provider fields themselves, read at call time; no provider's get() runs
        // here, so building the map creates no factories or injectors.
        map.put(SplashScreenActivity.class, splashScreenInjectorFactory);
        map.put(LoginActivity.class, loginInjectorFactory);
        map.put(DashboardActivity.class, dashboardInjectorFactory);
        map.put(AddConsultantActivity.class, addConsultantInjectorFactory);
        map.put(AddAccountDetailsActivity.class, addAccountDetailsInjectorFactory);
        map.put(AddLeadFormActivity.class, addLeadFormInjectorFactory);
        map.put(LeadStatusActivity.class, leadStatusInjectorFactory);
        // Fragment classes share this map with activities; the key is the only thing that ties a
        // provider to a screen type.
        map.put(LeadListFragment.class, leadListInjectorFactory);
        map.put(ConsultantListViewActivity.class, consultantListViewInjectorFactory);
        map.put(ProfileActivity.class, profileInjectorFactory);
        map.put(HelpActivity.class, helpInjectorFactory);
        // Four keys share the simple name LeadListFragment but come from different packages, so
        // they are four separate entries.
        map.put(app.lead.list2.LeadListFragment.class, feedbackInjectorFactory);
        map.put(app.lead.status.holder.LeadListFragment.class, consultantProfileInjectorFactory);
        map.put(app.leads.ui.LeadListFragment.class, consultantListItemInjectorFactory);
        map.put(EditProfileActivity.class, editProfileInjectorFactory);
        map.put(IncentiveActivity.class, incentiveInjectorFactory);
        map.put(ChangePasswordActivity.class, changePasswordInjectorFactory);
        map.put(ForgotPasswordActivity.class, forgotPasswordInjectorFactory);
        map.put(ConsultantAllLeadListActivity.class, consultantAllLeadInjectorFactory);
        map.put(ConsultantReferralActivity.class, consultantReferralInjectorFactory);
        map.put(NewPasswordActivity.class, newPasswordInjectorFactory);
        map.put(NotificationActivity.class, notificationInjectorFactory);
        // The two NotificationListFragment classes come from different packages and likewise get
        // separate entries.
        map.put(app.notifications.list.NotificationListFragment.class, notificationDetailInjectorFactory);
        map.put(app.notifications.list2.NotificationListFragment.class, notificationItemInjectorFactory);
        map.put(NotificationViewActivity.class, notificationViewInjectorFactory);
        // With 25 distinct keys the result is an unmodifiable view of the new map; a put on it
        // throws UnsupportedOperationException, and each call returns a different map object.
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * application() may be called more than once, and the last value wins. build() creates new
     * AppModule and HttpClientHolder instances each time, so every build() yields a separate
     * component with its own providers.
     */
    public static final class AppComponentBuilder implements Builder {

        /**
         * Holds the last value given to application(); it stays null until then, which build()
         * rejects.
         */
        public Application application;

        public AppComponentBuilder() {}

        @Override
        public Builder application(Application application) {
            // Returns the builder itself so the call can be chained straight into build().
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // The message reads "android.app.Application must be set", taken from the class's
            // canonical name.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // A new AppModule and HttpClientHolder are made per build(), so two components share
            // no module state; only the Application would be common to both if the same one is
            // passed twice.
            return new AppComponentImpl(
                    new AppModule(),
                    new HttpClientHolder(),
                    application);
        }
    }

    /**
     * Inner, non-static class so the injectors it creates can reach the outer component's
     * providers. Each call creates a new ViewModelModule and a new injector, so nothing is shared
     * between two injections of the same screen. A null activity fails at requireNonNull before
     * anything is built. The factories below follow the same pattern.
     */
    public final class SplashScreenActivityInjectorFactory
            implements AndroidInjector.Factory<SplashScreenActivity> {
        @Override
        public AndroidInjector create(SplashScreenActivity activity) {
            Objects.requireNonNull(activity);
            return new SplashScreenActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class LoginActivityInjectorFactory implements AndroidInjector.Factory<LoginActivity> {
        @Override
        public AndroidInjector create(LoginActivity activity) {
            Objects.requireNonNull(activity);
            return new LoginActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class DashboardActivityInjectorFactory
            implements AndroidInjector.Factory<DashboardActivity> {
        @Override
        public AndroidInjector create(DashboardActivity activity) {
            Objects.requireNonNull(activity);
            return new DashboardActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class AddConsultantActivityInjectorFactory
            implements AndroidInjector.Factory<AddConsultantActivity> {
        @Override
        public AndroidInjector create(AddConsultantActivity activity) {
            Objects.requireNonNull(activity);
            return new AddConsultantActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class AddAccountDetailsActivityInjectorFactory
            implements AndroidInjector.Factory<AddAccountDetailsActivity> {
        @Override
        public AndroidInjector create(AddAccountDetailsActivity activity) {
            Objects.requireNonNull(activity);
            return new AddAccountDetailsActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class AddLeadFormActivityInjectorFactory
            implements AndroidInjector.Factory<AddLeadFormActivity> {
        @Override
        public AndroidInjector create(AddLeadFormActivity activity) {
            Objects.requireNonNull(activity);
            return new AddLeadFormActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class LeadStatusActivityInjectorFactory
            implements AndroidInjector.Factory<LeadStatusActivity> {
        @Override
        public AndroidInjector create(LeadStatusActivity activity) {
            Objects.requireNonNull(activity);
            return new LeadStatusActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    /**
     * Works the same way for a fragment: the factory's type parameter fixes which LeadListFragment
     * class create() accepts, here the one in app.lead.list.
     */
    public final class LeadListInjectorFactory implements AndroidInjector.Factory<LeadListFragment> {
        @Override
        public AndroidInjector create(LeadListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new LeadListInjector(
                    new ViewModelModule(),
                    fragment);
        }
    }

    public final class ConsultantListViewActivityInjectorFactory
            implements AndroidInjector.Factory<ConsultantListViewActivity> {
        @Override
        public AndroidInjector create(ConsultantListViewActivity activity) {
            Objects.requireNonNull(activity);
            return new ConsultantListViewActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class ProfileActivityInjectorFactory implements AndroidInjector.Factory<ProfileActivity> {
        @Override
        public AndroidInjector create(ProfileActivity activity) {
            Objects.requireNonNull(activity);
            return new ProfileActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class HelpActivityInjectorFactory implements AndroidInjector.Factory<HelpActivity> {
        @Override
        public AndroidInjector create(HelpActivity activity) {
            Objects.requireNonNull(activity);
            return new HelpActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    /**
     * Same pattern for app.lead.list2.LeadListFragment, which is keyed in activityInjectors() like the
     * activities.
     */
    public final class FeedbackInjectorFactory implements AndroidInjector.Factory<app.lead.list2.LeadListFragment> {
        @Override
        public AndroidInjector create(app.lead.list2.LeadListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new FeedbackInjector(
                    new ViewModelModule(),
                    fragment);
        }
    }

    public final class ConsultantProfileInjectorFactory
            implements AndroidInjector.Factory<app.lead.status.holder.LeadListFragment> {
        @Override
        public AndroidInjector create(app.lead.status.holder.LeadListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new ConsultantProfileInjector(
                    new ViewModelModule(),
                    fragment);
        }
    }

    /**
     * Accepts the app.leads.ui LeadListFragment and pairs it with a ConsultantListItemInjector,
     * whose only work is setting the view model factory.
     */
    public final class ConsultantListItemInjectorFactory
            implements AndroidInjector.Factory<app.leads.ui.LeadListFragment> {
        @Override
        public AndroidInjector create(app.leads.ui.LeadListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new ConsultantListItemInjector(
                    new ViewModelModule(),
                    fragment);
        }
    }

    public final class EditProfileActivityInjectorFactory
            implements AndroidInjector.Factory<EditProfileActivity> {
        @Override
        public AndroidInjector create(EditProfileActivity activity) {
            Objects.requireNonNull(activity);
            return new EditProfileActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class IncentiveActivityInjectorFactory
            implements AndroidInjector.Factory<IncentiveActivity> {
        @Override
        public AndroidInjector create(IncentiveActivity activity) {
            Objects.requireNonNull(activity);
            return new IncentiveActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class ChangePasswordActivityInjectorFactory
            implements AndroidInjector.Factory<ChangePasswordActivity> {
        @Override
        public AndroidInjector create(ChangePasswordActivity activity) {
            Objects.requireNonNull(activity);
            return new ChangePasswordActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class ForgotPasswordActivityInjectorFactory
            implements AndroidInjector.Factory<ForgotPasswordActivity> {
        @Override
        public AndroidInjector create(ForgotPasswordActivity activity) {
            Objects.requireNonNull(activity);
            return new ForgotPasswordActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class ConsultantAllLeadListActivityInjectorFactory
            implements AndroidInjector.Factory<ConsultantAllLeadListActivity> {
        @Override
        public AndroidInjector create(ConsultantAllLeadListActivity activity) {
            Objects.requireNonNull(activity);
            return new ConsultantAllLeadListActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class ConsultantReferralActivityInjectorFactory
            implements AndroidInjector.Factory<ConsultantReferralActivity> {
        @Override
        public AndroidInjector create(ConsultantReferralActivity activity) {
            Objects.requireNonNull(activity);
            return new ConsultantReferralActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class NewPasswordActivityInjectorFactory
            implements AndroidInjector.Factory<NewPasswordActivity> {
        @Override
        public AndroidInjector create(NewPasswordActivity activity) {
            Objects.requireNonNull(activity);
            return new NewPasswordActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class NotificationActivityInjectorFactory
            implements AndroidInjector.Factory<NotificationActivity> {
        @Override
        public AndroidInjector create(NotificationActivity activity) {
            Objects.requireNonNull(activity);
            return new NotificationActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    public final class NotificationDetailInjectorFactory
            implements AndroidInjector.Factory<app.notifications.list.NotificationListFragment> {
        @Override
        public AndroidInjector create(app.notifications.list.NotificationListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new NotificationDetailInjector(
                    new ViewModelModule(),
                    fragment);
        }
    }

    /**
     * Serves the list2 NotificationListFragment, while the factory just above serves the list
     * package's class of the same simple name.
     */
    public final class NotificationItemInjectorFactory
            implements AndroidInjector.Factory<app.notifications.list2.NotificationListFragment> {
        @Override
        public AndroidInjector create(app.notifications.list2.NotificationListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new NotificationItemInjector(
                    new ViewModelModule(),
                    fragment);
        }
    }

    /**
     * The last factory; like the others it builds a fresh ViewModelModule on every call.
     */
    public final class NotificationViewActivityInjectorFactory
            implements AndroidInjector.Factory<NotificationViewActivity> {
        @Override
        public AndroidInjector create(NotificationViewActivity activity) {
            Objects.requireNonNull(activity);
            return new NotificationViewActivityInjector(
                    new ViewModelModule(),
                    activity);
        }
    }

    /**
     * The injector stores only module. Everything else it needs is read from the outer component
     * when inject(Object) runs.
     */
    public final class SplashScreenActivityInjector implements AndroidInjector {
        /**
         * The module this injector was created with; every inject() call on this injector uses it.
         */
        public final ViewModelModule module;

        /**
         * The activity argument is neither read nor kept here.
         */
        public SplashScreenActivityInjector(
                ViewModelModule module,
                SplashScreenActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException if inject() is given an object that is not a
            // SplashScreenActivity; each injector below casts the same way to its own type.
            injectSplashScreenActivity((SplashScreenActivity) instance);
        }

        /**
         * defaultViewModelFactory is rebuilt on every injection from this injector's module and the
         * current results of the session manager and resources providers.
         */
        private SplashScreenActivity injectSplashScreenActivity(
                SplashScreenActivity instance) {
            // Both arguments come from DoubleCheck providers, so every screen injected by this
            // component passes the same session controller and Resources objects.
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            // inject() ignores this return value; only the field assignment matters to the caller.
            return instance;
        }
    }

    /**
     * Same shape as the splash injector: the module comes from its factory, and the arguments for
     * the view model factory come from the shared providers.
     */
    public final class LoginActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public LoginActivityInjector(
                ViewModelModule module, LoginActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectLoginActivity((LoginActivity) instance);
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class DashboardActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public DashboardActivityInjector(
                ViewModelModule module, DashboardActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectDashboardActivity((DashboardActivity) instance);
        }

        private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class AddConsultantActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public AddConsultantActivityInjector(
                ViewModelModule module,
                AddConsultantActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectAddConsultantActivity((AddConsultantActivity) instance);
        }

        /**
         * Unlike most screens, this one also receives the database. defaultViewModelFactory is set
         * first, then appDb.
         */
        private AddConsultantActivity injectAddConsultantActivity(
                AddConsultantActivity instance) {
            // The view model factory is set before the database is fetched, so a failed database
            // check leaves the activity with its factory already assigned.
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            // The database is read once into a local, so the value passed to Intrinsics.checkNotNullParameter is the
            // same one stored on the activity.
            AppDb db = appDbProvider.get();
            // checkNotNullParameter throws if the database provider returned null, so this
            // injector never stores null in appDb.
            Intrinsics.checkNotNullParameter(db, "db");
            instance.appDb = db;
            return instance;
        }
    }

    public final class AddAccountDetailsActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public AddAccountDetailsActivityInjector(
                ViewModelModule module,
                AddAccountDetailsActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectAddAccountDetailsActivity((AddAccountDetailsActivity) instance);
        }

        private AddAccountDetailsActivity injectAddAccountDetailsActivity(
                AddAccountDetailsActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class AddLeadFormActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public AddLeadFormActivityInjector(
                ViewModelModule module, AddLeadFormActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectAddLeadFormActivity((AddLeadFormActivity) instance);
        }

        private AddLeadFormActivity injectAddLeadFormActivity(
                AddLeadFormActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            // Stored directly in db; appDbProvider is a DoubleCheck, so this is the same database
            // object the other screens receive.
            instance.db = appDbProvider.get();
            return instance;
        }
    }

    public final class LeadStatusActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public LeadStatusActivityInjector(
                ViewModelModule module,
                LeadStatusActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectLeadStatusActivity((LeadStatusActivity) instance);
        }

        @SuppressWarnings("unchecked")
        private LeadStatusActivity injectLeadStatusActivity(LeadStatusActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            // Builds a class-name-keyed copy of the injector map; the copy is not stored.
            Map injectorsByClass = activityInjectors();
            Map injectorsByName = Collections.emptyMap();
            // activityInjectors() always holds 25 entries, so this branch runs on every
            // LeadStatusActivity injection and the loop writes 25 string keys into a new map.
            if (!injectorsByClass.isEmpty()) {
                int size = injectorsByClass.size();
                Map merged = DaggerCollections.newLinkedHashMapWithExpectedSize(injectorsByName.size() + size);
                merged.putAll(injectorsByName);
                for (Map.Entry entry : (Set<Map.Entry>) injectorsByClass.entrySet()) {
                    merged.put(((Class) entry.getKey()).getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
            return instance;
        }
    }

    public final class LeadListInjector implements AndroidInjector {
        public final ViewModelModule module;

        public LeadListInjector(
                ViewModelModule module, LeadListFragment fragment) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectLeadListFragment((LeadListFragment) instance);
        }

        /**
         * Injects a fragment exactly as the activity injectors do; only defaultViewModelFactory is
         * set.
         */
        private LeadListFragment injectLeadListFragment(LeadListFragment instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantListViewActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ConsultantListViewActivityInjector(
                ViewModelModule module,
                ConsultantListViewActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectConsultantListViewActivity((ConsultantListViewActivity) instance);
        }

        private ConsultantListViewActivity injectConsultantListViewActivity(
                ConsultantListViewActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ProfileActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ProfileActivityInjector(
                ViewModelModule module, ProfileActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectProfileActivity((ProfileActivity) instance);
        }

        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            // Here the database is stored in a field named appDb, as on the consultant screen, not db
            // as on the lead form screen.
            instance.appDb = appDbProvider.get();
            return instance;
        }
    }

    public final class HelpActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public HelpActivityInjector(
                ViewModelModule module, HelpActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectHelpActivity((HelpActivity) instance);
        }

        private HelpActivity injectHelpActivity(HelpActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class FeedbackInjector implements AndroidInjector {
        public final ViewModelModule module;

        public FeedbackInjector(
                ViewModelModule module, app.lead.list2.LeadListFragment fragment) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectFeedbackFragment((app.lead.list2.LeadListFragment) instance);
        }

        /**
         * Sets only defaultViewModelFactory on the app.lead.list2 fragment, from the same shared
         * session manager and resources.
         */
        private app.lead.list2.LeadListFragment injectFeedbackFragment(app.lead.list2.LeadListFragment instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantProfileInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ConsultantProfileInjector(
                ViewModelModule module, app.lead.status.holder.LeadListFragment fragment) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectConsultantProfileFragment((app.lead.status.holder.LeadListFragment) instance);
        }

        private app.lead.status.holder.LeadListFragment injectConsultantProfileFragment(app.lead.status.holder.LeadListFragment instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantListItemInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ConsultantListItemInjector(
                ViewModelModule module,
                app.leads.ui.LeadListFragment fragment) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectConsultantListItemFragment((app.leads.ui.LeadListFragment) instance);
        }

        /**
         * Sets only the view model factory on the app.leads.ui fragment; no database is handed
         * over.
         */
        private app.leads.ui.LeadListFragment injectConsultantListItemFragment(
                app.leads.ui.LeadListFragment instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class EditProfileActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public EditProfileActivityInjector(
                ViewModelModule module, EditProfileActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectEditProfileActivity((EditProfileActivity) instance);
        }

        private EditProfileActivity injectEditProfileActivity(
                EditProfileActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class IncentiveActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public IncentiveActivityInjector(
                ViewModelModule module, IncentiveActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectIncentiveActivity((IncentiveActivity) instance);
        }

        /**
         * The incentive screen gets only the view model factory, built from the shared session
         * manager and resources.
         */
        private IncentiveActivity injectIncentiveActivity(IncentiveActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ChangePasswordActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ChangePasswordActivityInjector(
                ViewModelModule module,
                ChangePasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectChangePasswordActivity((ChangePasswordActivity) instance);
        }

        private ChangePasswordActivity injectChangePasswordActivity(
                ChangePasswordActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ForgotPasswordActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ForgotPasswordActivityInjector(
                ViewModelModule module,
                ForgotPasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectForgotPasswordActivity((ForgotPasswordActivity) instance);
        }

        private ForgotPasswordActivity injectForgotPasswordActivity(
                ForgotPasswordActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantAllLeadListActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ConsultantAllLeadListActivityInjector(
                ViewModelModule module,
                ConsultantAllLeadListActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectConsultantAllLeadListActivity((ConsultantAllLeadListActivity) instance);
        }

        private ConsultantAllLeadListActivity injectConsultantAllLeadListActivity(
                ConsultantAllLeadListActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantReferralActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public ConsultantReferralActivityInjector(
                ViewModelModule module,
                ConsultantReferralActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectConsultantReferralActivity((ConsultantReferralActivity) instance);
        }

        private ConsultantReferralActivity injectConsultantReferralActivity(
                ConsultantReferralActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NewPasswordActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public NewPasswordActivityInjector(
                ViewModelModule module, NewPasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectNewPasswordActivity((NewPasswordActivity) instance);
        }

        private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NotificationActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public NotificationActivityInjector(
                ViewModelModule module,
                NotificationActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectNotificationActivity((NotificationActivity) instance);
        }

        @SuppressWarnings("unchecked")
        private NotificationActivity injectNotificationActivity(
                NotificationActivity instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            // Builds a class-name-keyed copy of the injector map; the copy is not stored.
            Map injectorsByClass = activityInjectors();
            Map injectorsByName = Collections.emptyMap();
            // Same copy as in the lead status injector; every NotificationActivity injection
            // builds two maps of 25 entries each before returning.
            if (!injectorsByClass.isEmpty()) {
                int size = injectorsByClass.size();
                Map merged = DaggerCollections.newLinkedHashMapWithExpectedSize(injectorsByName.size() + size);
                merged.putAll(injectorsByName);
                for (Map.Entry entry : (Set<Map.Entry>) injectorsByClass.entrySet()) {
                    merged.put(((Class) entry.getKey()).getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
            return instance;
        }
    }

    public final class NotificationDetailInjector implements AndroidInjector {
        public final ViewModelModule module;

        public NotificationDetailInjector(
                ViewModelModule module,
                app.notifications.list.NotificationListFragment fragment) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Casts to the list package's NotificationListFragment; an instance of the list2 class
            // with the same simple name would throw ClassCastException here.
            injectNotificationDetailFragment((app.notifications.list.NotificationListFragment) instance);
        }

        private app.notifications.list.NotificationListFragment injectNotificationDetailFragment(
                app.notifications.list.NotificationListFragment instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NotificationItemInjector implements AndroidInjector {
        public final ViewModelModule module;

        public NotificationItemInjector(
                ViewModelModule module,
                app.notifications.list2.NotificationListFragment fragment) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            // Casts to the list2 NotificationListFragment, the counterpart of the list package's
            // class handled by the injector above.
            injectNotificationItemFragment((app.notifications.list2.NotificationListFragment) instance);
        }

        private app.notifications.list2.NotificationListFragment injectNotificationItemFragment(
                app.notifications.list2.NotificationListFragment instance) {
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NotificationViewActivityInjector implements AndroidInjector {
        public final ViewModelModule module;

        public NotificationViewActivityInjector(
                ViewModelModule module,
                NotificationViewActivity activity) {
            this.module = module;
        }

        @Override
        public void inject(Object instance) {
            injectNotificationViewActivity((NotificationViewActivity) instance);
        }

        private NotificationViewActivity injectNotificationViewActivity(
                NotificationViewActivity instance) {
            // As in most injectors here, only the view model factory is set; no database or
            // injector map is touched.
            instance.defaultViewModelFactory =
                    module.provideViewModelFactory(sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }
}
