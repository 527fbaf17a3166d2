package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

import world.respect.datalayer.db.RespectAppDatabase;
import world.respect.datalayer.db.RespectSchoolDatabase;

/**
 * One factory class for many definitions: jjType selects which object create builds, and any value
 * outside 0 to 28 yields an EmptyModule.
 */
public final class DependencyFactory implements CoroutineFunction {
    public final byte jjType;

    public DependencyFactory(byte jjType) {
        this.jjType = jjType;
    }

    @Override
    public final Object create(Object scopeArg, Object paramsArg) {
        byte type = jjType;
        RespectAppDatabase database = null;
        DiScope scope = (DiScope) scopeArg;
        DefinitionParameters params = (DefinitionParameters) paramsArg;
        switch (type) {
            case 12:
                {
                    scope.getClass();
                    params.getClass();
                    return new UidGenerator();
                }
            case 20:
                {
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = AndroidContextHelper.context(scope).getApplicationContext();
                    return new FileStorage(Objects.requireNonNull(applicationContext));
                }
            default:
                throw new IllegalStateException("DependencyFactory case " + type + " is not in the build (its case waits in the comment below)");
            /*
             * Cases waiting for their types (not compiled; word for word from the first commit): Matcher2, SchoolRepository,
             * the app database through Room's builder under invented names, AccountRepository, NetworkObserver ... are in no file; case 14
             * builds SchoolDirectoryRepository from a JsonSerializer and a UidGenerator, which the build's repository does not take.
             *
            case 0:
                {
                    scope.getClass();
                    params.getClass();
                    MatcherRules rules = (MatcherRules) scope.get(TypeKeys.of(MatcherRules.class), null);
                    return new Matcher2(rules);
                }
            case 1:
                {
                    scope.getClass();
                    params.getClass();
                    return new LocalPreferences();
                }
            case 2:
                {
                    scope.getClass();
                    params.getClass();
                    scope.get(TypeKeys.of(SchoolLookup.class), null);
                    String scopeId = scope.id;
                    // The scope id is read as an optional prefix, a colon, then user@url; with no
                    // colon the whole id is used. Splitting at the first '@' means a user part
                    // cannot contain '@'.
                    String userAndUrl = StringChecks.substringAfter(scopeId, ":", scopeId);
                    int atIndex = StringChecks.indexOf(userAndUrl, '@', 0, 6);
                    Object companion = AccountSession.Companion;
                    // Throws StringIndexOutOfBoundsException when the id has no '@', since indexOf
                    // then gives -1; case 24 handles that case instead.
                    String userPart = userAndUrl.substring(0, atIndex);
                    new AccountSession(userPart);
                    // The URL part must parse and validate before any dependency is looked up, so
                    // a malformed id fails here.
                    UrlParser.parse(userAndUrl.substring(atIndex + 1)).validate();
                    RespectSchoolDatabase schoolDatabase = (RespectSchoolDatabase) scope.get(TypeKeys.of(RespectSchoolDatabase.class),
                            null);
                    AccountSession session = new AccountSession(userPart);
                    SchoolApiClient apiClient = (SchoolApiClient) scope.get(TypeKeys.of(SchoolApiClient.class), null);
                    return new SchoolRepository(schoolDatabase, session, apiClient);
                }
            case 3:
                {
                    scope.getClass();
                    params.getClass();
                    return new FormatHelper();
                }
            case 4:
                {
                    scope.getClass();
                    params.getClass();
                    return new DateHelper();
                }
            case 5:
                {
                    scope.getClass();
                    params.getClass();
                    return new ContentTypeHelper();
                }
            case 6:
                {
                    JsonSerializer jsonSerializer = (JsonSerializer) ExceptionFactory.getOrThrow(scope, params, JsonSerializer.class, null);
                    ContentTypeHelper contentTypeHelper = (ContentTypeHelper) scope.get(TypeKeys.of(ContentTypeHelper.class), null);
                    return new JsonContentHelper(contentTypeHelper, jsonSerializer);
                }
            case 7:
                {
                    scope.getClass();
                    params.getClass();
                    Application application = AndroidContextHelper.application(scope);
                    return new ApplicationInfoProvider(application);
                }
            case 8:
                {
                    scope.getClass();
                    params.getClass();
                    NetworkClient networkClient = (NetworkClient) scope.get(TypeKeys.of(NetworkClient.class), null);
                    return new NetworkRepository(networkClient);
                }
            case 9:
                {
                    scope.getClass();
                    params.getClass();
                    RespectAppDatabase appDatabase = (RespectAppDatabase) scope.get(TypeKeys.of(RespectAppDatabase.class), null);
                    UidGenerator uidGenerator = (UidGenerator) scope.get(TypeKeys.of(UidGenerator.class), null);
                    return new AppSettingsRepository(appDatabase, uidGenerator);
                }
            case 10:
                {
                    scope.getClass();
                    params.getClass();
                    UidGenerator uidGenerator = (UidGenerator) scope.get(TypeKeys.of(UidGenerator.class), null);
                    return new DatabaseCallbackHelper(uidGenerator);
                }
            case 11:
                {
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = AndroidContextHelper.context(scope).getApplicationContext();
                    applicationContext.getClass();
                    // Room rejects a blank or ":memory:" name, so the file path is checked first
                    // and a named-file error is raised with the same wording.
                    String absolutePath = applicationContext.getDatabasePath("respect_3_app.db").getAbsolutePath();
                    absolutePath.getClass();
                    DatabaseDriver driver = DatabaseDriver.DEFAULT;
                    if (!StringChecks.isBlank(absolutePath)) {
                        if (!absolutePath.equals(":memory:")) {
                            TypeKey databaseType = TypeKeys.of(RespectAppDatabase.class);
                            DatabaseBuilder builder = new DatabaseBuilder(databaseType, absolutePath, driver, applicationContext);
                            builder.driverConfig = new DriverConfig((byte) 0);
                            DatabaseCallbackHelper callbackHelper = (DatabaseCallbackHelper) scope.get(TypeKeys.of(DatabaseCallbackHelper.class), null);
                            DatabaseCallback callback = new DatabaseCallback(callbackHelper, (byte) 0);
                            builder.callbacks.add(callback);
                            // Migrations are added in three calls; the helper-backed migration and
                            // FIFTH come after the others, so its position in the list differs
                            // from its name.
                            builder.addMigrations(AppMigrations.FIRST, AppMigrations.SECOND, AppMigrations.THIRD, AppMigrations.FOURTH, AppMigrations.SIXTH, AppMigrations.SEVENTH);
                            DatabaseCallbackHelper migrationHelper = (DatabaseCallbackHelper) scope.get(TypeKeys.of(DatabaseCallbackHelper.class), null);
                            builder.addMigrations(new HelperMigration(migrationHelper));
                            builder.addMigrations(AppMigrations.FIFTH);
                            database = (RespectAppDatabase) builder.build();
                        } else {
                            Preconditions.throwIllegalArgument("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().");
                        }
                    } else {
                        Preconditions.throwIllegalArgument("Cannot build a database with empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder().");
                    }
                    // Null only if one of the illegal-argument helpers returns instead of
                    // throwing.
                    return database;
                }
            case 13:
                {
                    scope.getClass();
                    params.getClass();
                    scope.get(TypeKeys.of(SchoolLookup.class), null);
                    String scopeId = scope.id;
                    String userAndUrl = StringChecks.substringAfter(scopeId, ":", scopeId);
                    // Same scope-id split as case 2, so it also requires an '@' in the id.
                    int atIndex = StringChecks.indexOf(userAndUrl, '@', 0, 6);
                    Object companion = AccountSession.Companion;
                    String userPart = userAndUrl.substring(0, atIndex);
                    new AccountSession(userPart);
                    UrlParser.parse(userAndUrl.substring(atIndex + 1)).validate();
                    RespectSchoolDatabase schoolDatabase = (RespectSchoolDatabase) scope.get(TypeKeys.of(RespectSchoolDatabase.class),
                            null);
                    AccountSession session = new AccountSession(userPart);
                    SchoolSyncClient syncClient = (SchoolSyncClient) scope.get(TypeKeys.of(SchoolSyncClient.class), null);
                    return new SchoolSyncRepository(schoolDatabase, session, syncClient);
                }
            case 14:
                {
                    scope.getClass();
                    params.getClass();
                    RespectAppDatabase appDatabase = (RespectAppDatabase) scope.get(TypeKeys.of(RespectAppDatabase.class), null);
                    JsonSerializer jsonSerializer = (JsonSerializer) scope.get(TypeKeys.of(JsonSerializer.class), null);
                    UidGenerator uidGenerator = (UidGenerator) scope.get(TypeKeys.of(UidGenerator.class), null);
                    // Two SchoolDirectoryRepository instances are built from the same lookups: one
                    // serves the data source directly, the other backs the directory data source
                    // factory.
                    SchoolDirectoryRepository repository = new SchoolDirectoryRepository(appDatabase, jsonSerializer, uidGenerator);
                    RespectAppDatabase appDatabase2 = (RespectAppDatabase) scope.get(TypeKeys.of(RespectAppDatabase.class), null);
                    JsonSerializer jsonSerializer2 = (JsonSerializer) scope.get(TypeKeys.of(JsonSerializer.class), null);
                    UidGenerator uidGenerator2 = (UidGenerator) scope.get(TypeKeys.of(UidGenerator.class), null);
                    SchoolDirectoryRepository remoteRepository = new SchoolDirectoryRepository(appDatabase2, jsonSerializer2, uidGenerator2);
                    HttpClientProvider httpClientProvider = (HttpClientProvider) scope.get(TypeKeys.of(HttpClientProvider.class), null);
                    DirectoryDataSourceFactory dataSourceFactory = new DirectoryDataSourceFactory(httpClientProvider, remoteRepository);
                    return new SchoolDirectoryDataSource(repository, dataSourceFactory);
                }
            case 15:
                {
                    scope.getClass();
                    params.getClass();
                    return new TaskScheduler();
                }
            case 16:
                {
                    scope.getClass();
                    params.getClass();
                    HttpClientProvider httpClientProvider = (HttpClientProvider) scope.get(TypeKeys.of(HttpClientProvider.class), null);
                    JsonSerializer jsonSerializer = (JsonSerializer) scope.get(TypeKeys.of(JsonSerializer.class), null);
                    // The HTTP client and serializer are resolved, so those definitions must
                    // exist, but their values are not passed to the result.
                    return new DefaultHandlers((byte) 0);
                }
            case 17:
                {
                    scope.getClass();
                    params.getClass();
                    return new IdFormatter();
                }
            case 18:
                {
                    scope.getClass();
                    params.getClass();
                    RespectAppDatabase appDatabase = (RespectAppDatabase) scope.get(TypeKeys.of(RespectAppDatabase.class), null);
                    UidGenerator uidGenerator = (UidGenerator) scope.get(TypeKeys.of(UidGenerator.class), null);
                    IdFormatter idFormatter = (IdFormatter) scope.get(TypeKeys.of(IdFormatter.class), null);
                    return new AccountRepository(appDatabase, uidGenerator, idFormatter);
                }
            case 19:
                {
                    scope.getClass();
                    params.getClass();
                    Context applicationContext = AndroidContextHelper.context(scope).getApplicationContext();
                    // requireNonNull turns a missing application context into a
                    // NullPointerException here rather than later inside the store.
                    return new PreferencesStore(Objects.requireNonNull(applicationContext));
                }
            case 21:
                {
                    scope.getClass();
                    params.getClass();
                    PermissionChecker permissionChecker = (PermissionChecker) scope.get(TypeKeys.of(PermissionChecker.class), null);
                    return new PermissionRepository(permissionChecker);
                }
            case 22:
                {
                    scope.getClass();
                    params.getClass();
                    Context context = AndroidContextHelper.context(scope);
                    return new ErrorReporter(context);
                }
            case 23:
                {
                    scope.getClass();
                    params.getClass();
                    Context context = AndroidContextHelper.context(scope);
                    return new MediaQueue(context);
                }
            case 24:
                {
                    scope.getClass();
                    params.getClass();
                    Object defaults = NetworkObserver.DEFAULTS;
                    String scopeId = scope.id;
                    String userAndUrl = StringChecks.substringAfter(scopeId, ":", scopeId);
                    int atIndex = StringChecks.indexOf(userAndUrl, '@', 0, 6);
                    // Without '@' the whole remainder is treated as the URL, so this case accepts
                    // ids with or without a user part.
                    if (atIndex == -1) {
                        UrlParser.parse(userAndUrl).validate();
                    } else {
                        UrlParser.parse(userAndUrl.substring(atIndex + 1)).validate();
                        Object companion = AccountSession.Companion;
                        String userPart = userAndUrl.substring(0, atIndex);
                        new AccountSession(userPart);
                    }
                    // Resolved only so that the definition must exist; NetworkObserver is built
                    // without it.
                    HttpClientProvider httpClientProvider = (HttpClientProvider) scope.get(TypeKeys.of(HttpClientProvider.class), null);
                    return new NetworkObserver();
                }
            case 25:
                {
                    scope.getClass();
                    params.getClass();
                    Context context = AndroidContextHelper.context(scope);
                    return new LocaleHelper(context);
                }
            case 26:
                {
                    scope.getClass();
                    params.getClass();
                    Context context = AndroidContextHelper.context(scope);
                    return new UpdateChecker(context);
                }
            case 27:
                {
                    scope.getClass();
                    params.getClass();
                    Context context = AndroidContextHelper.context(scope);
                    return new ResourceProvider(context);
                }
            case 28:
                {
                    scope.getClass();
                    params.getClass();
                    HttpClientProvider httpClientProvider = (HttpClientProvider) scope.get(TypeKeys.of(HttpClientProvider.class), null);
                    ResourceProvider resourceProvider = (ResourceProvider) scope.get(TypeKeys.of(ResourceProvider.class), null);
                    CacheStore cacheStore = (CacheStore) scope.get(TypeKeys.of(CacheStore.class), null);
                    return new DownloadManagerWrapper(httpClientProvider, resourceProvider, cacheStore);
                }
            default:
                {
                    scope.getClass();
                    params.getClass();
                    return new EmptyModule();
                }
             */
        }
    }
}
