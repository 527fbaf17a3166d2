// Stands in for a composable content lambda (@Composable () -> Unit: a Function2 of the composer and its flags).
package unnamed;

public interface ContentFunction extends CoroutineFunction {}
