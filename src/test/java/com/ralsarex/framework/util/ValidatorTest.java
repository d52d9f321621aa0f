/*
 * Runs PhoneValidator and IdCardValidator on fixed strings, accepted and rejected, including null
 * for each. The rejected ID cases are named by their assertion messages.
 */
package com.ralsarex.framework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Phone and ID card checks used by register and real-name authentication.
 */
public class ValidatorTest {

    @Test
    public void mobileNumbers() {
        assertTrue(PhoneValidator.isValid("13812345678"));
        // Same length and digits as the accepted number except the second, so only a rule on that
        // position can reject it.
        assertFalse(PhoneValidator.isValid("12812345678"));
        assertFalse(PhoneValidator.isValid("1381234567"));
        assertFalse(PhoneValidator.isValid("1381234567a"));
        assertFalse(PhoneValidator.isValid(null));
    }

    @Test
    public void idCardWithCheckDigit() {
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        // The lower-case x passes too, so the final check letter is accepted in either case.
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertTrue(IdCardValidator.isValid("440301199003071230"));
    }

    @Test
    public void idCardErrors() {
        assertFalse("wrong check digit", IdCardValidator.isValid("440301199003071231"));
        assertFalse("no such day", IdCardValidator.isValid("110105194902310026"));
        assertFalse("born in the future", IdCardValidator.isValid("110105205001010019"));
        // Dropping the last character of an accepted number is enough to fail it.
        assertFalse("17 characters", IdCardValidator.isValid("44030119900307123"));
        assertFalse(IdCardValidator.isValid(null));
    }
}
