// Stand-in for firebase-encoders' ObjectEncoder under ML Kit's name: it IS the real one (encode).
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

public interface MyXLS1 extends ObjectEncoder {
}
