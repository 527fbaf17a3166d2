package unnamed;

public final class SessionHolder {
    public final SessionRepository repository;
    public final EventLog events;

    public SessionHolder(SessionRepository repository) {
        this.repository = repository;
        // The event log is created with kind code 4.
        this.events = new EventLog((byte)4);
    }
}
