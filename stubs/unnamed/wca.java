package unnamed;

// Stands in for ML Kit's logged detection box (xMin, yMin, xMax, yMax, confidence score).
public final class wca {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
