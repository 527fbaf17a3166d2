package unnamed;

import java.util.List;

// Stands in for the result of an ML Kit barcode scan: the barcodes found in one image (none when no code is seen).
public final class oq6 {
    public final List<com.google.mlkit.vision.barcode.common.Barcode> barcodes;

    public oq6(List<com.google.mlkit.vision.barcode.common.Barcode> barcodes) {
        this.barcodes = barcodes;
    }
}
