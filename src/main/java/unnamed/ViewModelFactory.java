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
            default -> throw new IllegalStateException("ViewModelFactory case " + this.state + " is not in the build (pending/unnamed/ViewModelFactory.2.java)");
        }
    }
}
