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

import dagger.android.DispatchingAndroidInjector;

import app.lead.LeadStatusStub;
import app.di.network.ApiService;
import app.di.network.ApiServiceProvider;
import app.di.network.GsonProvider;
import app.di.network.HttpClientHolder;
import app.auth.session.AcademyRepositoryProvider;
import app.auth.session.SessionController;
import app.auth.session.WorkSessionManager;
import app.data.local.ApiRepository;
import app.data.local.LocalRepositoryProvider;
import app.data.local.RemoteRepositoryProvider;
import app.data.local.UserPreferences;
import app.lead.feedback.FeedbackFragment;
import app.lead.item.ConsultantListItemFragment;
import app.lead.list.LeadListFragment;
import app.lead.profile.ConsultantProfileFragment;
import app.notifications.detail.NotificationDetailFragment;
import app.notifications.item.NotificationItemFragment;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Component returned by builder().build(). It holds the app-wide providers and one injector
 * factory per screen. Every field is public and non-final, but this class assigns each one only
 * once, inside initialize or initialize2, during construction.
 */
public final class AppComponentImpl implements AuthMarker {

    public f0.a.a<Application> applicationProvider;

    public f0.a.a<Context> contextProvider;

    public f0.a.a<AppDb> appDbProvider;

    public f0.a.a<SharedPreferences> sharedPreferencesProvider;

    public f0.a.a<UserPreferences> repositoryProvider;

    public f0.a.a<j.e.d.k> gsonProvider;

    public f0.a.a<ApiService> apiServiceProvider;

    public f0.a.a<ApiRepository> sessionRepositoryProvider;

    public f0.a.a<WorkSessionManager> useCaseProvider;

    public f0.a.a<SessionController> sessionManagerProvider;

    public f0.a.a<Object> splashScreenInjectorFactory;

    public f0.a.a<Object> loginInjectorFactory;

    public f0.a.a<Object> dashboardInjectorFactory;

    public f0.a.a<Object> addConsultantInjectorFactory;

    public f0.a.a<Object> addAccountDetailsInjectorFactory;

    public f0.a.a<Object> addLeadFormInjectorFactory;

    public f0.a.a<Object> leadStatusInjectorFactory;

    public f0.a.a<Object> leadListInjectorFactory;

    public f0.a.a<Object> consultantListViewInjectorFactory;

    public f0.a.a<Object> profileInjectorFactory;

    public f0.a.a<Object> helpInjectorFactory;

    public f0.a.a<Object> feedbackInjectorFactory;

    public f0.a.a<Object> consultantProfileInjectorFactory;

    public f0.a.a<Object> consultantListItemInjectorFactory;

    public f0.a.a<Object> editProfileInjectorFactory;

    public f0.a.a<Object> incentiveInjectorFactory;

    public f0.a.a<Object> changePasswordInjectorFactory;

    public f0.a.a<Object> forgotPasswordInjectorFactory;

    public f0.a.a<Object> consultantAllLeadInjectorFactory;

    public f0.a.a<Object> consultantReferralInjectorFactory;

    public f0.a.a<Object> newPasswordInjectorFactory;

    public f0.a.a<Object> notificationInjectorFactory;

    public f0.a.a<Object> notificationDetailInjectorFactory;

    public f0.a.a<Object> notificationItemInjectorFactory;

    public f0.a.a<Object> notificationViewInjectorFactory;

    public f0.a.a<Resources> resourcesProvider;

    /**
     * The builder supplies both modules. placeholderModule is used by both initialisation steps,
     * httpClientModule only by the first.
     */
    public AppComponentImpl(

            Placeholder placeholderModule,

            HttpClientHolder httpClientModule,

            Application application
    ) {

        initialize(placeholderModule, httpClientModule, application);
        // initialize2 must run after initialize. Its ResourcesProvider is handed contextProvider,
        // which stays null until initialize has assigned it.
        initialize2(placeholderModule);
    }

    /**
     * Returns a new builder for {@link AppComponentImpl}.
     */
    public static Listener builder() {
        // setApplication must be called on the returned builder before build(), or build() throws.
        return new AppComponentBuilder();
    }

    /**
     * Reads through sessionManagerProvider, the same wrapped provider every injector uses when it
     * builds its view model factory.
     */
    @Override
    public SessionController getSessionManager() {
        return sessionManagerProvider.get();
    }

    /**
     * Order inside this method matters because each provider is constructed with the field and
     * local values current at that moment. contextProvider must be assigned before the database
     * and preferences providers are built. Each wrapped local must be reassigned before it is
     * passed to a dependent.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Placeholder placeholderModule, final HttpClientHolder httpClientModule, final Application applicationParam) {
        // A null application fails here with NullPointerException, before any provider exists.
        // Going through the builder catches it earlier with an IllegalStateException.
        if (applicationParam == null) {
            throw new NullPointerException("instance cannot be null");
        }
        c0.b.b applicationInstance = new c0.b.b(applicationParam);
        this.applicationProvider = applicationInstance;
        this.contextProvider = new ApplicationProvider(placeholderModule, applicationInstance);
        // Providers are wrapped in c0.b.a (caching) unless they already are one.
        f0.a.a databaseProvider = new DatabaseProvider(placeholderModule, contextProvider);
        // Only the database, preferences, gson, API service, session manager and resources
        // providers go through c0.b.a. The context, local repository, remote repository and
        // use-case providers are stored as constructed.
        this.appDbProvider = !(databaseProvider instanceof c0.b.a) ? new c0.b.a(databaseProvider) : databaseProvider;
        f0.a.a preferencesProvider = new PreferencesProvider(placeholderModule, contextProvider);
        if (!(preferencesProvider instanceof c0.b.a)) {
            preferencesProvider = new c0.b.a(preferencesProvider);
        }
        this.sharedPreferencesProvider = preferencesProvider;
        // Receives the wrapped preferences provider because the reassignment above runs first.
        // Moving this line above it would hand over the unwrapped one.
        this.repositoryProvider = new LocalRepositoryProvider(appDbProvider, preferencesProvider);
        f0.a.a gson = new GsonProvider(httpClientModule);
        if (!(gson instanceof c0.b.a)) {
            gson = new c0.b.a(gson);
        }
        this.gsonProvider = gson;
        // gson is already the wrapped local here, so the API service provider and gsonProvider
        // refer to the same wrapper.
        f0.a.a apiService = new ApiServiceProvider(httpClientModule, gson);
        if (!(apiService instanceof c0.b.a)) {
            apiService = new c0.b.a(apiService);
        }
        this.apiServiceProvider = apiService;
        // Depends on gsonProvider already being assigned, which happens above. apiService is the
        // wrapped local, not a fresh provider.
        RemoteRepositoryProvider remoteRepository = new RemoteRepositoryProvider(apiService, gsonProvider, appDbProvider);
        this.sessionRepositoryProvider = remoteRepository;
        // useCaseProvider keeps the unwrapped AcademyRepositoryProvider. sessionManagerProvider
        // holds the wrapper built around that same object. getSessionManager and every injector
        // read sessionManagerProvider, never useCaseProvider.
        f0.a.a useCase = new AcademyRepositoryProvider(repositoryProvider, remoteRepository);
        this.useCaseProvider = useCase;
        this.sessionManagerProvider = !(useCase instanceof c0.b.a) ? new c0.b.a(useCase) : useCase;
        // Each injector factory provider is given this component as a whole rather than individual
        // providers. The splash one is created here; the rest are created in initialize2.
        this.splashScreenInjectorFactory =
                new SplashScreenInjectorFactoryProvider(this);
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final Placeholder placeholderModule) {
        // Adding a screen means adding a field, assigning its factory provider here and putting it
        // into activityInjectors(). A provider assigned here but never put into the map is never
        // reached through dispatching.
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
        // resourcesProvider is assigned last. Every injector calls resourcesProvider.get(), so
        // this must be set before the component is handed out for injection.
        f0.a.a resources = new ResourcesProvider(placeholderModule, contextProvider);
        this.resourcesProvider = !(resources instanceof c0.b.a) ? new c0.b.a(resources) : resources;
    }

    /**
     * Installs a DispatchingAndroidInjector built from a freshly created activityInjectors() map.
     * The string-keyed map passed alongside it is always empty, so only the class-keyed entries
     * are supplied.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void injectAppController(AppController appController) {
        appController.dispatchingAndroidInjector =
                new DispatchingAndroidInjector<>(
                        activityInjectors(),
                        Collections.emptyMap());
        // Builds a class-name-keyed copy of the injector map; the copy is not stored.
        Map injectorsByClass = activityInjectors();
        Map injectorsByName = Collections.emptyMap();
        if (!injectorsByClass.isEmpty()) {
            int size = injectorsByClass.size();
            Map merged = j.f.a.a.i.g(injectorsByName.size() + size);
            merged.putAll(injectorsByName);
            for (Map.Entry entry : (Set<Map.Entry>) injectorsByClass.entrySet()) {
                merged.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            Collections.unmodifiableMap(merged);
        }
    }

    /**
     * Builds a new map on every call, and the returned map cannot be modified. Fragment classes
     * are keyed here together with activities. Keys are Class objects, so putting the same class
     * twice would keep only the later factory.
     */
    @SuppressWarnings("unchecked")
    public final Map<Class<?>, f0.a.a<c0.a.a.a_2<?>>> activityInjectors() {
        // 25 is the number of put calls below; keep the two in step when a screen is added or
        // removed.
        Map map = j.f.a.a.i.g(25);
        map.put(SplashScreenActivity.class, splashScreenInjectorFactory);
        map.put(LoginActivity.class, loginInjectorFactory);
        map.put(DashboardActivity.class, dashboardInjectorFactory);
        map.put(AddConsultantActivity.class, addConsultantInjectorFactory);
        map.put(AddAccountDetailsActivity.class, addAccountDetailsInjectorFactory);
        map.put(AddLeadFormActivity.class, addLeadFormInjectorFactory);
        map.put(LeadStatusActivity.class, leadStatusInjectorFactory);
        map.put(LeadListFragment.class, leadListInjectorFactory);
        map.put(ConsultantListViewActivity.class, consultantListViewInjectorFactory);
        map.put(ProfileActivity.class, profileInjectorFactory);
        map.put(HelpActivity.class, helpInjectorFactory);
        map.put(FeedbackFragment.class, feedbackInjectorFactory);
        map.put(ConsultantProfileFragment.class, consultantProfileInjectorFactory);
        map.put(ConsultantListItemFragment.class, consultantListItemInjectorFactory);
        map.put(EditProfileActivity.class, editProfileInjectorFactory);
        map.put(IncentiveActivity.class, incentiveInjectorFactory);
        map.put(ChangePasswordActivity.class, changePasswordInjectorFactory);
        map.put(ForgotPasswordActivity.class, forgotPasswordInjectorFactory);
        map.put(ConsultantAllLeadListActivity.class, consultantAllLeadInjectorFactory);
        map.put(ConsultantReferralActivity.class, consultantReferralInjectorFactory);
        map.put(NewPasswordActivity.class, newPasswordInjectorFactory);
        map.put(NotificationActivity.class, notificationInjectorFactory);
        map.put(NotificationDetailFragment.class, notificationDetailInjectorFactory);
        map.put(NotificationItemFragment.class, notificationItemInjectorFactory);
        map.put(NotificationViewActivity.class, notificationViewInjectorFactory);
        return map.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(map);
    }

    /**
     * setApplication may be called more than once, and the last value wins. build() creates new
     * Placeholder and HttpClientHolder instances each time, so every build() yields a separate
     * component with its own providers.
     */
    public static final class AppComponentBuilder implements Listener {

        public Application application;

        public AppComponentBuilder() {}

        @Override
        public Listener setApplication(Application application) {
            this.application = application;
            return this;
        }

        @Override
        public AuthMarker build() {
            // Checked here so that a missing application fails with an IllegalStateException
            // naming the type, instead of the NullPointerException initialize would throw.
            if (application == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(
                    new Placeholder(),
                    new HttpClientHolder(),
                    application);
        }
    }

    /**
     * Inner, non-static class so the injectors it creates can reach the outer component's
     * providers. Each call creates a new LeadStatusStub and a new injector, so nothing is shared
     * between two injections of the same screen. A null activity fails at requireNonNull before
     * anything is built. The factories below follow the same pattern.
     */
    public final class SplashScreenActivityInjectorFactory
            implements c0.a.a.a_2<SplashScreenActivity> {
        @Override
        public c0.a.a a(SplashScreenActivity activity) {
            Objects.requireNonNull(activity);
            return new SplashScreenActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class LoginActivityInjectorFactory implements c0.a.a.a_2<LoginActivity> {
        @Override
        public c0.a.a a(LoginActivity activity) {
            Objects.requireNonNull(activity);
            return new LoginActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class DashboardActivityInjectorFactory
            implements c0.a.a.a_2<DashboardActivity> {
        @Override
        public c0.a.a a(DashboardActivity activity) {
            Objects.requireNonNull(activity);
            return new DashboardActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class AddConsultantActivityInjectorFactory
            implements c0.a.a.a_2<AddConsultantActivity> {
        @Override
        public c0.a.a a(AddConsultantActivity activity) {
            Objects.requireNonNull(activity);
            return new AddConsultantActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class AddAccountDetailsActivityInjectorFactory
            implements c0.a.a.a_2<AddAccountDetailsActivity> {
        @Override
        public c0.a.a a(AddAccountDetailsActivity activity) {
            Objects.requireNonNull(activity);
            return new AddAccountDetailsActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class AddLeadFormActivityInjectorFactory
            implements c0.a.a.a_2<AddLeadFormActivity> {
        @Override
        public c0.a.a a(AddLeadFormActivity activity) {
            Objects.requireNonNull(activity);
            return new AddLeadFormActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class LeadStatusActivityInjectorFactory
            implements c0.a.a.a_2<LeadStatusActivity> {
        @Override
        public c0.a.a a(LeadStatusActivity activity) {
            Objects.requireNonNull(activity);
            return new LeadStatusActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    /**
     * Same pattern as the activity factories, applied to a fragment. A null fragment throws
     * NullPointerException before the stub is created.
     */
    public final class LeadListInjectorFactory implements c0.a.a.a_2<LeadListFragment> {
        @Override
        public c0.a.a a(LeadListFragment fragment) {
            Objects.requireNonNull(fragment);
            return new LeadListInjector(
                    new LeadStatusStub(),
                    fragment);
        }
    }

    public final class ConsultantListViewActivityInjectorFactory
            implements c0.a.a.a_2<ConsultantListViewActivity> {
        @Override
        public c0.a.a a(ConsultantListViewActivity activity) {
            Objects.requireNonNull(activity);
            return new ConsultantListViewActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class ProfileActivityInjectorFactory implements c0.a.a.a_2<ProfileActivity> {
        @Override
        public c0.a.a a(ProfileActivity activity) {
            Objects.requireNonNull(activity);
            return new ProfileActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class HelpActivityInjectorFactory implements c0.a.a.a_2<HelpActivity> {
        @Override
        public c0.a.a a(HelpActivity activity) {
            Objects.requireNonNull(activity);
            return new HelpActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    /**
     * Same pattern for FeedbackFragment, which is keyed in activityInjectors() like the
     * activities.
     */
    public final class FeedbackInjectorFactory implements c0.a.a.a_2<FeedbackFragment> {
        @Override
        public c0.a.a a(FeedbackFragment fragment) {
            Objects.requireNonNull(fragment);
            return new FeedbackInjector(
                    new LeadStatusStub(),
                    fragment);
        }
    }

    public final class ConsultantProfileInjectorFactory
            implements c0.a.a.a_2<ConsultantProfileFragment> {
        @Override
        public c0.a.a a(ConsultantProfileFragment fragment) {
            Objects.requireNonNull(fragment);
            return new ConsultantProfileInjector(
                    new LeadStatusStub(),
                    fragment);
        }
    }

    public final class ConsultantListItemInjectorFactory
            implements c0.a.a.a_2<ConsultantListItemFragment> {
        @Override
        public c0.a.a a(ConsultantListItemFragment fragment) {
            Objects.requireNonNull(fragment);
            return new ConsultantListItemInjector(
                    new LeadStatusStub(),
                    fragment);
        }
    }

    public final class EditProfileActivityInjectorFactory
            implements c0.a.a.a_2<EditProfileActivity> {
        @Override
        public c0.a.a a(EditProfileActivity activity) {
            Objects.requireNonNull(activity);
            return new EditProfileActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class IncentiveActivityInjectorFactory
            implements c0.a.a.a_2<IncentiveActivity> {
        @Override
        public c0.a.a a(IncentiveActivity activity) {
            Objects.requireNonNull(activity);
            return new IncentiveActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class ChangePasswordActivityInjectorFactory
            implements c0.a.a.a_2<ChangePasswordActivity> {
        @Override
        public c0.a.a a(ChangePasswordActivity activity) {
            Objects.requireNonNull(activity);
            return new ChangePasswordActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class ForgotPasswordActivityInjectorFactory
            implements c0.a.a.a_2<ForgotPasswordActivity> {
        @Override
        public c0.a.a a(ForgotPasswordActivity activity) {
            Objects.requireNonNull(activity);
            return new ForgotPasswordActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class ConsultantAllLeadListActivityInjectorFactory
            implements c0.a.a.a_2<ConsultantAllLeadListActivity> {
        @Override
        public c0.a.a a(ConsultantAllLeadListActivity activity) {
            Objects.requireNonNull(activity);
            return new ConsultantAllLeadListActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class ConsultantReferralActivityInjectorFactory
            implements c0.a.a.a_2<ConsultantReferralActivity> {
        @Override
        public c0.a.a a(ConsultantReferralActivity activity) {
            Objects.requireNonNull(activity);
            return new ConsultantReferralActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class NewPasswordActivityInjectorFactory
            implements c0.a.a.a_2<NewPasswordActivity> {
        @Override
        public c0.a.a a(NewPasswordActivity activity) {
            Objects.requireNonNull(activity);
            return new NewPasswordActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class NotificationActivityInjectorFactory
            implements c0.a.a.a_2<NotificationActivity> {
        @Override
        public c0.a.a a(NotificationActivity activity) {
            Objects.requireNonNull(activity);
            return new NotificationActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    public final class NotificationDetailInjectorFactory
            implements c0.a.a.a_2<NotificationDetailFragment> {
        @Override
        public c0.a.a a(NotificationDetailFragment fragment) {
            Objects.requireNonNull(fragment);
            return new NotificationDetailInjector(
                    new LeadStatusStub(),
                    fragment);
        }
    }

    public final class NotificationItemInjectorFactory
            implements c0.a.a.a_2<NotificationItemFragment> {
        @Override
        public c0.a.a a(NotificationItemFragment fragment) {
            Objects.requireNonNull(fragment);
            return new NotificationItemInjector(
                    new LeadStatusStub(),
                    fragment);
        }
    }

    public final class NotificationViewActivityInjectorFactory
            implements c0.a.a.a_2<NotificationViewActivity> {
        @Override
        public c0.a.a a(NotificationViewActivity activity) {
            Objects.requireNonNull(activity);
            return new NotificationViewActivityInjector(
                    new LeadStatusStub(),
                    activity);
        }
    }

    /**
     * The injector stores only module. Everything else it needs is read from the outer component
     * when a(Object) runs.
     */
    public final class SplashScreenActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public SplashScreenActivityInjector(
                LeadStatusStub module,
                SplashScreenActivity activity) {
            this.module = module;
        }

        /**
         * Casts the argument to SplashScreenActivity, so passing any other type throws
         * ClassCastException. The other injectors cast the same way to their own screen type.
         */
        @Override
        public void a(Object instance) {
            injectSplashScreenActivity((SplashScreenActivity) instance);
        }

        /**
         * viewModelFactory is rebuilt on every injection from this injector's module and the
         * current results of the session manager and resources providers.
         */
        private SplashScreenActivity injectSplashScreenActivity(
                SplashScreenActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class LoginActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public LoginActivityInjector(
                LeadStatusStub module, LoginActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectLoginActivity((LoginActivity) instance);
        }

        private LoginActivity injectLoginActivity(LoginActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class DashboardActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public DashboardActivityInjector(
                LeadStatusStub module, DashboardActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectDashboardActivity((DashboardActivity) instance);
        }

        private DashboardActivity injectDashboardActivity(DashboardActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class AddConsultantActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public AddConsultantActivityInjector(
                LeadStatusStub module,
                AddConsultantActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectAddConsultantActivity((AddConsultantActivity) instance);
        }

        /**
         * Unlike most screens, this one also receives the database. viewModelFactory is set first,
         * then db.
         */
        private AddConsultantActivity injectAddConsultantActivity(
                AddConsultantActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            // The database is read once into a local, so the value passed to g0.l.b.l.e is the
            // same one stored on the activity.
            AppDb db = appDbProvider.get();
            g0.l.b.l.e(db, "db");
            instance.db = db;
            return instance;
        }
    }

    public final class AddAccountDetailsActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public AddAccountDetailsActivityInjector(
                LeadStatusStub module,
                AddAccountDetailsActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectAddAccountDetailsActivity((AddAccountDetailsActivity) instance);
        }

        private AddAccountDetailsActivity injectAddAccountDetailsActivity(
                AddAccountDetailsActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class AddLeadFormActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public AddLeadFormActivityInjector(
                LeadStatusStub module, AddLeadFormActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectAddLeadFormActivity((AddLeadFormActivity) instance);
        }

        private AddLeadFormActivity injectAddLeadFormActivity(
                AddLeadFormActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            // This screen also receives the database, read straight from appDbProvider into db.
            instance.db = appDbProvider.get();
            return instance;
        }
    }

    public final class LeadStatusActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public LeadStatusActivityInjector(
                LeadStatusStub module,
                LeadStatusActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectLeadStatusActivity((LeadStatusActivity) instance);
        }

        /**
         * The suppression covers the raw Map and Class casts used for the name-keyed copy below.
         */
        @SuppressWarnings("unchecked")
        private LeadStatusActivity injectLeadStatusActivity(LeadStatusActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            // Builds a class-name-keyed copy of the injector map; the copy is not stored.
            Map injectorsByClass = activityInjectors();
            Map injectorsByName = Collections.emptyMap();
            if (!injectorsByClass.isEmpty()) {
                int size = injectorsByClass.size();
                Map merged = j.f.a.a.i.g(injectorsByName.size() + size);
                merged.putAll(injectorsByName);
                for (Map.Entry entry : (Set<Map.Entry>) injectorsByClass.entrySet()) {
                    merged.put(((Class) entry.getKey()).getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
            return instance;
        }
    }

    public final class LeadListInjector implements c0.a.a {
        public final LeadStatusStub module;

        public LeadListInjector(
                LeadStatusStub module, LeadListFragment fragment) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectLeadListFragment((LeadListFragment) instance);
        }

        private LeadListFragment injectLeadListFragment(LeadListFragment instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantListViewActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ConsultantListViewActivityInjector(
                LeadStatusStub module,
                ConsultantListViewActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectConsultantListViewActivity((ConsultantListViewActivity) instance);
        }

        private ConsultantListViewActivity injectConsultantListViewActivity(
                ConsultantListViewActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ProfileActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ProfileActivityInjector(
                LeadStatusStub module, ProfileActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectProfileActivity((ProfileActivity) instance);
        }

        private ProfileActivity injectProfileActivity(ProfileActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            // Here the database is stored in a field named appDb, not db as on the consultant and
            // lead form screens.
            instance.appDb = appDbProvider.get();
            return instance;
        }
    }

    public final class HelpActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public HelpActivityInjector(
                LeadStatusStub module, HelpActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectHelpActivity((HelpActivity) instance);
        }

        private HelpActivity injectHelpActivity(HelpActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class FeedbackInjector implements c0.a.a {
        public final LeadStatusStub module;

        public FeedbackInjector(
                LeadStatusStub module, FeedbackFragment fragment) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectFeedbackFragment((FeedbackFragment) instance);
        }

        private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantProfileInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ConsultantProfileInjector(
                LeadStatusStub module, ConsultantProfileFragment fragment) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectConsultantProfileFragment((ConsultantProfileFragment) instance);
        }

        private ConsultantProfileFragment injectConsultantProfileFragment(ConsultantProfileFragment instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantListItemInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ConsultantListItemInjector(
                LeadStatusStub module,
                ConsultantListItemFragment fragment) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectConsultantListItemFragment((ConsultantListItemFragment) instance);
        }

        private ConsultantListItemFragment injectConsultantListItemFragment(
                ConsultantListItemFragment instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class EditProfileActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public EditProfileActivityInjector(
                LeadStatusStub module, EditProfileActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectEditProfileActivity((EditProfileActivity) instance);
        }

        private EditProfileActivity injectEditProfileActivity(
                EditProfileActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class IncentiveActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public IncentiveActivityInjector(
                LeadStatusStub module, IncentiveActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectIncentiveActivity((IncentiveActivity) instance);
        }

        private IncentiveActivity injectIncentiveActivity(IncentiveActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ChangePasswordActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ChangePasswordActivityInjector(
                LeadStatusStub module,
                ChangePasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectChangePasswordActivity((ChangePasswordActivity) instance);
        }

        private ChangePasswordActivity injectChangePasswordActivity(
                ChangePasswordActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ForgotPasswordActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ForgotPasswordActivityInjector(
                LeadStatusStub module,
                ForgotPasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectForgotPasswordActivity((ForgotPasswordActivity) instance);
        }

        private ForgotPasswordActivity injectForgotPasswordActivity(
                ForgotPasswordActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantAllLeadListActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ConsultantAllLeadListActivityInjector(
                LeadStatusStub module,
                ConsultantAllLeadListActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectConsultantAllLeadListActivity((ConsultantAllLeadListActivity) instance);
        }

        private ConsultantAllLeadListActivity injectConsultantAllLeadListActivity(
                ConsultantAllLeadListActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class ConsultantReferralActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public ConsultantReferralActivityInjector(
                LeadStatusStub module,
                ConsultantReferralActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectConsultantReferralActivity((ConsultantReferralActivity) instance);
        }

        private ConsultantReferralActivity injectConsultantReferralActivity(
                ConsultantReferralActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NewPasswordActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public NewPasswordActivityInjector(
                LeadStatusStub module, NewPasswordActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectNewPasswordActivity((NewPasswordActivity) instance);
        }

        private NewPasswordActivity injectNewPasswordActivity(NewPasswordActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NotificationActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public NotificationActivityInjector(
                LeadStatusStub module,
                NotificationActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectNotificationActivity((NotificationActivity) instance);
        }

        /**
         * The suppression covers the raw Map and Class casts used for the name-keyed copy below.
         */
        @SuppressWarnings("unchecked")
        private NotificationActivity injectNotificationActivity(
                NotificationActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            // Builds a class-name-keyed copy of the injector map; the copy is not stored.
            Map injectorsByClass = activityInjectors();
            Map injectorsByName = Collections.emptyMap();
            if (!injectorsByClass.isEmpty()) {
                int size = injectorsByClass.size();
                Map merged = j.f.a.a.i.g(injectorsByName.size() + size);
                merged.putAll(injectorsByName);
                for (Map.Entry entry : (Set<Map.Entry>) injectorsByClass.entrySet()) {
                    merged.put(((Class) entry.getKey()).getName(), entry.getValue());
                }
                Collections.unmodifiableMap(merged);
            }
            return instance;
        }
    }

    public final class NotificationDetailInjector implements c0.a.a {
        public final LeadStatusStub module;

        public NotificationDetailInjector(
                LeadStatusStub module,
                NotificationDetailFragment fragment) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectNotificationDetailFragment((NotificationDetailFragment) instance);
        }

        private NotificationDetailFragment injectNotificationDetailFragment(
                NotificationDetailFragment instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NotificationItemInjector implements c0.a.a {
        public final LeadStatusStub module;

        public NotificationItemInjector(
                LeadStatusStub module,
                NotificationItemFragment fragment) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectNotificationItemFragment((NotificationItemFragment) instance);
        }

        private NotificationItemFragment injectNotificationItemFragment(
                NotificationItemFragment instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }

    public final class NotificationViewActivityInjector implements c0.a.a {
        public final LeadStatusStub module;

        public NotificationViewActivityInjector(
                LeadStatusStub module,
                NotificationViewActivity activity) {
            this.module = module;
        }

        @Override
        public void a(Object instance) {
            injectNotificationViewActivity((NotificationViewActivity) instance);
        }

        private NotificationViewActivity injectNotificationViewActivity(
                NotificationViewActivity instance) {
            instance.viewModelFactory =
                    b0.w.a.e0(module, sessionManagerProvider.get(), resourcesProvider.get());
            return instance;
        }
    }
}
