package com.dorratec.consignor;

import backend.Backend;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.simple.eventbus.EventBus;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.db.DbManagerImpl;
import org.xutils.http.HttpTask;
import org.xutils.x;

/**
 * Runs the app under Robolectric against the server stand-in: one server for the whole JVM, started
 * before the app reads its server setting, and shared with the sandbox so tests can reach it. Each
 * test gets a new Application, as a new start of the app would: xUtils, which keeps the first one
 * and its open databases for the life of the process, is pointed at the new one, and the screens of
 * earlier tests no longer hear the event bus.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final Backend BACKEND = Backend.start();

    static {
        System.setProperty("consignor.server", BACKEND.url());
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("backend")
                .doNotAcquireClass(AppTestRunner.class.getName())
                .build();
    }

    @Override
    protected Class<? extends TestLifecycle> getTestLifecycleClass() {
        return FreshStart.class;
    }

    public static class FreshStart extends DefaultTestLifecycle {
        @Override
        public void prepareTest(Object test) {
            try {
                Field app = x.Ext.class.getDeclaredField("app");
                app.setAccessible(true);
                app.set(null, RuntimeEnvironment.getApplication());
                Field daos = DbManagerImpl.class.getDeclaredField("DAO_MAP");
                daos.setAccessible(true);
                ((Map<?, ?>) daos.get(null)).clear();
                Field subscribers = EventBus.class.getDeclaredField("subscribers");
                subscribers.setAccessible(true);
                ((List<?>) subscribers.get(EventBus.getDefault())).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            super.prepareTest(test);
        }

        @Override
        public void afterTest(Method method) {
            // A request still running when the test ends would wait for a main thread that is gone
            // and hold one of xUtils' few HTTP threads for the rest of the run.
            try {
                Field executor = HttpTask.class.getDeclaredField("HTTP_EXECUTOR");
                executor.setAccessible(true);
                ThreadPoolExecutor pool = ((PriorityExecutor) executor.get(null)).getThreadPoolExecutor();
                Driver.settle(10000, () -> pool.getActiveCount() == 0);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            super.afterTest(method);
        }
    }
}
