/*
 * Data source factory for the directory list. It offers no HTTP source and builds its listing
 * through a ListingInitializer that receives this factory.
 */
package unnamed;

import kotlin.Lazy;

public final class DirectoryDataSourceFactory implements DataSourceFactory {

    public final HttpFactory httpFactory;

    public final DirectoryFactory directoryFactory;

    public final Lazy lazyListing;

    public DirectoryDataSourceFactory(HttpFactory httpFactory,
            DirectoryFactory directoryFactory) {

        this.httpFactory = httpFactory;
        this.directoryFactory = directoryFactory;

        // Kotlin's lazy without a mode is synchronized, so the listing is built once, on the first
        // getListing call, even with concurrent callers.
        lazyListing = kotlin.LazyKt.lazy(new ListingInitializer(this));
    }

    @Override
    public SchoolDirectoryRepository createHttpDataSource() {
        throw new IllegalArgumentException(
                "There is no http data source for directory list");
    }

    @Override
    public DirectoryListing getListing() {
        return (DirectoryListing) lazyListing.getValue();
    }
}
