package app.locker;

import app.locker.apps.AppListManager;
import app.locker.remoteconfig.RemoteConfigProvider;
import app.locker.viewmodel.GalleryViewModel;

import O8.d_2;
import O8.e_2;
import O8.f_2;

import com.apps.locker.fingerprint.lock.BaseApplication;
import com.apps.locker.fingerprint.lock.database.newdatabse.InstalledAppDao;
import com.apps.locker.fingerprint.lock.database.newdatabse.MyAppDataBase;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    private static final FirebaseAnalytics provideAnalytics(W8.a_2 $this$single, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return FirebaseAnalytics.getInstance(D8.b_2.a($this$single));
    }

    private static final com.google.firebase.crashlytics.a_2 provideCrashlytics(W8.a_2 $this$single, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return com.google.firebase.crashlytics.a_2.b();
    }

    private static final com.google.firebase.remoteconfig.a_2 provideRemoteConfig(W8.a_2 $this$single, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return RemoteConfigProvider.INSTANCE.getRemoteConfig();
    }

    private static final MyAppDataBase provideDatabase(W8.a_2 $this$single, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return MyAppDataBase.Companion.getInstance(D8.b_2.a($this$single));
    }

    private static final InstalledAppDao provideInstalledAppDao(W8.a_2 $this$single, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Depends on the MyAppDataBase definition registered in buildModule, so the DAO comes from
        // that same definition.
        return ((MyAppDataBase) $this$single.g(Reflection.getOrCreateKotlinClass(MyAppDataBase.class), null, null)).getInstalledAppDao();
    }

    /**
     * The application comes from createAppModule and is captured by the lambda, not taken from the
     * scope.
     */
    private static final AppListManager provideRepository(BaseApplication $appClass, W8.a_2 $this$single, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppListManager(
                $appClass,
                (MyAppDataBase) $this$single.g(Reflection.getOrCreateKotlinClass(MyAppDataBase.class), null, null),
                (com.google.firebase.remoteconfig.a_2) $this$single.g(Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.a_2.class), null, null)
        );
    }

    private static final GalleryViewModel provideViewModel(W8.a_2 $this$viewModel, T8.a_2 it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Takes the AppListManager registered in this same module.
        return new GalleryViewModel((AppListManager) $this$viewModel.g(Reflection.getOrCreateKotlinClass(AppListManager.class), null, null));
    }

    /**
     * Registers seven definitions in order. The first six use kind Single, and only the view model
     * uses Factory.
     */
    private static final Unit buildModule(BaseApplication $appClass, S8.a_2 $this$module) {
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        kotlin.jvm.functions.Function2 callback = (scope, it) -> provideAnalytics((W8.a_2) scope, (T8.a_2) it);
        f_2 options = $this$module.e(false, false);
        d_2 definitions = d_2.a;
        org.koin.core.qualifier.Qualifier qualifier = $this$module.b();
        List properties = kotlin.collections.CollectionsKt.emptyList();
        kotlin.reflect.KClass clazz = Reflection.getOrCreateKotlinClass(FirebaseAnalytics.class);
        // This kind variable is reused by the next five definitions, so changing it here changes
        // all of them.
        e_2 kind = e_2.Single;
        O8.a_2 factory = new O8.a_2(qualifier, clazz, null, callback, kind, properties, options, null, 128, null);
        S8.b_2.a($this$module.a(), factory);

        kotlin.jvm.functions.Function2 crashCallback = (scope, it) -> provideCrashlytics((W8.a_2) scope, (T8.a_2) it);
        f_2 crashOptions = $this$module.e(false, false);
        // A new qualifier and a new properties value are fetched for each definition rather than
        // shared.
        qualifier = $this$module.b();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(com.google.firebase.crashlytics.a_2.class);
        O8.a_2 crashFactory = new O8.a_2(qualifier, clazz, null, crashCallback, kind, properties, crashOptions, null, 128, null);
        S8.b_2.a($this$module.a(), crashFactory);

        kotlin.jvm.functions.Function2 remoteCallback = (scope, it) -> provideRemoteConfig((W8.a_2) scope, (T8.a_2) it);
        f_2 remoteOptions = $this$module.e(false, false);
        qualifier = $this$module.b();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(com.google.firebase.remoteconfig.a_2.class);
        O8.a_2 remoteFactory = new O8.a_2(qualifier, clazz, null, remoteCallback, kind, properties, remoteOptions, null, 128, null);
        S8.b_2.a($this$module.a(), remoteFactory);

        kotlin.jvm.functions.Function2 dbCallback = (scope, it) -> provideDatabase((W8.a_2) scope, (T8.a_2) it);
        f_2 dbOptions = $this$module.e(false, false);
        qualifier = $this$module.b();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(MyAppDataBase.class);
        O8.a_2 dbFactory = new O8.a_2(qualifier, clazz, null, dbCallback, kind, properties, dbOptions, null, 128, null);
        S8.b_2.a($this$module.a(), dbFactory);

        kotlin.jvm.functions.Function2 appDaoCallback = (scope, it) -> provideInstalledAppDao((W8.a_2) scope, (T8.a_2) it);
        f_2 daoOptions = $this$module.e(false, false);
        qualifier = $this$module.b();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(InstalledAppDao.class);
        O8.a_2 daoFactory = new O8.a_2(qualifier, clazz, null, appDaoCallback, kind, properties, daoOptions, null, 128, null);
        S8.b_2.a($this$module.a(), daoFactory);

        // Passes $appClass through, because the repository needs the application instance as well
        // as two other definitions.
        kotlin.jvm.functions.Function2 repoCallback = (scope, it) -> provideRepository($appClass, (W8.a_2) scope, (T8.a_2) it);
        f_2 repoOptions = $this$module.e(false, false);
        qualifier = $this$module.b();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(AppListManager.class);
        O8.a_2 repoFactory = new O8.a_2(qualifier, clazz, null, repoCallback, kind, properties, repoOptions, null, 128, null);
        S8.b_2.a($this$module.a(), repoFactory);

        kotlin.jvm.functions.Function2 viewModelCallback = (scope, it) -> provideViewModel((W8.a_2) scope, (T8.a_2) it);
        // Options are built through S8.a_2.f here, unlike the six definitions above.
        f_2 viewModelOptions = S8.a_2.f($this$module, false, false, 2, null);
        // Factory kind, unlike the six definitions above.
        e_2 viewModelKind = e_2.Factory;
        qualifier = $this$module.b();
        properties = kotlin.collections.CollectionsKt.emptyList();
        clazz = Reflection.getOrCreateKotlinClass(GalleryViewModel.class);
        O8.a_2 viewModelFactory = new O8.a_2(qualifier, clazz, null, viewModelCallback, viewModelKind, properties, viewModelOptions, null, 128, null);
        S8.b_2.a($this$module.a(), viewModelFactory);
        // Applied only to the view-model definition, after it has been added to the module.
        G8.a_2.a(viewModelFactory);

        return Unit.INSTANCE;
    }

    /**
     * appClass is captured by the module lambda and used only by the AppListManager definition.
     */
    public final S8.a_2 createAppModule(BaseApplication appClass) {
        Intrinsics.checkNotNullParameter(appClass, "appClass");
        return Y8.b_2.b(false, false, scope -> buildModule(appClass, (S8.a_2) scope), 3, null);
    }
}
