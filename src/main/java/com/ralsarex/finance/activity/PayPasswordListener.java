/*
 * Receives the value entered in GushouTicketPayDialog and calls purchase with two arguments: first
 * the password fixed at construction, then the entered value.
 */
package com.ralsarex.finance.activity;

import com.ralsarex.finance.widget.GushouTicketPayDialog;

class PayPasswordListener implements GushouTicketPayDialog.PasswordListener {

  final GushouTicketPayActivity activity;

  final String password;

  PayPasswordListener(GushouTicketPayActivity activity, String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override
  public void onClick(String pass) {
    activity.purchase(password, pass);
  }
}
