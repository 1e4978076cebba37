/*
 * Stand-in for the weex engine's render strategy (not served by any registry); the stand-in
 * renders every bundle the same way.
 */
package com.taobao.weex.common;

public enum WXRenderStrategy {
    APPEND_ONCE
}
