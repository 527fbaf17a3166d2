package unnamed;

import world.respect.datalayer.db.RespectSchoolDatabase;

/**
 * Builds one kind of object per state value from the shared dependencies.
 */
public final class ViewModelFactory implements ResourceSource {

    public final byte state;
    public final ViewModelDependencies dependencies;

    public ViewModelFactory(ViewModelDependencies dependencies, byte state) {
        super();
        this.state = state;
        this.dependencies = dependencies;
    }

    @Override
    public final Object create() {

        // Each state value maps to a fixed type; changing a number changes what every caller with
        // that state receives.
        switch (this.state) {
            case 0 -> {
                // Authenticator needs the account, IRI mapper and database.
                AccountSession account = this.dependencies.account;
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                return new Authenticator(account, iriMapper, database);
            }
            case 8 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                JsonSerializer jsonSerializer = this.dependencies.jsonSerializer;
                IdGenerator idGenerator = this.dependencies.idGenerator;
                // Note the argument order: database first, unlike most cases.
                return new OpdsFeedRepository(database, iriMapper, account, jsonSerializer, idGenerator);
            }
            case 12 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                DataSourceDispatcher dispatcher = this.dependencies.dispatcher;
                // Same inputs as case 1.
                return new PersonDataSource(account, dispatcher, iriMapper, database);
            }
            default -> throw new IllegalStateException("ViewModelFactory case " + this.state + " is not in the build (its case waits in the comment below)");
            /*
             * Cases waiting for their types (not compiled; word for word from the first commit): ClassRepository, DatabaseService,
             * DatabaseDao, SessionRepository, ResourceRepository, AccountRepository, SchoolRepository, NameResolver, RemoteRepository,
             * CourseRepository, SyncRepository are in no file; case 11 constructs SchoolDataSource, an interface in the build.
             *
            case 1 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                TaskDispatcher dispatcher = this.dependencies.dispatcher;
                // Unlike case 0, this repository also takes the dispatcher.
                return new ClassRepository(account, dispatcher, iriMapper, database);
            }
            case 2 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                // Only the database is needed.
                return new DatabaseService(database);
            }
            case 3 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                // A DAO wrapper over the same database.
                return new DatabaseDao(database);
            }
            case 4 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                // Same three dependencies as the authenticator.
                return new SessionRepository(account, iriMapper, database);
            }
            case 5 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                TaskDispatcher dispatcher = this.dependencies.dispatcher;
                AccountSession account = this.dependencies.account;
                // Argument order is account, dispatcher, mapper, database.
                return new ResourceRepository(account, dispatcher, iriMapper, database);
            }
            case 6 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                // Account-scoped repository over the database.
                return new AccountRepository(account, iriMapper, database);
            }
            case 7 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                JsonSerializer jsonSerializer = this.dependencies.jsonSerializer;
                IriMapper iriMapper = this.dependencies.iriMapper;
                IdGenerator idGenerator = this.dependencies.idGenerator;
                // No account is passed here; the school data is built from the serializer and id
                // generator instead.
                return new SchoolRepository(database, jsonSerializer, iriMapper, idGenerator);
            }
            case 9 -> {
                String name = this.dependencies.name;
                // Depends only on the name string.
                return new NameResolver(name);
            }
            case 10-> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                TaskDispatcher dispatcher = this.dependencies.dispatcher;
                JsonSerializer jsonSerializer = this.dependencies.jsonSerializer;
                NamedText namedText = this.dependencies.namedText;
                // The remote repository is the only case that receives the named text.
                return new RemoteRepository(database, iriMapper, account, dispatcher, jsonSerializer, namedText);
            }
            case 11 -> {
                // Takes the DAO, not the whole database, and the lazily created authenticator,
                // which is shared across calls.
                EntityDao dao = this.dependencies.database.entityDao();
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                return new SchoolDataSource(dao, iriMapper, account, (Authenticator) this.dependencies.authenticatorLazy.getValue());
            }
            case 13 -> {
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                AccountSession account = this.dependencies.account;
                // Account-scoped course data.
                return new CourseRepository(account, iriMapper, database);
            }
            default -> {
                // Every state not handled above, including out-of-range values, builds the sync
                // repository.
                RespectSchoolDatabase database = this.dependencies.database;
                IriMapper iriMapper = this.dependencies.iriMapper;
                TaskDispatcher dispatcher = this.dependencies.dispatcher;
                AccountSession account = this.dependencies.account;
                return new SyncRepository(account, dispatcher, iriMapper, database);
            }
             */
        }
    }
}
