// Stand-in for kotlinx-datetime's internal ParserStructure; internal there.
package unnamed;

public interface z25 {
}
