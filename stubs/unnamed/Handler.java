package unnamed;

// The always-throwing handler interface under a second invented name; see ErrorHandler.
public interface Handler extends ErrorHandler {
}
