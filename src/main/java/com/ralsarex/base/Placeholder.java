/*
 * An empty public class with no fields or methods.
 */
package com.ralsarex.base;

public class Placeholder {
}
