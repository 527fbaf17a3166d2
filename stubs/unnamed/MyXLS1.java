package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/** Stand-in for firebase-encoders' ObjectEncoder under ML Kit's name: it IS the real one (encode). */
public interface MyXLS1 extends ObjectEncoder {
}
