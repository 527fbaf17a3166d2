// Stand-in for kotlinx.datetime.YearMonth.Companion; YearMonthValue's callers use none of its
// members.
package unnamed;

public final class YearMonthCompanion {
}
