/*
 * Turns the response text back into bytes and wraps them in a ByteArrayInputStream, which
 * GraphCodeCallback then decodes; parseResDate simply delegates to parseStream.
 */
package com.ralsarex.framework.dialog;

import com.ralsarex.framework.net.exception.DataException;

import java.io.ByteArrayInputStream;

class GraphCodeParser extends com.ralsarex.framework.net.fgview.ResParser {

    final GraphCodeDialog dialog;

    GraphCodeParser(GraphCodeDialog graphcodedialog) {
        super();
        this.dialog = graphcodedialog;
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
