/*
 * Declares an empty public class with no members.
 */
package com.github.jalriro.stub;

public class StubHolder {
}
