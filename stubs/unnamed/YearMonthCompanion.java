package unnamed;

/** Stand-in for kotlinx.datetime.YearMonth.Companion; YearMonthValue's callers use none of its members. */
public final class YearMonthCompanion {
}
