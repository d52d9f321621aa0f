/*
 * Full-width dialog that slides in at the bottom of the screen and shows three buttons; of these,
 * only the third is wired here, to close the dialog.
 */
package com.ralsarex.finance.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.Bind;

import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;

public class BottomDialog extends BaseDialog {
    @Bind(R.id.btn_first)
    Button btn_first;
    @Bind(R.id.btn_second)
    Button btn_second;
    @Bind(R.id.btn_third)
    Button btn_third;


    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setting the content triggers BaseDialog's binding, so btn_third is non-null on the next
        // line.
        setContentView(R.layout.lc_dialog_bottom);
        btn_third.setOnClickListener(new BottomDialogDismissListener(this));
        // A tap outside the window closes the dialog.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show() {
        Window dialogWindow = getWindow();
        // Gravity and animation are set before super.show() so that the first appearance already
        // uses them.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.lc_dialog_bottom);
        super.show();

        // Applied after super.show(), when the content and the window's default sizing are already
        // in place, so these values take effect: the full screen width, and a height that wraps
        // the buttons.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getContext()); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
