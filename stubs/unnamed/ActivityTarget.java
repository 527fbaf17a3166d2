// Stands in for androidx.navigation ActivityNavigator.Destination.
package unnamed;

public class ActivityTarget extends NavTarget {}
