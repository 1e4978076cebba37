/*
 * Stand-in for the weex engine's image quality (not served by any registry), passed to
 * IWXImgLoaderAdapter.setImage.
 */
package com.taobao.weex.dom;

public class WXImageQuality {
}
