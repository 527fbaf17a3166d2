package unnamed;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Behavior is chosen by kind, and the three arguments are cast differently for each kind. A caller
 * passing the wrong types for its kind gets a ClassCastException.
 */
public final class SwitchFunction implements SuspendActionInvoker {
    public final byte kind;

    public SwitchFunction(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0:
                Role role = (Role) first;
                UiComposer composer = (UiComposer) second;
                ((Integer) third).intValue();
                // getClass() makes a null role throw NullPointerException before any group is
                // opened.
                role.getClass();
                // Every startGroup here is closed by a matching endGroup before returning, so the
                // group nesting stays balanced.
                composer.startGroup(-767788046);
                String label = StringResourceReader.stringResource(RoleResources.labelRes(role), composer, 0);
                composer.endGroup(false);
                return label;

            case 1:
                Role role2 = (Role) first;
                UiComposer composer2 = (UiComposer) second;
                ((Integer) third).intValue();
                role2.getClass();
                composer2.startGroup(-970451447);
                String label2 = StringResourceReader.stringResource(RoleResources.labelRes(role2), composer2, 0);
                composer2.endGroup(false);
                return label2;

            // Kind 2 builds a QName from the namespace and the entry's String key. Kind 3 returns
            // the entry's value. In both, the first argument is only unboxed.
            case 2:
                ((Integer) first).intValue();
                String namespace = (String) second;
                Map.Entry entry = (Map.Entry) third;
                namespace.getClass();
                entry.getClass();
                String key = (String) entry.getKey();
                return new QName(namespace, key);

            case 3:
                ((Integer) first).intValue();
                String namespace2 = (String) second;
                Map.Entry entry2 = (Map.Entry) third;
                namespace2.getClass();
                entry2.getClass();
                return entry2.getValue();

            // Any kind other than 0 to 3 (LabelOption's label) waits in the comment at the end of this file.
            default:
                throw new IllegalStateException("SwitchFunction kind " + this.kind + " is not in the build (the comment at the end of SwitchFunction.java)");
        }
    }
}

/* Waiting, word for word: the default kind, whose LabelOption (an option enum with UNSPECIFIED) and
 * LabelOptionResources are in no file (README).
final class SwitchFunctionPiece2 {
    (invoke) {
        switch (this.kind) {
            // Any kind other than 0 to 3 falls through to here.
            default:
                LabelOption option = (LabelOption) first;
                UiComposer composer3 = (UiComposer) second;
                ((Integer) third).intValue();
                option.getClass();
                composer3.startGroup(-222174812);
                String optionLabel;
                // UNSPECIFIED gives an empty label with no resource lookup. It still opens and
                // closes a nested group, so both branches have the same group shape.
                if (option == LabelOption.UNSPECIFIED) {
                    composer3.startGroup(-265167524);
                    composer3.endGroup(false);
                    optionLabel = "";
                } else {
                    composer3.startGroup(-265127162);
                    optionLabel = TextResources.getString(LabelOptionResources.labelRes(option), composer3, 0);
                    composer3.endGroup(false);
                }
                composer3.endGroup(false);
                return optionLabel;
        }
    }
}
*/
