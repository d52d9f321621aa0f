package com.ralsarex.framework.net.fgview;

/**
 * The same as {@link ResParser}, under the name some parsers use.
 */
public abstract class ResponseParser extends ResParser<Object> {
}
