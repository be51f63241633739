package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LifecycleDispatcherTest {
    @Test
    public void callEventsReachListenersAndTheQueriesBluetoothHelperReads() {
        List<String> calls = new ArrayList<>();
        StateListener listener = (StateListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{StateListener.class}, (p, m, a) -> {
                    if (m.getName().equals("equals")) return p == a[0]; // removeListener asks
                    calls.add(m.getName());
                    return null;
                });
        LifecycleDispatcher dispatcher = LifecycleDispatcher.getInstance();
        dispatcher.onAttach(RuntimeEnvironment.getApplication());
        dispatcher.addListener(listener);

        dispatcher.onLaunch();
        assertTrue(dispatcher.isLaunching());
        dispatcher.onLaunch();
        dispatcher.notifySleeping();
        assertTrue(dispatcher.isSleeping() && dispatcher.isLaunchingOrSleeping());
        dispatcher.onTitleChanged("Car", true);
        dispatcher.onLogin();
        dispatcher.onReset();
        assertFalse(dispatcher.isLaunchingOrSleeping());
        dispatcher.removeListener(listener);

        assertEquals(Arrays.asList("onLaunch", "onLaunch", "onSuspend", "onNameChanged", "onIdle"), calls);
    }
}
