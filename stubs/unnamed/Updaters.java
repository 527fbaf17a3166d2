// The node updater under another name: see Updater.
package unnamed;

public class Updaters extends Updater {}
