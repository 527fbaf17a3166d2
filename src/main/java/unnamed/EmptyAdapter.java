/*
 * BaseAdapter subclass that adds only an empty no-argument constructor.
 */
package unnamed;

public final class EmptyAdapter extends BaseAdapter {

    public EmptyAdapter() {
    }

}
