/*
 * A LevelBase subclass with one shared constant built from code 3.
 */
package unnamed;

public final class Level3 extends LevelBase {

    public static final Level3 THREE = new Level3(3);

    public Level3(int code) {
        super(code);
    }
}
