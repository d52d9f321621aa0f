/*
 * Forwards a tap on the builder dialog's cancel button to the builder's negativeListener, passing
 * the dialog and -2, the value of DialogInterface.BUTTON_NEGATIVE. The listener field is read at
 * tap time, not at construction.
 */
package com.ralsarex.framework.dialog;

import android.view.View;

class NegativeClickListener
    implements android.view.View.OnClickListener
{

    final com.ralsarex.framework.dialog.CenteredDialog.CenteredDialogBuilder builder;
    final CenteredDialog dialog;

    NegativeClickListener(com.ralsarex.framework.dialog.CenteredDialog.CenteredDialogBuilder centereddialogbuilder, CenteredDialog centereddialog)
    {
        builder = centereddialogbuilder;
        dialog = centereddialog;
    }

    public void onClick(View view)
    {
        builder.negativeListener.onClick(dialog, -2);
    }
}
