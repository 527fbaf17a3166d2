package unnamed;

/** Stand-in for kotlinx-datetime's internal field format directive that BasicFormatStructure wraps; internal there. */
public interface qc2 {
    l51 a();

    z25 b();
}
