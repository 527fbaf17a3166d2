/*
 * Holds a database and a SyncHelper created with this holder and byte 0.
 */
package unnamed;

public final class RepositoryHolder {

    public final SyncDatabase database;

    public final SyncHelper factory;

    public RepositoryHolder(SyncDatabase database) {
        super();
        this.database = database;
        this.factory = new SyncHelper(this, (byte)0);
    }

}
