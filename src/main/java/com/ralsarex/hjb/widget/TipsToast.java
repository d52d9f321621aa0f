package com.ralsarex.hjb.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralsarex.hjb.R;

/**
 * 带图标和文本的提示框
 * 
 *
 */
public class TipsToast extends Toast {

    public TipsToast(Context context) {
        super(context);
    }

    /**
     * Make a toast that contains an icon and a text view.
     *
     * @param context The context to use.  Usually your {@link android.app.Application}
     *                or {@link android.app.Activity} object.
     * @param text    The text to show.  Can be formatted text.
     * @param iconId  The resource id of icon to show.
     * @param duration How long to display the message.
     * @return TipsToast
     */
	public static TipsToast makeTips(Context context, CharSequence text, int iconId, int duration) {
		TipsToast result = new TipsToast(context);

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent, so the root's XML layout params are not applied.
		View v = inflater.inflate(R.layout.hjb_view_tips, null);
		TextView tv = (TextView) v.findViewById(R.id.tips_msg);
		ImageView iv = (ImageView) v.findViewById(R.id.tips_icon);
		// iconId and the text are placed into the tips_icon and tips_msg views of hjb_view_tips.
		iv.setImageResource(iconId);
		tv.setText(text);

		result.setView(v);
		// Centred vertically with no offset.
		result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
		result.setDuration(duration);

		return result;
	}

    /**
     * Make a toast that contains an icon and a text view with the text from a resource.
     *
     * @param context The context to use.  Usually your {@link android.app.Application}
     *                or {@link android.app.Activity} object.
     * @param resId   The resource id of the string resource to use.  Can be formatted text.
     * @param icon    The resource id of icon to show.
     * @param duration How long to display the message.
     *
     * @return TipsToast
     * 
     * @throws Resources.NotFoundException if the resource can't be found.
     */
	public static TipsToast makeTips(Context context, int resId, int icon, int duration)
			throws Resources.NotFoundException {
		// Resolves the string resource and delegates. An unknown id throws NotFoundException.
		return makeTips(context, context.getResources().getText(resId), icon, duration);
	}
}
