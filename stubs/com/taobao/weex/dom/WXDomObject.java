/*
 * Stand-in for the weex engine's DOM node (not served by any registry), passed to WXComponent
 * constructors.
 */
package com.taobao.weex.dom;

public class WXDomObject {
}
