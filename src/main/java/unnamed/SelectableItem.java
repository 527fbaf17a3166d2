package unnamed;

/** An option that a dropdown menu offers (see OptionDropdown): ResetAndNotify hands the chosen one on. */
public interface SelectableItem {
}
