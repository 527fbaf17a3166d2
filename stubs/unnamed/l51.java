// Stand-in for kotlinx-datetime's internal FormatterStructure; internal there.
package unnamed;

public interface l51 {
}
