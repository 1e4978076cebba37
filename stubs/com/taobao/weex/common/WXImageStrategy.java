/*
 * Stand-in for the weex engine's image loading strategy (not served by any registry), passed to
 * IWXImgLoaderAdapter.setImage.
 */
package com.taobao.weex.common;

public class WXImageStrategy {
}
