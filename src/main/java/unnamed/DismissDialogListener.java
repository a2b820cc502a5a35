/*
 * Dismisses the dialog it is attached to, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * Shared instances for the two kinds, which behave the same: each dismisses the dialog and
     * ignores which.
     */
    public static final DismissDialogListener DISMISS_PRIMARY = new DismissDialogListener(0);
    public static final DismissDialogListener DISMISS_SECONDARY = new DismissDialogListener(1);

    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialogInterface");
                dialog.dismiss();
                break;
            default:
                // Any other kind throws a NullPointerException through throw null.
                throw null;
        }
    }
}
