/*
 * Declares TimeUtil, a class with no members or behaviour.
 */
package com.cx.tools.utlis;

public class TimeUtil {
}
