// Stand-in for kotlinx-datetime's internal field format directive that BasicFormatStructure wraps;
// internal there.
package unnamed;

public interface qc2 {
    l51 a();

    z25 b();
}
