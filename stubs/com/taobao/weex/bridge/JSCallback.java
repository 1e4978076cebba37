/*
 * Stand-in for the weex engine's JS callback (not served by any registry): a module hands a
 * result back to the JS that called it, once or, keeping it alive, repeatedly.
 */
package com.taobao.weex.bridge;

public interface JSCallback {

    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
