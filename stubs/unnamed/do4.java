package unnamed;

import java.util.List;

// Stands in for Play services Tasks' OnSuccessListener of a barcode scan with its method renamed a(): the real task's
// onSuccess hands the scan's ML Kit barcodes on to it as an oq6.
public interface do4 extends com.google.android.gms.tasks.OnSuccessListener<List<com.google.mlkit.vision.barcode.common.Barcode>> {
    void a(oq6 result);

    @Override
    default void onSuccess(List<com.google.mlkit.vision.barcode.common.Barcode> barcodes) {
        a(new oq6(barcodes));
    }
}
