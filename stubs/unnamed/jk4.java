// Stand-in for kotlinx-datetime's internal FormatStructure (a: formatter, b: parser); internal
// there, so not reachable.
package unnamed;

public interface jk4 {
    l51 a();

    z25 b();
}
