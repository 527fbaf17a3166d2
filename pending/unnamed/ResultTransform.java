package unnamed;

public interface ResultTransform {
    public TransformResult apply(Object obj);
}
