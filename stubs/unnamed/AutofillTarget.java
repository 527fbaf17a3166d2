// Stands in for android.view.View as AndroidCompat2 sees it: the one View method it calls.
package unnamed;

public interface AutofillTarget {
    void setImportantForAutofill(int mode);
}
