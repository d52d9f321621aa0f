/*
 * Parser for the ticket reply that returns the response text untouched, so TicketCallback can read
 * the val field itself, as LoginResponseParser does for the login reply.
 */
package com.ralsarex.hjb.login.remote;

import com.ralsarex.framework.net.exception.DataException;
import com.ralsarex.framework.net.fgview.ResParser;

class TicketResponseParser extends ResParser {

    final LoginService loginService;

    TicketResponseParser(LoginService loginService) {
        super();
        this.loginService = loginService;
    }

    @Override
    public Object parseResDate(String resData) throws DataException {
        return parseString(resData);
    }

    public String parseString(String data) throws DataException {
        return data;
    }
}
