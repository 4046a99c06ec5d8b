/*
 * Runs under Robolectric to check the engine's static lifecycle: setting the config, creating and
 * fetching the single engine, and destroying it twice. It also checks that loading a library from
 * a missing path fails and that a null application is rejected. Results delivered through
 * callbacks are asserted only after the main looper is idled.
 */
package im.zego.zegoexpress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.entity.ZegoEngineConfig;
import im.zego.zegoexpress.utils.ZegoLibraryLoadUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZegoExpressEngineTest {

    @Test
    public void engineLifecycle() {
        ZegoEngineConfig config = new ZegoEngineConfig();
        // setEngineConfig is called before createEngine, so the config is already in place when
        // the engine is built.
        config.advancedConfig.put("enable_debug_error_always", "false");
        ZegoExpressEngine.setEngineConfig(config);

        List<String> errors = new ArrayList<>();
        IZegoEventHandler handler = new IZegoEventHandler() {
            @Override
            public void onDebugError(int errorCode, String funcName, String info) {
                errors.add(funcName + " " + errorCode);
            }
        };
        ZegoExpressEngine engine = ZegoExpressEngine.createEngine(1L, "sign", true, ZegoScenario.GENERAL, RuntimeEnvironment.getApplication(), handler);
        assertNotNull(engine);
        assertSame(engine, ZegoExpressEngine.getEngine());
        assertNotNull(ZegoExpressEngine.getVersion());

        // Replacing the handler on a live engine is expected to be reported to the first handler
        // through onDebugError with code 1000008. That report shows up only after the looper
        // idles.
        engine.setEventHandler(new IZegoEventHandler() {
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("setEventHandler 1000008"), errors);

        boolean[] destroyed = {false};
        // The destroy callback and the cleared getEngine() are checked only after the main looper
        // has run.
        ZegoExpressEngine.destroyEngine(() -> destroyed[0] = true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(destroyed[0]);
        assertNull(ZegoExpressEngine.getEngine());

        boolean[] destroyedAgain = {false};
        // A second destroy, with no engine left, is expected to call back at once without any
        // idling.
        ZegoExpressEngine.destroyEngine(() -> destroyedAgain[0] = true);
        assertTrue(destroyedAgain[0]);
    }

    @Test
    public void loadingAMissingLibraryFails() {
        assertFalse(ZegoLibraryLoadUtil.loadSpecialLibrary("missing/libZegoExpressSDK.so", RuntimeEnvironment.getApplication()));
    }

    @Test
    public void createEngineWithoutApplicationThrows() {
        try {
            // A null application must throw this exact message and leave no engine behind. fail()
            // throws an AssertionError, which the RuntimeException catch does not swallow.
            ZegoExpressEngine.createEngine(1L, "sign", true, ZegoScenario.GENERAL, null, null);
            fail();
        } catch (RuntimeException e) {
            assertEquals("Input application parameter abnormal", e.getMessage());
        }
        assertNull(ZegoExpressEngine.getEngine());
    }
}
