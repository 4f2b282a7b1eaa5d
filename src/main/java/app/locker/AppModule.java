/*
 * Builds the Koin module that wires the app's dependencies. createAppModule hands a new Module to
 * buildModule, which registers seven definitions: six singles (Firebase Analytics, Crashlytics and
 * Remote Config, the database, its InstalledAppDao and the AppListManager repository) and one
 * GalleryViewModel factory. Each provide method is the definition body that Koin runs with the
 * resolving Scope. Dependencies are fetched with scope.get inside those bodies, so the DAO comes
 * from the database single, the repository from the database and Remote Config singles, and the
 * view model from the repository single.
 */
package app.locker;

import app.locker.apps.AppListManager;
import app.locker.remoteconfig.RemoteConfigProvider;
import app.locker.viewmodel.GalleryViewModel;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Definitions;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.module.ModuleKt;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.apps.locker.fingerprint.lock.BaseApplication;
import com.apps.locker.fingerprint.lock.database.newdatabse.InstalledAppDao;
import com.apps.locker.fingerprint.lock.database.newdatabse.MyAppDataBase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    /**
     * Reads the Android context registered with Koin from the scope, so Koin must have been
     * started with an Android context before this definition is resolved.
     */
    private static final FirebaseAnalytics provideAnalytics(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        return FirebaseAnalytics.getInstance(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
    }

    /**
     * Uses neither the scope nor the parameters, because Crashlytics supplies its own instance.
     */
    private static final FirebaseCrashlytics provideCrashlytics(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        return FirebaseCrashlytics.getInstance();
    }

    /**
     * Returns the instance kept by RemoteConfigProvider, so Koin and code that calls the provider
     * directly share one Remote Config object.
     */
    private static final FirebaseRemoteConfig provideRemoteConfig(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        return RemoteConfigProvider.INSTANCE.getRemoteConfig();
    }

    /**
     * Gets the database from MyAppDataBase.Companion using the Android context that Koin holds.
     */
    private static final MyAppDataBase provideDatabase(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        return MyAppDataBase.Companion.getDatabase(org.koin.android.ext.koin.ModuleExtKt.androidContext(scope));
    }

    private static final InstalledAppDao provideInstalledAppDao(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // The database is looked up with no qualifier, which matches the unnamed single registered
        // in buildModule, so the DAO belongs to that same database object.
        return ((MyAppDataBase) scope.get(Reflection.getOrCreateKotlinClass(MyAppDataBase.class), null, null)).getInstalledAppDao();
    }

    private static final AppListManager provideRepository(BaseApplication application, Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // The application comes from the closure in buildModule, not from the scope, while the
        // database and Remote Config arguments are the shared singles.
        return new AppListManager(
                application,
                (MyAppDataBase) scope.get(Reflection.getOrCreateKotlinClass(MyAppDataBase.class), null, null),
                (FirebaseRemoteConfig) scope.get(Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class), null, null)
        );
    }

    private static final GalleryViewModel provideViewModel(Scope scope, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call builds a fresh view model around the one shared AppListManager.
        return new GalleryViewModel((AppListManager) scope.get(Reflection.getOrCreateKotlinClass(AppListManager.class), null, null));
    }

    /**
     * Every block below repeats the same steps: wrap a provide method as the definition body, make
     * options, take the root scope qualifier, use no secondary types, name the primary KClass,
     * build a BeanDefinition and add it to the module's definition set.
     */
    private static final Unit buildModule(BaseApplication application, Module module) {
        Intrinsics.checkNotNullParameter(module, "module");
        kotlin.jvm.functions.Function2 callback = (scope, it) -> provideAnalytics((Scope) scope, (DefinitionParameters) it);
        Options options = module.makeOptions(false, false);
        Definitions definitions = Definitions.INSTANCE;
        org.koin.core.qualifier.Qualifier qualifier = module.getRootScope();
        List properties = kotlin.collections.CollectionsKt.emptyList();
        kotlin.reflect.KClass clazz = Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class);
        // Kind.Single makes Koin build the instance on first request and reuse it afterwards; this
        // kind is reused for the next five definitions.
        Kind kind = Kind.Single;
        // The null third argument leaves the definition unnamed, which is why every scope.get in
        // this class passes a null qualifier.
        BeanDefinition factory = new BeanDefinition(qualifier, clazz, null, callback, kind, properties, options, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), factory);

        kotlin.jvm.functions.Function2 crashCallback = (scope, it) -> provideCrashlytics((Scope) scope, (DefinitionParameters) it);
        Options crashOptions = module.makeOptions(false, false);
        qualifier = module.getRootScope();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(FirebaseCrashlytics.class);
        BeanDefinition crashFactory = new BeanDefinition(qualifier, clazz, null, crashCallback, kind, properties, crashOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), crashFactory);

        kotlin.jvm.functions.Function2 remoteCallback = (scope, it) -> provideRemoteConfig((Scope) scope, (DefinitionParameters) it);
        Options remoteOptions = module.makeOptions(false, false);
        qualifier = module.getRootScope();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(FirebaseRemoteConfig.class);
        BeanDefinition remoteFactory = new BeanDefinition(qualifier, clazz, null, remoteCallback, kind, properties, remoteOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), remoteFactory);

        kotlin.jvm.functions.Function2 dbCallback = (scope, it) -> provideDatabase((Scope) scope, (DefinitionParameters) it);
        Options dbOptions = module.makeOptions(false, false);
        qualifier = module.getRootScope();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(MyAppDataBase.class);
        BeanDefinition dbFactory = new BeanDefinition(qualifier, clazz, null, dbCallback, kind, properties, dbOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), dbFactory);

        kotlin.jvm.functions.Function2 appDaoCallback = (scope, it) -> provideInstalledAppDao((Scope) scope, (DefinitionParameters) it);
        Options daoOptions = module.makeOptions(false, false);
        qualifier = module.getRootScope();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(InstalledAppDao.class);
        BeanDefinition daoFactory = new BeanDefinition(qualifier, clazz, null, appDaoCallback, kind, properties, daoOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), daoFactory);

        // Passes application through, because the repository needs the application instance as well
        // as two other definitions.
        kotlin.jvm.functions.Function2 repoCallback = (scope, it) -> provideRepository(application, (Scope) scope, (DefinitionParameters) it);
        Options repoOptions = module.makeOptions(false, false);
        qualifier = module.getRootScope();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(AppListManager.class);
        BeanDefinition repoFactory = new BeanDefinition(qualifier, clazz, null, repoCallback, kind, properties, repoOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), repoFactory);

        kotlin.jvm.functions.Function2 viewModelCallback = (scope, it) -> provideViewModel((Scope) scope, (DefinitionParameters) it);
        // Options take createdAtStart at its default (false) here; the six definitions above pass it.
        Options viewModelOptions = module.makeOptions(false, false);
        // Factory kind gives a new GalleryViewModel on each request instead of one shared
        // instance.
        Kind viewModelKind = Kind.Factory;
        qualifier = module.getRootScope();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
        BeanDefinition viewModelFactory = new BeanDefinition(qualifier, clazz, null, viewModelCallback, viewModelKind, properties, viewModelOptions, new Properties());
        ModuleKt.addDefinition(module.getDefinitions(), viewModelFactory);
        // Flags the already added definition as a view model so that Koin's AndroidX view model
        // lookups accept it.
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(viewModelFactory);

        // Unit is returned because the module lambda is a Kotlin function that returns Unit.
        return Unit.INSTANCE;
    }

    /**
     * application is captured by the module lambda and used only by the AppListManager definition.
     */
    public final Module createAppModule(BaseApplication application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Both false arguments turn off created-at-start and override for the whole module, and
        // the lambda fills the new Module by passing it to buildModule.
        return org.koin.dsl.ModuleKt.module(false, false, scope -> buildModule(application, (Module) scope));
    }
}
