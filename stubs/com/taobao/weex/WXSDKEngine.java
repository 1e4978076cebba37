/*
 * Stand-in for the weex engine (not served by any registry): keeps the init config, the custom
 * options and the registered modules and components; an instance looks a module up by name when
 * its page's JS calls it.
 */
package com.taobao.weex;

import android.app.Application;

import com.taobao.weex.common.WXException;
import com.taobao.weex.common.WXModule;
import com.taobao.weex.ui.component.WXComponent;

import java.util.HashMap;
import java.util.Map;

public class WXSDKEngine {

    private static Application sApplication;

    private static InitConfig sConfig;

    private static final Map<String, String> sCustomOptions = new HashMap<>();

    private static final Map<String, Class<? extends WXModule>> sModules = new HashMap<>();

    private static final Map<String, Class<? extends WXComponent>> sComponents = new HashMap<>();

    public static void addCustomOptions(String key, String value) {
        sCustomOptions.put(key, value);
    }

    public static void initialize(Application application, InitConfig config) {
        sApplication = application;
        sConfig = config;
    }

    public static void registerModule(String name, Class<? extends WXModule> moduleClass) throws WXException {
        registerModule(name, moduleClass, true);
    }

    /**
     * The stand-in keeps global and per-instance modules alike.
     */
    public static void registerModule(String name, Class<? extends WXModule> moduleClass, boolean global) throws WXException {
        sModules.put(name, moduleClass);
    }

    static Class<? extends WXModule> getModuleClass(String name) {
        return sModules.get(name);
    }

    public static void registerComponent(String type, Class<? extends WXComponent> componentClass) throws WXException {
        sComponents.put(type, componentClass);
    }
}
