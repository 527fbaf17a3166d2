package unnamed;

/** Stand-in for kotlinx-datetime's internal ParserStructure; internal there. */
public interface z25 {
}
