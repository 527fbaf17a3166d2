// The state-object calls under their short names (the runtime's StateObject: first record, merge,
// prepend); rz6 hands them to the real StateObject.
package unnamed;

public interface fz6 {
    tz6 a();
    tz6 b(tz6 previous, tz6 current, tz6 applied);
    void d(tz6 value);
}
