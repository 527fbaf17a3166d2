package unnamed;

/** Stand-in for kotlinx-datetime's internal FormatterStructure; internal there. */
public interface l51 {
}
