/*
 * Stand-in for the weex engine's checked exception (not served by any registry), declared by the
 * WXSDKEngine registrations.
 */
package com.taobao.weex.common;

public class WXException extends Exception {
}
