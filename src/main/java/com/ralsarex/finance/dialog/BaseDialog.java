/*
 * Base for the app's dialogs: each is created with the dialog_tip theme and no title bar, and
 * ButterKnife fills its @Bind fields every time its content is set.
 */
package com.ralsarex.finance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import butterknife.ButterKnife;

import com.ralsarex.hjb.R;

public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context, R.style.dialog_tip);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must run before any content is installed, so subclasses call super.onCreate before
        // their own setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Runs after each setContentView, so a subclass can use its bound fields on the line after
        // setContentView in its onCreate.
        ButterKnife.bind(this);
    }
}
