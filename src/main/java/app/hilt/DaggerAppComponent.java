/*
 * Wires the app's dependency graph as five nested components: application, activity-retained,
 * activity, fragment and view model. BaseApp starts it with builder().appModule(...).build(); each
 * component then hands out a builder for the next, passing down references to its parents instead
 * of copying bindings. Application-wide objects live only in AppComponentImpl as
 * DoubleCheck-cached SwitchingProviders chosen by integer id, so every lower component that calls
 * appComponent.x.get() receives the same instance. Objects made by create methods, the billing
 * client and the view models are built anew on each request, and field writes go through the
 * per-class injector setters.
 */
package app.hilt;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.SavedStateHandle;

import ads.AdsConsentManager;
import app.ads.AdManager;
import ads.AdsPreferences;
import app.advance.AdvanceSettingFragmentInjector;
import db.Analytics;
import app.creations.CreationsFragmentInjector;
import app.creations.CreationsViewFragmentInjector;
import app.di.ProvideAdLoaderFactory;
import app.di.ProvideAdManagerFactory;
import app.di.ProvideBillingClientFactory;
import app.di.ProvidePreferencesFactory;
import app.di.ServiceModule;
import data.AppFlowData;
import app.generate.GenerateScreenFieldSetter;
import app.generate.LoadingDialog;
import app.generate.nav.EditPromptDialog;
import app.generate.nav.FinalScreenFragmentInjector;
import app.generate.nav.ImagePreviewFragmentInjector;
import app.generate.nav.WatermarkDialog;
import inspiration.InspirationDialog;
import app.home.HomeFragmentInjector;
import app.keyword.KeywordFragmentInjector;
import app.model.ModelFragmentInjector;
import info.InfoDialog;
import app.valnoza.ValnoZaDialog;
import config.RemoteConfigs;
import app.settings.SettingsFragmentInjector;
import app.start.StartFragmentInjector;
import app.style.StyleFragmentInjector;

import com.nordanor.smart.ai.di.App;
import com.nordanor.smart.ai.ui.ExitDialogHelper;
import com.nordanor.smart.ai.ui.MainActivity;
import com.nordanor.smart.ai.ui.MainActivityFieldInjector;
import com.nordanor.smart.ai.ui.creations.CreationsFragment;
import com.nordanor.smart.ai.ui.creations.CreationsViewFragment;
import com.nordanor.smart.ai.ui.generate.GenerateScreenFragment;
import com.nordanor.smart.ai.ui.generate.finals.FinalScreenFragment;
import com.nordanor.smart.ai.ui.generate.finals.ImagePreviewFragment;
import com.nordanor.smart.ai.ui.home.HomeFragment;
import com.nordanor.smart.ai.ui.home.model.ModelFragment;
import com.nordanor.smart.ai.ui.home.setting.AdvanceSettingFragment;
import com.nordanor.smart.ai.ui.home.style.StyleFragment;
import com.nordanor.smart.ai.ui.home.tag.KeywordFragment;
import com.nordanor.smart.ai.ui.settings.SettingsFragment;
import com.nordanor.smart.ai.ui.start.StartFragment;
import com.solnerex.db.base.UIViewModel;
import com.solnerex.db.base.UIViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solnerex.db.network.NetworkModule;
import com.solnerex.db.network.NetworkModule_ProvideAIApiServiceFactory;
import com.solnerex.db.network.NetworkModule_ProvideGsonFactory;
import com.solnerex.db.network.NetworkModule_ProvideOkHttpClientFactory;
import com.solnerex.db.network.NetworkModule_ProvideRetrofitAIFactory;
import com.solnerex.db.network.ai.AIApiService;
import com.solnerex.db.network.ai.AIRepository;
import com.solnerex.db.network.ai.AIViewModel;
import com.solnerex.db.network.ai.AIViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solnerex.db.pref.datastore.AppPreferenceImpl;
import com.solnerex.db.pref.datastore.PreferenceViewModel;
import com.solnerex.db.pref.datastore.PreferenceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solnerex.db.room.MediaStorePagingSource;
import com.solnerex.db.room.MediaStoreRepository;
import com.solnerex.db.room.MediaStoreViewModel;
import com.solnerex.db.room.MediaStoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.solnerex.gms.ui.PremiumActivity;
import com.solnerex.gms.ui.PremiumActivityFieldInjector;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Has no state of its own; builder() is its only public method and the nested classes carry the
 * graph.
 */
public final class DaggerAppComponent {

    /**
     * Returns a fresh builder on each call; BaseApp's ComponentSupplier calls it when the
     * component manager asks for the application component.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    public static final class AppComponentBuilder {
        /**
         * Required binding; it can only be set through appModule(), which rejects null.
         */
        private dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
        /**
         * No setter exists for serviceModule or networkModule, so both stay null until build()
         * fills them with new default instances.
         */
        private ServiceModule serviceModule;
        private NetworkModule networkModule;

        /**
         * Private, so builder() is the only way to obtain a builder.
         */
        private AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(dagger.hilt.android.internal.modules.ApplicationContextModule appModule) {
            // checkNotNull throws a NullPointerException here, so a null module fails at the call
            // site rather than later in build().
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * appModule is passed with its class to Preconditions.checkBuilderRequirement first. It has no default, unlike the
         * other two modules.
         */
        public BaseActivityRetainedEntryPoint build() {
            // Throws an IllegalStateException naming ApplicationContextModule if appModule() was
            // never called on this builder.
            dagger.internal.Preconditions.checkBuilderRequirement(appModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);

            // Defaults are created at build time, so each build() on a fresh builder gets its own
            // ServiceModule and NetworkModule.
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // Returned as the BaseActivityRetainedEntryPoint supertype, which BaseApp casts to
            // AppInjector before calling inject.
            return new AppComponentImpl(appModule, serviceModule, networkModule);
        }
    }

    /**
     * Application-level graph. Every javax.inject.Provider field is wrapped with DoubleCheck.provider. The billing client and
     * AI API service are not held in fields and are produced on each call.
     */
    private static final class AppComponentImpl extends BaseActivityRetainedEntryPoint {
        private final dagger.hilt.android.internal.modules.ApplicationContextModule appModule;
        private final ServiceModule serviceModule;
        /**
         * Self-reference handed to every SwitchingProvider and child builder so they can read this
         * component's modules and provider fields.
         */
        private final AppComponentImpl appComponent = this;
        /**
         * All provider fields stay null until initialize() runs at the end of the constructor;
         * calling get() on any of them earlier would fail with a NullPointerException.
         */
        private javax.inject.Provider<AppPreferenceImpl> appPreferenceImpl;
        private javax.inject.Provider<AdsPreferences> preferences;
        private javax.inject.Provider<Analytics> analytics;
        private javax.inject.Provider<AppFlowData> appFlowData;
        private final NetworkModule networkModule;
        private javax.inject.Provider<RemoteConfigs> remoteConfigHelper;
        private javax.inject.Provider<AdManager> adManager;
        private javax.inject.Provider<LoadingDialog> loadingDialog;
        private javax.inject.Provider<EditPromptDialog> editPromptDialog;
        private javax.inject.Provider<WatermarkDialog> watermarkDialog;
        /**
         * Holds the application's single InspirationDialog, which populateHomeFragment passes to
         * injectHomeHelper.
         */
        private javax.inject.Provider<InspirationDialog> homeHelper;
        /**
         * Holds the single AdsConsentManager built by ProvideAdLoaderFactory; within this graph
         * only StartFragment receives it.
         */
        private javax.inject.Provider<AdsConsentManager> adLoader;
        /**
         * One Retrofit instance that every AIApiService built by createAIApiService is created
         * from.
         */
        private javax.inject.Provider<Retrofit> retrofit;

        private AppComponentImpl(
                dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam,
                ServiceModule serviceModuleParam,
                NetworkModule networkModuleParam) {

            // The modules must live in fields because SwitchingProvider and the create methods
            // read them through this component whenever get() runs, long after construction.
            this.appModule = appModuleParam;
            this.serviceModule = serviceModuleParam;
            this.networkModule = networkModuleParam;
            initialize(appModuleParam, serviceModuleParam, networkModuleParam);
        }

        /**
         * Called by ViewModelComponentImpl.createAIRepository for every AIViewModel; each call
         * runs provideAIApiService again, always with the one cached Retrofit.
         */
        private AIApiService createAIApiService() {
            return NetworkModule_ProvideAIApiServiceFactory.provideAIApiService(networkModule,
                    retrofit.get());
        }

        /**
         * Each id passed here selects a case in SwitchingProvider.get; ids do not follow field
         * order (remoteConfigHelper is 5, adManager is 4), so a new binding needs an unused id and
         * a matching case.
         */
        private void initialize(
                final dagger.hilt.android.internal.modules.ApplicationContextModule appModuleParam,
                final ServiceModule serviceModuleParam,
                final NetworkModule networkModuleParam) {

            this.appPreferenceImpl =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppPreferenceImpl>(appComponent, 0));
            this.preferences =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<AdsPreferences>(appComponent, 1));
            this.analytics =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<Analytics>(appComponent, 2));
            this.appFlowData =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<AppFlowData>(appComponent, 3));
            // Assignment order has no effect: SwitchingProvider reads sibling fields such as
            // remoteConfigHelper only when get() runs, after this method has filled them all.
            this.remoteConfigHelper =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<RemoteConfigs>(appComponent, 5));
            this.adManager =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<AdManager>(appComponent, 4));
            this.loadingDialog =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<LoadingDialog>(appComponent, 6));
            this.editPromptDialog =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<EditPromptDialog>(appComponent, 7));
            this.watermarkDialog =
                    dagger.internal.DoubleCheck.provider(new SwitchingProvider<WatermarkDialog>(appComponent, 8));
            // DoubleCheck caches the first get() result, so every consumer of homeHelper,
            // adLoader, retrofit or the dialogs above shares one instance for this component's
            // life.
            this.homeHelper = dagger.internal.DoubleCheck.provider(new SwitchingProvider<InspirationDialog>(appComponent, 9));
            this.adLoader = dagger.internal.DoubleCheck.provider(new SwitchingProvider<AdsConsentManager>(appComponent, 10));
            this.retrofit = dagger.internal.DoubleCheck.provider(new SwitchingProvider<Retrofit>(appComponent, 11));
        }

        /**
         * Reads two cached singletons and one billing client from a fresh provideBillingClient
         * call; the App and each PremiumActivity therefore receive billing clients from separate
         * calls.
         */
        private App injectApp(App instance) {
            AppFieldInjector.injectPreference(instance, appPreferenceImpl.get());
            AppFieldInjector.injectSettings(instance,
                    ProvideBillingClientFactory.provideBillingClient(serviceModule));
            AppFieldInjector.injectUserSession(instance, preferences.get());
            return instance;
        }

        @Override
        public void inject(App app) {
            // Entry from BaseApp.injectIfNeeded; the App returned by injectApp is not used.
            injectApp(app);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // No binding contributes a flag here, so the set Hilt reads for FragmentGetContextFix
            // is empty.
            return Collections.<Boolean>emptySet();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // Each call yields a new builder bound to this application component, from which a new
            // ActivityRetainedComponentImpl is built.
            return new ActivityRetainedCBuilder(appComponent);
        }

        // Creates the application-scoped binding selected by id.
        private static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl appComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                // Every case constructs a new object; caching comes only from the DoubleCheck
                // wrapper in initialize, so a bare SwitchingProvider called twice returns two
                // instances.
                switch (id) {
                    case 0:
                        // The application context comes from appModule; this AppPreferenceImpl is
                        // later shared by the App and by every PreferenceViewModel.
                        return (T) new AppPreferenceImpl(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule));
                    // Takes the same dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appModule) argument as case 0, plus the service
                    // module.
                    case 1:
                        return (T) ProvidePreferencesFactory
                                .providePreferences(this.appComponent.serviceModule,
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule));
                    case 2:
                        return (T) new Analytics(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule));
                    case 3:
                        // No dependencies; the one cached instance is shared by MainActivity,
                        // PremiumActivity and HomeFragment.
                        return (T) new AppFlowData();
                    case 4:
                        // Pulls preferences (id 1), analytics (id 2) and remoteConfigHelper (id 5)
                        // through their cached providers, so the first adManager get also creates
                        // any of those three that do not exist yet.
                        return (T) ProvideAdManagerFactory
                                .provideAdManager(this.appComponent.serviceModule,
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule),
                                        this.appComponent.preferences.get(),
                                        this.appComponent.analytics.get(),
                                        this.appComponent.remoteConfigHelper.get());
                    case 5:
                        // Built the first time either remoteConfigHelper or adManager is
                        // requested, since case 4 is the only reader of remoteConfigHelper here.
                        return (T) new RemoteConfigs();
                    case 6:
                        // Cases 6 to 9 each wrap the shared Analytics in a dialog, and these
                        // dialogs are cached, unlike the ValnoZaDialog and InfoDialog made in
                        // FragmentComponentImpl.
                        return (T) new LoadingDialog(this.appComponent.analytics.get());
                    case 7:
                        return (T) new EditPromptDialog(this.appComponent.analytics.get());
                    case 8:
                        return (T) new WatermarkDialog(this.appComponent.analytics.get());
                    case 9:
                        return (T) new InspirationDialog(this.appComponent.analytics.get());
                    case 10:
                        // Takes only the service module and the application context, without
                        // preferences or analytics.
                        return (T) ProvideAdLoaderFactory
                                .provideAdLoader(this.appComponent.serviceModule,
                                        dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.appModule));
                    case 11:
                        // Gson and OkHttpClient are created inline and kept nowhere else; because
                        // retrofit is DoubleCheck-cached, this case runs once per component and
                        // each of them is built once.
                        return (T) NetworkModule_ProvideRetrofitAIFactory
                                .provideRetrofitAI(appComponent.networkModule,
                                        NetworkModule_ProvideGsonFactory
                                                .provideGson(appComponent.networkModule),
                                        NetworkModule_ProvideOkHttpClientFactory
                                                .provideOkHttpClient(appComponent.networkModule));
                    default:
                        // Unreachable for the ids set in initialize; an id without a case fails
                        // here at get() time rather than at construction.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Builder for ActivityRetainedComponentImpl; a holder must be supplied through
     * savedStateHandleHolder() before build().
     */
    private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponent;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public BaseActivityRetainedComponent build() {
            // Throws an IllegalStateException when savedStateHandleHolder() was not called first.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * Middle layer between the application component and each activity component; its only own
     * binding is the ActivityRetainedLifecycle.
     */
    private static final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent
                = this;

        private javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        private void initialize() {
            // DoubleCheck makes getActivityRetainedLifecycle return the same lifecycle object for
            // the life of this component.
            this.activityRetainedLifecycleProvider =
                    dagger.internal.DoubleCheck.provider(new ActivityRetainedLifecycleProvider<>(appComponent,
                                    activityRetainedComponent, 0));
        }

        @Override
        public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedLifecycleProvider.get();
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each activity component receives both this component and the application component;
            // its ViewModelCBuilder later reuses the same pair.
            return new ActivityCBuilder(appComponent, activityRetainedComponent);
        }

        /**
         * Single-binding provider; id 0 is the only value it accepts, matching the one created in
         * initialize.
         */
        private static final class ActivityRetainedLifecycleProvider<T> implements
                javax.inject.Provider<T> {
            private final AppComponentImpl appComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final int id;

            ActivityRetainedLifecycleProvider(AppComponentImpl appComponent,
                                              ActivityRetainedComponentImpl activityRetainedComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                if (id == 0) {
                    // Delegates to Hilt's lifecycle module factory; the result is cached by the
                    // DoubleCheck wrapper in initialize.
                    return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                }
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Collects the Activity before build(); each instance comes from activityComponentBuilder()
     * and carries both parent components.
     */
    private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public BaseActivityComponent build() {
            // Passes activity with its class to Preconditions.checkBuilderRequirement before constructing the component.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent,
                    activity);
        }
    }

    /**
     * Injects MainActivity and PremiumActivity from the application's cached bindings, supplies
     * view-model factory inputs and hands out fragment builders.
     */
    private static final class ActivityComponentImpl extends BaseActivityComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent = this;

        private ActivityComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent, Activity activityParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;


        }

        /**
         * Builds a new ExitDialogHelper for each MainActivity injection around the shared
         * Analytics and AdManager; if adManager was not yet requested, this also creates
         * preferences and remoteConfigHelper.
         */
        private ExitDialogHelper createExitDialogHelper() {
            return new ExitDialogHelper(appComponent.analytics.get(),
                    appComponent.adManager.get());
        }

        /**
         * injectRemoteConfig receives the AdsPreferences value and injectPreferences the AppFlowData
         * value. Setter names here do not match argument types.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityFieldInjector.injectAnalytics(instance, appComponent.analytics.get());
            MainActivityFieldInjector.injectRemoteConfig(instance, appComponent.preferences.get());
            MainActivityFieldInjector.injectPreferences(instance, appComponent.appFlowData.get());
            // The ExitDialogHelper is the only value built for this injection alone; the other
            // three are application singletons.
            MainActivityFieldInjector.injectExitDialog(instance, createExitDialogHelper());
            return instance;
        }

        /**
         * Gives PremiumActivity four application singletons plus a billing client from its own
         * provideBillingClient call.
         */
        private PremiumActivity injectPremiumActivity(PremiumActivity instance) {
            PremiumActivityFieldInjector.injectAdManager(instance, appComponent.adManager.get());
            PremiumActivityFieldInjector.injectAnalytics(instance, appComponent.analytics.get());
            PremiumActivityFieldInjector.injectAppFlowData(instance, appComponent.appFlowData.get());
            PremiumActivityFieldInjector.injectPreferences(instance, appComponent.preferences.get());
            PremiumActivityFieldInjector.injectBillingClient(instance,
                    ProvideBillingClientFactory.provideBillingClient(appComponent.serviceModule));
            return instance;
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new InternalFactoryFactory on each call from the view-model key map and a
            // fresh ViewModelCBuilder sharing this activity's application and retained components.
            return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(hiltViewModelKeys(),
                            new ViewModelCBuilder(appComponent, activityRetainedComponent));
        }

        @Override
        public void inject(PremiumActivity activity) {
            injectPremiumActivity(activity);
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Fragment components also receive this activity component, so they can forward
            // getHiltInternalFactoryFactory to it.
            return new FragmentCBuilder(appComponent, activityRetainedComponent, activityComponent);
        }

        public Map<Class<?>, Boolean> hiltViewModelKeys() {
            // Builds a new map on each call from the four strings returned by the KeyModule
            // factories; LazyClassKeyMap lets callers query these string keys by Class. A view
            // model needs an entry here and a provider in
            // ViewModelComponentImpl.getHiltViewModelMap.
            return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(4)
                    .put(AIViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                    .put(MediaStoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                    .put(PreferenceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true)
                    .put(UIViewModel_HiltModules_KeyModule_ProvideFactory.provide(), true).build());
        }
    }

    /**
     * Carries all three ancestor components; build() needs fragment() to have been called.
     */
    private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        private FragmentCBuilder(AppComponentImpl appComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent,
                                 ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public BaseViewModelComponent build() {
            // Throws an IllegalStateException when fragment() was not called first.
            dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent,
                    activityComponent, fragment);
        }
    }

    /**
     * Per-fragment component: each inject override forwards to a populate method that writes
     * application singletons, plus a few per-injection dialogs, into the fragment.
     */
    private static final class FragmentComponentImpl extends BaseViewModelComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponent = this;

        private FragmentComponentImpl(AppComponentImpl appComponent,
                                      ActivityRetainedComponentImpl activityRetainedComponent,
                                      ActivityComponentImpl activityComponent, Fragment fragmentParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;


        }

        /**
         * ValnoZaDialog and InfoDialog are built anew per injection, so HomeFragment and
         * KeywordFragment never share a InfoDialog.
         */
        private ValnoZaDialog createValnoZaDialog() {
            return new ValnoZaDialog(appComponent.analytics.get());
        }

        private InfoDialog createPromptHelper() {
            return new InfoDialog(appComponent.analytics.get());
        }

        /**
         * Like the Creations, CreationsView, Model, Settings and Style methods, this writes only
         * the shared Analytics and AdManager.
         */
        private AdvanceSettingFragment populateAdvanceSettingFragment(
                AdvanceSettingFragment instance) {
            AdvanceSettingFragmentInjector
                    .injectAnalytics(instance,
                            appComponent.analytics.get());
            AdvanceSettingFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            return instance;
        }

        private CreationsFragment populateCreationsFragment(CreationsFragment instance) {
            CreationsFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            CreationsFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            return instance;
        }

        private CreationsViewFragment populateCreationsViewFragment(
                CreationsViewFragment instance) {
            CreationsViewFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            CreationsViewFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            return instance;
        }

        /**
         * injectPreferences receives the AdManager and injectViewModel the cached LoadingDialog;
         * all five values written here are application singletons.
         */
        private FinalScreenFragment populateFinalScreenFragment(FinalScreenFragment instance) {
            FinalScreenFragmentInjector
                    .injectAnalyticsManager(instance,
                            appComponent.analytics.get());
            FinalScreenFragmentInjector.injectPreferences(instance, appComponent.adManager.get());
            FinalScreenFragmentInjector.injectViewModel(instance, appComponent.loadingDialog.get());
            FinalScreenFragmentInjector
                    .injectEditPromptDialog(instance, appComponent.editPromptDialog.get());
            FinalScreenFragmentInjector
                    .injectWatermarkDialog(instance, appComponent.watermarkDialog.get());
            return instance;
        }

        /**
         * injectSecond takes the Analytics and injectFirst the AdManager, called in that order;
         * both are cached singletons.
         */
        private GenerateScreenFragment populateGenerateScreenFragment(
                GenerateScreenFragment instance) {
            GenerateScreenFieldSetter.injectSecond(instance, appComponent.analytics.get());
            GenerateScreenFieldSetter.injectFirst(instance, appComponent.adManager.get());
            return instance;
        }

        /**
         * Mixes shared objects (Analytics, AdManager, AppFlowData and the InspirationDialog in
         * homeHelper) with a ValnoZaDialog and an InfoDialog built for this fragment alone.
         */
        private HomeFragment populateHomeFragment(HomeFragment instance) {
            HomeFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            HomeFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            HomeFragmentInjector.injectAppFlowData(instance, appComponent.appFlowData.get());
            HomeFragmentInjector.injectValnoZaDialog(instance, createValnoZaDialog());
            HomeFragmentInjector.injectPromptHelper(instance, createPromptHelper());
            HomeFragmentInjector.injectHomeHelper(instance, appComponent.homeHelper.get());
            return instance;
        }

        /**
         * As in populateFinalScreenFragment, injectPreferences receives the AdManager.
         */
        private ImagePreviewFragment populateImagePreviewFragment(ImagePreviewFragment instance) {
            ImagePreviewFragmentInjector
                    .injectAnalyticsManager(instance,
                            appComponent.analytics.get());
            ImagePreviewFragmentInjector.injectPreferences(instance, appComponent.adManager.get());
            return instance;
        }

        private KeywordFragment populateKeywordFragment(KeywordFragment instance) {
            KeywordFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            KeywordFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            KeywordFragmentInjector.injectPromptHelper(instance, createPromptHelper());
            return instance;
        }

        private ModelFragment populateModelFragment(ModelFragment instance) {
            ModelFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            ModelFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            return instance;
        }

        private SettingsFragment populateSettingsFragment(SettingsFragment instance) {
            SettingsFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            SettingsFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            return instance;
        }

        /**
         * The only fragment given the AdsConsentManager in adLoader; the first get() here runs
         * ProvideAdLoaderFactory.
         */
        private StartFragment populateStartFragment(StartFragment instance) {
            StartFragmentInjector.injectAnalytics(instance, appComponent.analytics.get());
            StartFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            StartFragmentInjector.injectAdLoader(instance, appComponent.adLoader.get());
            return instance;
        }

        private StyleFragment populateStyleFragment(StyleFragment instance) {
            StyleFragmentInjector.injectAnalytics(instance,
                    appComponent.analytics.get());
            StyleFragmentInjector.injectAdManager(instance, appComponent.adManager.get());
            return instance;
        }

        @Override
        public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the activity component, so a fragment and its activity use the same
            // view-model keys and the same parent components.
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
            populateSettingsFragment(fragment);
        }

        @Override
        public void injectCreationsViewFragment(CreationsViewFragment fragment) {
            populateCreationsViewFragment(fragment);
        }

        @Override
        public void injectFinalScreenFragment(FinalScreenFragment fragment) {
            populateFinalScreenFragment(fragment);
        }

        @Override
        public void injectStyleFragment(StyleFragment fragment) {
            populateStyleFragment(fragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
            populateHomeFragment(fragment);
        }

        @Override
        public void injectStartFragment(StartFragment fragment) {
            populateStartFragment(fragment);
        }

        @Override
        public void injectAdvanceSettingFragment(AdvanceSettingFragment fragment) {
            populateAdvanceSettingFragment(fragment);
        }

        @Override
        public void injectKeywordFragment(KeywordFragment fragment) {
            populateKeywordFragment(fragment);
        }

        /**
         * GenerateScreenInjector names this method injectFragment rather than after the fragment
         * type.
         */
        @Override
        public void injectFragment(GenerateScreenFragment fragment) {
            populateGenerateScreenFragment(fragment);
        }

        @Override
        public void injectImagePreviewFragment(ImagePreviewFragment fragment) {
            populateImagePreviewFragment(fragment);
        }

        @Override
        public void injectModelFragment(ModelFragment fragment) {
            populateModelFragment(fragment);
        }

        @Override
        public void injectCreationsFragment(CreationsFragment fragment) {
            populateCreationsFragment(fragment);
        }
    }

    /**
     * Holds the application and retained components from the activity component, plus the
     * SavedStateHandle and ViewModelLifecycle that must be set before build().
     */
    private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private SavedStateHandle savedStateHandle;

        private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(AppComponentImpl appComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public BaseViewModelEntryPoint build() {
            // Both values are required and checked in this order, so a missing handle is reported
            // before a missing lifecycle.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent,
                    savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Its providers are not wrapped with DoubleCheck.provider. Each get therefore builds a new view model with
     * new repositories.
     */
    private static final class ViewModelComponentImpl extends BaseViewModelEntryPoint {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelComponentImpl viewModelComponent = this;

        private javax.inject.Provider<AIViewModel> aiViewModelProvider;

        private javax.inject.Provider<MediaStoreViewModel> mediaStoreViewModelProvider;

        private javax.inject.Provider<PreferenceViewModel> preferenceViewModelProvider;

        private javax.inject.Provider<UIViewModel> uIViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponent,
                                       ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam,
                                       dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;


            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * New repository per AIViewModel, wrapping a new createAIApiService result built from the
         * application's single Retrofit.
         */
        private AIRepository createAIRepository() {
            return new AIRepository(appComponent.createAIApiService());
        }

        /**
         * Each MediaStoreRepository gets its own paging source; both take the application context
         * from appModule.
         */
        private MediaStorePagingSource createMediaStorePagingSource() {
            return new MediaStorePagingSource(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule));
        }

        private MediaStoreRepository createMediaStoreRepository() {
            return new MediaStoreRepository(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.appModule),
                    createMediaStorePagingSource());
        }

        private void initialize(final SavedStateHandle savedStateHandleParam,
                                final dagger.hilt.android.ViewModelLifecycle viewModelLifecycleParam) {
            // Ids 0 to 3 here must match the cases in ViewModelSwitchingProvider.get; a new view
            // model needs an id, a case and an entry in getHiltViewModelMap.
            this.aiViewModelProvider = new ViewModelSwitchingProvider<>(appComponent,
                    activityRetainedComponent, viewModelComponent, 0);
            this.mediaStoreViewModelProvider = new ViewModelSwitchingProvider<>(appComponent,
                    activityRetainedComponent, viewModelComponent, 1);
            this.preferenceViewModelProvider = new ViewModelSwitchingProvider<>(appComponent,
                    activityRetainedComponent, viewModelComponent, 2);
            this.uIViewModelProvider = new ViewModelSwitchingProvider<>(appComponent,
                    activityRetainedComponent, viewModelComponent, 3);
        }

        // View model providers keyed by class name.
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Raw Provider casts let the typed providers sit in a Provider<ViewModel> map; a new
            // four-entry map is built on every call.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(4)
                    .put("com.solnerex.db.network.ai.AIViewModel", ((javax.inject.Provider) (aiViewModelProvider)))
                    .put("com.solnerex.db.room.MediaStoreViewModel",
                            ((javax.inject.Provider) (mediaStoreViewModelProvider)))
                    .put("com.solnerex.db.pref.datastore.PreferenceViewModel",
                            ((javax.inject.Provider) (preferenceViewModelProvider)))
                    .put("com.solnerex.db.base.UIViewModel", ((javax.inject.Provider) (uIViewModelProvider))).build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // No view model here uses assisted injection, so this map is empty.
            return Collections.<Class<?>, Object>emptyMap();
        }

        /**
         * Unlike SwitchingProvider, these instances are stored without a DoubleCheck wrapper, so
         * get() runs the switch on every request.
         */
        private static final class ViewModelSwitchingProvider<T> implements javax.inject.Provider<T> {
            private final AppComponentImpl
                    appComponent;

            private final ActivityRetainedComponentImpl activityRetainedComponent;

            private final ViewModelComponentImpl viewModelComponent;

            private final int id;

            ViewModelSwitchingProvider(AppComponentImpl appComponent,
                                       ActivityRetainedComponentImpl activityRetainedComponent,
                                       ViewModelComponentImpl viewModelComponent, int id) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // A new AIViewModel gets a new AIRepository and a new AIApiService call
                        // each time.
                        return (T) new AIViewModel(viewModelComponent.createAIRepository());
                    case 1:
                        return (T) new MediaStoreViewModel(
                                viewModelComponent.createMediaStoreRepository());
                    case 2:
                        // The only case that passes a cached application binding straight in;
                        // every PreferenceViewModel shares the one AppPreferenceImpl.
                        return (T) new PreferenceViewModel(this.appComponent.appPreferenceImpl.get());
                    case 3:
                        return (T) new UIViewModel();
                    default:
                        // Reached only for an id outside 0 to 3.
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
