/*
 * Provides a dialog that opens at 85% of the screen width and closes when the user touches outside
 * it. A nested builder collects the title, message, button texts and button listeners, and create
 * turns them into a dialog. create inflates R.layout.dialog, fills the title, buttons and content
 * text from the collected fields, and hides the title or any button that was not given. Button
 * taps go through PositiveClickListener and NegativeClickListener, which read the builder's
 * listener fields at tap time and call them with the dialog.
 */
package com.ralsarex.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.ralsarex.framework.util.ScreenUtils;
import com.ralsarex.hjb.R;

public class CenteredDialog extends Dialog
{

    public CenteredDialog( Context context, int theme )
    {
        super( context, theme );
        // Both constructors enable cancel on outside touch, so every dialog built by create closes
        // when the user taps outside it.
        setCanceledOnTouchOutside(true);
    }

    public CenteredDialog( Context context )
    {
        super( context );
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void show()
    {
        // set width to 85% of screen width
        WindowManager.LayoutParams lay = getWindow().getAttributes();
        // The width is the screen width times 0.85, truncated to an int: on a 1080-pixel-wide
        // screen lay.width becomes 918.
        lay.width = (int) (ScreenUtils.getScreenWidth( getContext() ) * 0.85);
        // The attributes are written before super.show so the window opens at that width.
        getWindow().setAttributes( lay );
        super.show();
    }

    /**
     * The setters only record values and return the builder for chaining; no view exists until
     * create is called.
     */
    public static class CenteredDialogBuilder
    {
        private Context context;
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private CharSequence[] items;
        private DialogInterface.OnClickListener itemsListener;
        private AdapterView.OnItemClickListener itemClickListener;
        private View customView;
        /**
         * These are package-private so the click listener classes in this package can read them
         * when a button is tapped.
         */
        OnClickListener positiveListener;
        OnClickListener negativeListener;

        public CenteredDialogBuilder( Context context )
        {
            this.context = context;

        }

        public CenteredDialogBuilder setMessage( String message )
        {
            this.message = message;
            return this;
        }
        public CenteredDialogBuilder setMessage( int message )
        {
            // The resource overloads resolve the text through the context at call time and cast
            // the result to String.
            this.message = (String) context.getText( message );
            return this;
        }

        public CenteredDialogBuilder setTitle( int title )
        {
            this.title = (String) context.getText( title );
            return this;
        }
        public CenteredDialogBuilder setTitle( String title )
        {
            this.title = title;
            return this;
        }

        public CenteredDialogBuilder setCustomView( View v )
        {
            customView = v;
            return this;
        }

        public CenteredDialogBuilder setPositiveButton( int text, OnClickListener listener )
        {
            this.positiveText = (String) context.getText( text );
            this.positiveListener = listener;
            return this;
        }

        public CenteredDialogBuilder setPositiveButton( String text, OnClickListener listener )
        {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CenteredDialogBuilder setNegativeButton( int text, OnClickListener listener )
        {
            this.negativeText = (String) context.getText( text );
            this.negativeListener = listener;
            return this;
        }
        public CenteredDialogBuilder setNegativeButton( String text, OnClickListener listener )
        {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public CenteredDialogBuilder setItems( CharSequence[] charSequences, DialogInterface.OnClickListener listener )
        {
            this.items = charSequences;
            this.itemsListener = listener;
            return this;
        }

        public CenteredDialogBuilder setItems( int charSequenceResourceId, DialogInterface.OnClickListener listener )
        {
            this.items = context.getResources().getTextArray( charSequenceResourceId );
            this.itemsListener = listener;
            return this;
        }

        /**
         * The AdapterView overloads fill itemClickListener and leave itemsListener as it was; the
         * DialogInterface overloads do the reverse.
         */
        public CenteredDialogBuilder setItems( CharSequence[] charSequences, AdapterView.OnItemClickListener listener )
        {
            this.items = charSequences;
            this.itemClickListener = listener;
            return this;
        }

        public CenteredDialogBuilder setItems( int charSequenceResourceId, AdapterView.OnItemClickListener listener )
        {
            this.items = context.getResources().getTextArray( charSequenceResourceId );
            this.itemClickListener = listener;
            return this;
        }

        public CenteredDialog create()
        {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
            // Each call builds a fresh dialog with the Dialog_Style theme, so one builder can
            // produce several dialogs.
            final CenteredDialog dialog = new CenteredDialog( context, R.style.Dialog_Style );
            View dialogView = inflater.inflate( R.layout.dialog, null );
            dialog.addContentView( dialogView, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

            // Text Title
            TextView titleText = (TextView) dialogView.findViewById( R.id.tv_title );
            // A null or empty title removes the title view with GONE, so it takes up no space.
            if ( TextUtils.isEmpty( title ) )
            {
                titleText.setVisibility( View.GONE );
            }
            else
            {
                titleText.setText( title );
            }

            // Text Button Ok
            if ( positiveText != null )
            {
                ( (Button) dialogView.findViewById( R.id.btn_ok) ).setText( positiveText );
                // If text is given but no listener, the button shows but gets no click handler
                // here, so tapping it neither calls back nor dismisses. When a listener is set, it
                // receives the dialog and decides whether to close it.
                if ( positiveListener != null )
                {
                    ( (Button) dialogView.findViewById( R.id.btn_ok) ).setOnClickListener( new PositiveClickListener( this, dialog ) );
                }
            }
            else
            {
                // when doesn't have buttonOk, hide it
                ( (Button) dialogView.findViewById( R.id.btn_ok) ).setVisibility( View.GONE );
            }

            // Text Button Cancle
            if ( negativeText != null )
            {
                ( (Button) dialogView.findViewById( R.id.btn_cancle) ).setText( negativeText );
                // The same rule applies as for the positive button: without a listener the button
                // is visible but inert.
                if ( negativeListener != null )
                {
                    ( (Button) dialogView.findViewById( R.id.btn_cancle) ).setOnClickListener( new NegativeClickListener( this, dialog ) );
                }
            }
            else
            {
                // when doesn't have buttonCancle, hide it
                ( (Button) dialogView.findViewById( R.id.btn_cancle) ).setVisibility( View.GONE );
            }

            // Content Text
            if ( message != null )
            {
                ( (TextView) dialogView.findViewById( R.id.tv_content) ).setText( message );
                ( (TextView) dialogView.findViewById( R.id.tv_content) ).setVisibility( View.VISIBLE );
            }
            
            // A null message leaves tv_content as the layout defines it. setContentView then
            // installs the same inflated view that addContentView added, replacing the window
            // content with it.
            dialog.setContentView( dialogView );
            return dialog;
        }

    }

}
