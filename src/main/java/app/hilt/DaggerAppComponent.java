package app.hilt;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.a1_2;
import androidx.lifecycle.t0_2;

import app.ads.AdLoader;
import app.ads.AdManager;
import app.ads.Preferences;
import app.advance.AdvanceSettingFragmentInjector;
import app.analytics.Analytics;
import app.creations.CreationsFragmentInjector;
import app.creations.CreationsViewFragmentInjector;
import app.di.ProvideAdLoaderFactory;
import app.di.ProvideAdManagerFactory;
import app.di.ProvideBillingClientFactory;
import app.di.ProvidePreferencesFactory;
import app.di.ServiceModule;
import app.flow.AppFlowData;
import app.generate.GenerateScreenFieldSetter;
import app.generate.LoadingDialog;
import app.generate.nav.EditPromptDialog;
import app.generate.nav.FinalScreenFragmentInjector;
import app.generate.nav.ImagePreviewFragmentInjector;
import app.generate.nav.WatermarkDialog;
import app.helper.HomeHelper;
import app.home.HomeFragmentInjector;
import app.keyword.KeywordFragmentInjector;
import app.model.ModelFragmentInjector;
import app.prompt.PromptHelper;
import app.valnoza.ValnoZaDialog;
import app.remoteconfig.RemoteConfigHelper;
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

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import ld.v_2;

/**
 * Builds a chain of components: application, activity-retained, activity, fragment and view model.
 * Each holds references to the components above it.
 */
public final class DaggerAppComponent {

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Only appModule can be set; serviceModule and networkModule have no setters.
     */
    public static final class AppComponentBuilder {
        private qb.a_2 appModule;
        private ServiceModule serviceModule;
        private NetworkModule networkModule;

        private AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(qb.a_2 appModule) {
            this.appModule = tb.d_2.b(appModule);
            return this;
        }

        /**
         * appModule is passed with its class to tb.d_2.a first. It has no default, unlike the
         * other two modules.
         */
        public BaseActivityRetainedEntryPoint build2() {
            tb.d_2.a(appModule, qb.a_2.class);

            // No setter assigns serviceModule or networkModule, so both are always created here.
            if (serviceModule == null) {
                this.serviceModule = new ServiceModule();
            }
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new AppComponentImpl(appModule, serviceModule, networkModule);
        }
    }

    /**
     * Application-level graph. Every ub.a_2 field is wrapped with tb.b_2.a. The billing client and
     * AI API service are not held in fields and are produced on each call.
     */
    private static final class AppComponentImpl extends BaseActivityRetainedEntryPoint {
        private final qb.a_2 appModule;
        private final ServiceModule serviceModule;
        /**
         * Passed to every SwitchingProvider so its get can read the other provider fields once
         * initialize has set them.
         */
        private final AppComponentImpl appComponent = this;
        private ub.a_2<AppPreferenceImpl> appPreferenceImpl;
        private ub.a_2<Preferences> preferences;
        private ub.a_2<Analytics> analytics;
        private ub.a_2<AppFlowData> appFlowData;
        private final NetworkModule networkModule;
        private ub.a_2<RemoteConfigHelper> remoteConfigHelper;
        private ub.a_2<AdManager> adManager;
        private ub.a_2<LoadingDialog> loadingDialog;
        private ub.a_2<EditPromptDialog> editPromptDialog;
        private ub.a_2<WatermarkDialog> watermarkDialog;
        private ub.a_2<HomeHelper> homeHelper;
        private ub.a_2<AdLoader> adLoader;
        private ub.a_2<v_2> retrofit;

        private AppComponentImpl(
                qb.a_2 appModuleParam,
                ServiceModule serviceModuleParam,
                NetworkModule networkModuleParam) {

            this.appModule = appModuleParam;
            this.serviceModule = serviceModuleParam;
            this.networkModule = networkModuleParam;
            initialize(appModuleParam, serviceModuleParam, networkModuleParam);
        }

        /**
         * Calls the network module on every call; only the retrofit value comes from a held
         * provider.
         */
        private AIApiService createAIApiService() {
            return NetworkModule_ProvideAIApiServiceFactory.provideAIApiService(networkModule,
                    retrofit.get());
        }

        /**
         * Each provider id selects a case in SwitchingProvider.get, so renumbering a field means
         * changing its case too. The ids run 0 to 11 with no gaps.
         */
        private void initialize(
                final qb.a_2 appModuleParam,
                final ServiceModule serviceModuleParam,
                final NetworkModule networkModuleParam) {

            this.appPreferenceImpl =
                    tb.b_2.a(new SwitchingProvider<AppPreferenceImpl>(appComponent, 0));
            this.preferences =
                    tb.b_2.a(new SwitchingProvider<Preferences>(appComponent, 1));
            this.analytics =
                    tb.b_2.a(new SwitchingProvider<Analytics>(appComponent, 2));
            this.appFlowData =
                    tb.b_2.a(new SwitchingProvider<AppFlowData>(appComponent, 3));
            // Id 5 is assigned before id 4, so ids do not follow field order. Case 4 reads this
            // field.
            this.remoteConfigHelper =
                    tb.b_2.a(new SwitchingProvider<RemoteConfigHelper>(appComponent, 5));
            this.adManager =
                    tb.b_2.a(new SwitchingProvider<AdManager>(appComponent, 4));
            this.loadingDialog =
                    tb.b_2.a(new SwitchingProvider<LoadingDialog>(appComponent, 6));
            this.editPromptDialog =
                    tb.b_2.a(new SwitchingProvider<EditPromptDialog>(appComponent, 7));
            this.watermarkDialog =
                    tb.b_2.a(new SwitchingProvider<WatermarkDialog>(appComponent, 8));
            this.homeHelper = tb.b_2.a(new SwitchingProvider<HomeHelper>(appComponent, 9));
            this.adLoader = tb.b_2.a(new SwitchingProvider<AdLoader>(appComponent, 10));
            this.retrofit = tb.b_2.a(new SwitchingProvider<v_2>(appComponent, 11));
        }

        /**
         * The billing client comes from a fresh provideBillingClient call. The two preference
         * values come from held providers.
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
            injectApp(app);
        }

        @Override
        public Set<Boolean> b() {
            return Collections.<Boolean>emptySet();
        }

        @Override
        public ob.b_2 c() {
            return new ActivityRetainedCBuilder(appComponent);
        }

        // Creates the application-scoped binding selected by id.
        private static final class SwitchingProvider<T> implements ub.a_2<T> {
            private final AppComponentImpl appComponent;
            private final int id;

            SwitchingProvider(AppComponentImpl appComponent, int id) {
                this.appComponent = appComponent;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {

                // Cases read sibling provider fields, so get must not run before initialize has
                // assigned all twelve.
                switch (id) {
                    case 0:
                        return (T) new AppPreferenceImpl(qb.b_2.a(this.appComponent.appModule));
                    // Takes the same qb.b_2.a(appModule) argument as case 0, plus the service
                    // module.
                    case 1:
                        return (T) ProvidePreferencesFactory
                                .providePreferences(this.appComponent.serviceModule,
                                        qb.b_2.a(this.appComponent.appModule));
                    case 2:
                        return (T) new Analytics(qb.b_2.a(this.appComponent.appModule));
                    case 3:
                        return (T) new AppFlowData();
                    // Calls get on preferences, analytics and remoteConfigHelper, so getting the
                    // ad manager reaches those three providers too.
                    case 4:
                        return (T) ProvideAdManagerFactory
                                .provideAdManager(this.appComponent.serviceModule,
                                        qb.b_2.a(this.appComponent.appModule),
                                        this.appComponent.preferences.get(),
                                        this.appComponent.analytics.get(),
                                        this.appComponent.remoteConfigHelper.get());
                    case 5:
                        return (T) new RemoteConfigHelper();
                    // Cases 6 to 9 each take the analytics value from its provider.
                    case 6:
                        return (T) new LoadingDialog(this.appComponent.analytics.get());
                    case 7:
                        return (T) new EditPromptDialog(this.appComponent.analytics.get());
                    case 8:
                        return (T) new WatermarkDialog(this.appComponent.analytics.get());
                    case 9:
                        return (T) new HomeHelper(this.appComponent.analytics.get());
                    case 10:
                        return (T) ProvideAdLoaderFactory
                                .provideAdLoader(this.appComponent.serviceModule,
                                        qb.b_2.a(this.appComponent.appModule));
                    // Gson and the OkHttp client are requested from the network module right here,
                    // not from held providers.
                    case 11:
                        return (T) NetworkModule_ProvideRetrofitAIFactory
                                .provideRetrofitAI(appComponent.networkModule,
                                        NetworkModule_ProvideGsonFactory
                                                .provideGson(appComponent.networkModule),
                                        NetworkModule_ProvideOkHttpClientFactory
                                                .provideOkHttpClient(appComponent.networkModule));
                    // An id outside 0 to 11 fails with AssertionError at the first get.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Each build creates a separate activity-retained component over the same application
     * component.
     */
    private static final class ActivityRetainedCBuilder implements ob.b_2 {
        private final AppComponentImpl appComponent;

        private ActivityRetainedCBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public BaseActivityRetainedComponent build() {
            return new ActivityRetainedComponentImpl(appComponent);
        }
    }

    /**
     * Holds only the lifecycle provider; every other binding is read from appComponent.
     */
    private static final class ActivityRetainedComponentImpl extends BaseActivityRetainedComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent
                = this;

        private ub.a_2<kb.a_2> activityRetainedLifecycleProvider;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
            initialize();
        }

        /**
         * Id 0 is the only id this provider accepts.
         */
        private void initialize() {
            this.activityRetainedLifecycleProvider =
                    tb.b_2
                            .a(new ActivityRetainedLifecycleProvider<>(appComponent,
                                    activityRetainedComponent, 0));
        }

        @Override
        public kb.a_2 a() {
            return activityRetainedLifecycleProvider.get();
        }

        @Override
        public ob.a_2 b() {
            return new ActivityCBuilder(appComponent, activityRetainedComponent);
        }

        private static final class ActivityRetainedLifecycleProvider<T> implements
                ub.a_2<T> {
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
                // Any other id throws AssertionError.
                if (id == 0) {
                    return (T) dagger.hilt.android.internal.managers.c_2.a();
                }
                throw new AssertionError(id);
            }
        }
    }

    /**
     * activity must be set through a before build.
     */
    private static final class ActivityCBuilder implements ob.a_2 {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private Activity activity;

        private ActivityCBuilder(AppComponentImpl appComponent,
                                 ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ActivityCBuilder a(Activity activity) {
            this.activity = tb.d_2.b(activity);
            return this;
        }

        @Override
        public BaseActivityComponent build() {
            // Passes activity with its class to tb.d_2.a before constructing the component.
            tb.d_2.a(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, activityRetainedComponent,
                    activity);
        }
    }

    /**
     * Per-activity component. It keeps no activity-level bindings and reads everything from
     * appComponent.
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
         * Builds a new helper on each call, with arguments taken from the application component's
         * analytics and ad manager providers.
         */
        private ExitDialogHelper createExitDialogHelper() {
            return new ExitDialogHelper(appComponent.analytics.get(),
                    appComponent.adManager.get());
        }

        /**
         * injectRemoteConfig receives the Preferences value and injectPreferences the AppFlowData
         * value. Setter names here do not match argument types.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            MainActivityFieldInjector.injectAnalytics(instance, appComponent.analytics.get());
            MainActivityFieldInjector.injectRemoteConfig(instance, appComponent.preferences.get());
            MainActivityFieldInjector.injectPreferences(instance, appComponent.appFlowData.get());
            MainActivityFieldInjector.injectExitDialog(instance, createExitDialogHelper());
            return instance;
        }

        /**
         * Same values as MainActivity except the exit dialog, plus the ad manager and a per-call
         * billing client.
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
        public pb.a_2.c_2 a() {
            return pb.b_2
                    .a(hiltViewModelKeys(),
                            new ViewModelCBuilder(appComponent, activityRetainedComponent));
        }

        @Override
        public void inject(PremiumActivity arg0) {
            injectPremiumActivity(arg0);
        }

        @Override
        public void inject(MainActivity arg0) {
            injectMainActivity(arg0);
        }

        @Override
        public ob.c_2 d() {
            return new FragmentCBuilder(appComponent, activityRetainedComponent, activityComponent);
        }

        /**
         * The 4 matches the four keys added. A new view model needs a key here and an entry in
         * ViewModelComponentImpl.a.
         */
        public Set<String> hiltViewModelKeys() {
            return tb.e_2.<String>c(4)
                    .a(AIViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .a(MediaStoreViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .a(PreferenceViewModel_HiltModules_KeyModule_ProvideFactory.provide())
                    .a(UIViewModel_HiltModules_KeyModule_ProvideFactory.provide()).b();
        }
    }

    /**
     * fragment must be set through a before build.
     */
    private static final class FragmentCBuilder implements ob.c_2 {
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
        public FragmentCBuilder a(Fragment fragment) {
            this.fragment = tb.d_2.b(fragment);
            return this;
        }

        @Override
        public BaseViewModelComponent build() {
            tb.d_2.a(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, activityRetainedComponent,
                    activityComponent, fragment);
        }
    }

    /**
     * Per-fragment component. The populate methods set fields through the injector classes and
     * return the same instance.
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
         * ValnoZaDialog and PromptHelper are built anew per injection, so HomeFragment and
         * KeywordFragment never share a PromptHelper.
         */
        private ValnoZaDialog createValnoZaDialog() {
            return new ValnoZaDialog(appComponent.analytics.get());
        }

        private PromptHelper createPromptHelper() {
            return new PromptHelper(appComponent.analytics.get());
        }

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
         * Setter names do not follow the values: injectPreferences receives the ad manager and
         * injectViewModel the loading dialog.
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
         * injectSecond receives analytics and injectFirst the ad manager.
         */
        private GenerateScreenFragment populateGenerateScreenFragment(
                GenerateScreenFragment instance) {
            GenerateScreenFieldSetter.injectSecond(instance, appComponent.analytics.get());
            GenerateScreenFieldSetter.injectFirst(instance, appComponent.adManager.get());
            return instance;
        }

        /**
         * HomeFragment gets the most fields: four values from held providers and two per-call
         * helpers.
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

        private ImagePreviewFragment populateImagePreviewFragment(ImagePreviewFragment instance) {
            ImagePreviewFragmentInjector
                    .injectAnalyticsManager(instance,
                            appComponent.analytics.get());
            // injectPreferences receives the ad manager here too.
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
         * Only StartFragment receives the ad loader.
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
        public pb.a_2.c_2 a() {
            return activityComponent.a();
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
         * GenerateScreenFragment's inject method is named injectFragment.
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
     * Both the saved state handle and the lifecycle must be set before build.
     */
    private static final class ViewModelCBuilder implements ob.d_2 {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private t0_2 savedStateHandle;

        private kb.c_2 viewModelLifecycle;

        private ViewModelCBuilder(AppComponentImpl appComponent,
                                  ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public ViewModelCBuilder a(t0_2 handle) {
            this.savedStateHandle = tb.d_2.b(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder b(kb.c_2 viewModelLifecycle) {
            this.viewModelLifecycle = tb.d_2.b(viewModelLifecycle);
            return this;
        }

        @Override
        public BaseViewModelEntryPoint build() {
            tb.d_2.a(savedStateHandle, t0_2.class);
            tb.d_2.a(viewModelLifecycle, kb.c_2.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponent,
                    savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Its providers are not wrapped with tb.b_2.a. Each get therefore builds a new view model with
     * new repositories.
     */
    private static final class ViewModelComponentImpl extends BaseViewModelEntryPoint {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ViewModelComponentImpl viewModelComponent = this;

        private ub.a_2<AIViewModel> aiViewModelProvider;

        private ub.a_2<MediaStoreViewModel> mediaStoreViewModelProvider;

        private ub.a_2<PreferenceViewModel> preferenceViewModelProvider;

        private ub.a_2<UIViewModel> uIViewModelProvider;

        private ViewModelComponentImpl(AppComponentImpl appComponent,
                                       ActivityRetainedComponentImpl activityRetainedComponent, t0_2 savedStateHandleParam,
                                       kb.c_2 viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;


            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * New repository and new API service on every call.
         */
        private AIRepository createAIRepository() {
            return new AIRepository(appComponent.createAIApiService());
        }

        private MediaStorePagingSource createMediaStorePagingSource() {
            return new MediaStorePagingSource(qb.b_2.a(appComponent.appModule));
        }

        /**
         * Each repository gets its own paging source.
         */
        private MediaStoreRepository createMediaStoreRepository() {
            return new MediaStoreRepository(qb.b_2.a(appComponent.appModule),
                    createMediaStorePagingSource());
        }

        /**
         * Ids 0 to 3 must match the cases in ViewModelSwitchingProvider.get.
         */
        private void initialize(final t0_2 savedStateHandleParam,
                                final kb.c_2 viewModelLifecycleParam) {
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
        public Map<String, ub.a_2<a1_2>> a() {
            // Keys are fully qualified class names written as literals, so renaming or moving a
            // view model class needs the string changed too. The raw casts are needed because each
            // provider has its own type argument.
            return tb.c_2.<String, ub.a_2<a1_2>>b(4)
                    .c("com.solnerex.db.network.ai.AIViewModel", ((ub.a_2) (aiViewModelProvider)))
                    .c("com.solnerex.db.room.MediaStoreViewModel",
                            ((ub.a_2) (mediaStoreViewModelProvider)))
                    .c("com.solnerex.db.pref.datastore.PreferenceViewModel",
                            ((ub.a_2) (preferenceViewModelProvider)))
                    .c("com.solnerex.db.base.UIViewModel", ((ub.a_2) (uIViewModelProvider))).a();
        }

        private static final class ViewModelSwitchingProvider<T> implements ub.a_2<T> {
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
                        return (T) new AIViewModel(viewModelComponent.createAIRepository());
                    case 1:
                        return (T) new MediaStoreViewModel(
                                viewModelComponent.createMediaStoreRepository());
                    case 2:
                        // The only view model case that reads an application provider: the same
                        // appPreferenceImpl provider App is injected from.
                        return (T) new PreferenceViewModel(this.appComponent.appPreferenceImpl.get());
                    case 3:
                        return (T) new UIViewModel();
                    // Any other id throws AssertionError.
                    default:
                        throw new AssertionError(this.id);
                }
            }
        }
    }
}
