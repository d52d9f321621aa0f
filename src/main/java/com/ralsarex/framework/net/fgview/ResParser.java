package com.ralsarex.framework.net.fgview;

import com.ralsarex.framework.net.exception.DataException;

/**
 * Turns the response text of a {@link Request} into its result, the body of the
 * {@link HttpResponse}. Runs on the network thread.
 */
public abstract class ResParser<T> {

    /**
     * @param content the payload text: the "data" of an enveloped reply, else the whole reply
     */
    public abstract T parseResDate(String content) throws DataException;
}
