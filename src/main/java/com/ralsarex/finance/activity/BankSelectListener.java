/*
 * Handles a tap in the card list: it records the tapped position in a shared config field,
 * refreshes the adapter, and returns the tapped card to the caller as the activity result before
 * closing the screen.
 */
package com.ralsarex.finance.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ralsarex.hjb.config.AppConfig;

import java.io.Serializable;

class BankSelectListener
        implements android.widget.AdapterView.OnItemClickListener {

    BankSelectListener(BankCardListCallback callback) {
        activity = callback;
    }

    /**
     * Holds the BankCardListCallback; the activity and its cards are reached through that
     * callback's activity field.
     */
    final BankCardListCallback activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppConfig.selectedDistanceIndex = position;
        activity.activity.adapter.notifyDataSetChanged();
        Intent data = new Intent();
        // The card is cast to Serializable so it can travel as an Intent extra under "bank"; the
        // cast throws at runtime if the card type is not Serializable.
        data.putExtra("bank", (Serializable) activity.activity.cards.get(position));
        activity.activity.setResult(Activity.RESULT_OK, data);
        activity.activity.finish();
    }
}
