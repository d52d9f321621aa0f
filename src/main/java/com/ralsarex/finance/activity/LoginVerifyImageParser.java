/*
 * Turns the verify-image response body into a ByteArrayInputStream over the string's bytes, taken
 * in the platform default charset by String.getBytes().
 */
package com.ralsarex.finance.activity;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

import java.io.ByteArrayInputStream;

class LoginVerifyImageParser extends ResParser {

  final LoginActivity activity;

  LoginVerifyImageParser(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object parseResDate(String data) throws DataException {
    return toByteStream(data);
  }

  public ByteArrayInputStream toByteStream(String jsonArrayString) throws DataException {
    byte[] responseBytes = jsonArrayString.getBytes();
    return new ByteArrayInputStream(responseBytes);
  }
}
