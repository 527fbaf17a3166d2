/*
 * Encodes a wca detection box by writing its five fields, a to e in order, to an rl4 encoder under
 * descriptors named xMin, yMin, xMax, yMax and confidenceScore. The descriptors are built once at
 * class load and shared through the INSTANCE singleton.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class DetectionBoxCodec implements ql4 {
    public static final DetectionBoxCodec INSTANCE = new DetectionBoxCodec();
    public static final pc2 xMinDescriptor;
    public static final pc2 yMinDescriptor;
    public static final pc2 xMaxDescriptor;
    public static final pc2 yMaxDescriptor;
    public static final pc2 confidenceScoreDescriptor;

    static {
        // Each descriptor carries one x99-keyed c99 annotation numbered 1 to 5 in field order, so
        // xMin gets 1 and confidenceScore gets 5.
        HashMap xMinAnnotations = w18.h(x99.class, new c99(1));
        xMinDescriptor = new pc2(w18.j(xMinAnnotations), "xMin");
        HashMap yMinAnnotations = w18.h(x99.class, new c99(2));
        yMinDescriptor = new pc2(w18.j(yMinAnnotations), "yMin");
        HashMap xMaxAnnotations = w18.h(x99.class, new c99(3));
        xMaxDescriptor = new pc2(w18.j(xMaxAnnotations), "xMax");
        HashMap yMaxAnnotations = w18.h(x99.class, new c99(4));
        yMaxDescriptor = new pc2(w18.j(yMaxAnnotations), "yMax");
        HashMap confidenceScoreAnnotations = w18.h(x99.class, new c99(5));
        confidenceScoreDescriptor = new pc2(w18.j(confidenceScoreAnnotations), "confidenceScore");
    }

    @Override
    public final void a(Object value, Object encoder) throws IOException {
        // A value that is not a wca, or an encoder that is not an rl4, fails here with
        // ClassCastException.
        wca detectionBox = (wca) value;
        rl4 compositeEncoder = (rl4) encoder;
        compositeEncoder.a(xMinDescriptor, detectionBox.a);
        compositeEncoder.a(yMinDescriptor, detectionBox.b);
        compositeEncoder.a(xMaxDescriptor, detectionBox.c);
        compositeEncoder.a(yMaxDescriptor, detectionBox.d);
        compositeEncoder.a(confidenceScoreDescriptor, detectionBox.e);
    }
}
