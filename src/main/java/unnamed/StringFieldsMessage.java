/*
 * Message class with three string fields that start as "" and a bit field. dynamicMethod answers
 * requests chosen by method number, returning a fixed flag, a schema, a fresh instance, a builder
 * or the shared default instance. The static block creates that default instance and registers it
 * with LiteMessage when the class loads.
 */
package unnamed;

public final class StringFieldsMessage extends LiteMessage
    implements LiteMessageOrBuilder {
  private int bitField0_;
  private String firstValue_ = "";
  private String secondValue_ = "";
  private String thirdValue_ = "";

  @Override
  public final Object dynamicMethod(
      int method, LiteMessage argument) {
      // The switch is on method - 1, so method 1 reaches case 0 and method 6 reaches case 5;
      // values outside 1 to 6 return null.
      switch (method - 1) {
        // Method 1 always answers (byte) 1 for every instance.
        case 0: return (byte) 1;
        case 1: return null;
        case 2: {
          Object[] objects = new Object[] {
            "",
            "",
            "",
            "",
          };
          String info =
              "";
          // The schema is built around DEFAULT_INSTANCE from the info string and the object array.
          return new MessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case 3: {
          return new StringFieldsMessage();
        }
        case 4: {
          return new LiteBuilder(DEFAULT_INSTANCE, (byte) 6);
        }
        case 5: {
          return DEFAULT_INSTANCE;
        }
        default: return null;
      }}

  private static final StringFieldsMessage DEFAULT_INSTANCE;
  static {
    // The default instance is stored in DEFAULT_INSTANCE before registration, so cases 2, 4 and 5
    // of dynamicMethod can use it.
    StringFieldsMessage defaultInstance = new StringFieldsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessage.registerDefaultInstance(
      StringFieldsMessage.class, defaultInstance);
  }

}
