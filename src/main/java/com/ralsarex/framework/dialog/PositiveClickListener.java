/*
 * Forwards a tap on the builder dialog's OK button to the builder's positiveListener, passing the
 * dialog and -1, the value of DialogInterface.BUTTON_POSITIVE. The listener field is read at tap
 * time, not at construction.
 */
package com.ralsarex.framework.dialog;

import android.view.View;

class PositiveClickListener
    implements android.view.View.OnClickListener
{

    final com.ralsarex.framework.dialog.CenteredDialog.CenteredDialogBuilder builder;
    final CenteredDialog dialog;

    PositiveClickListener(com.ralsarex.framework.dialog.CenteredDialog.CenteredDialogBuilder centereddialogbuilder, CenteredDialog centereddialog)
    {
        builder = centereddialogbuilder;
        dialog = centereddialog;
    }

    public void onClick(View view)
    {
        builder.positiveListener.onClick(dialog, -1);
    }
}
