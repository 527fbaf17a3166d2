// Stands in for androidx.navigation NavigatorProvider; is the real provider.
package unnamed;

public class NavigatorProvider extends androidx.navigation.NavigatorProvider {}
