/*
 * Stand-in for the weex engine's render error codes (not served by any registry): the codes the
 * stand-in WXSDKInstance passes to onException. Each code is the constant's name.
 */
package com.taobao.weex;

public class WXRenderErrorCode {

    public enum DegradPassivityCode {
        WX_DEGRAD_ERR_NETWORK_BUNDLE_DOWNLOAD_FAILED,
        WX_DEGRAD_ERR_NETWORK_CHECK_CONTENT_LENGTH_FAILED,
        WX_DEGRAD_ERR_BUNDLE_CONTENTTYPE_ERROR,
        WX_DEGRAD_ERR_INSTANCE_CREATE_FAILED;

        public String getDegradErrorCode() {
            return name();
        }
    }
}
