/*
 * Turns the response text back into bytes and wraps them in a ByteArrayInputStream, which
 * PhoneCodeCallback decodes into an image; parseResDate just delegates to parseStream.
 */
package com.ralsarex.framework.dialog;

import com.ralsarex.framework.net.exception.DataException;

import java.io.ByteArrayInputStream;

class PhoneCodeParser extends com.ralsarex.framework.net.fgview.ResParser {

    final PhoneVerifyDialog dialog;

    PhoneCodeParser(PhoneVerifyDialog phoneverifydialog) {
        super();
        this.dialog = phoneverifydialog;
    }

    public Object parseResDate(String s)
            throws DataException {
        return parseStream(s);
    }

    public ByteArrayInputStream parseStream(String s)
            throws DataException {
        // String.getBytes uses the platform default charset.
        return new ByteArrayInputStream(s.getBytes());
    }
}
