/*
 * Checks the mod through what it prints: each case loads it through the test's own class loader or
 * an isolated one that treats one package as missing, then constructs the @Mod class or runs the
 * stub client start, and asserts on captured standard output.
 */
package com.example.pmshaders;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.stream.Stream;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.minecraft.client.Minecraft;
import org.joml.Matrix4f;
import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class PMShadersTest {
    @Test
    public void loadingTheModReportsIrisOnlyWhenItIsInstalled() throws Exception {
        // Without a hidden package both lines appear; hiding Iris' package makes construction
        // print nothing.
        assertTrue(printed(null, null).matches("PMShaders: Iris detected.*\nPMShaders: No known Iris classes found.*\n"));
        assertEquals("", printed("net.irisshaders.", null));
    }

    @Test
    public void inAWorldPMWeatherRendersWithIrisTickCameraAndMatrices() throws Exception {
        // The test loader's Minecraft is shared across tests and Main sets its level, so it is
        // reset here to start with no world joined.
        Minecraft.getInstance().level = null;
        String printed = printed(null, "0.25");
        CapturedRenderingState iris = CapturedRenderingState.INSTANCE;
        // Two pieces mean exactly one call: the frame before a world is joined renders nothing,
        // and only the 0.25 frame renders.
        assertEquals(2, printed.split("renderShaders").length);
        assertTrue(printed.contains("partialTicks=0.25 camera=" + Minecraft.getInstance().gameRenderer.getMainCamera()
            + "\nprojection=\n" + iris.getGbufferProjection() + "modelView=\n" + iris.getGbufferModelView()));
    }

    @Test
    public void withoutPMWeatherAFrameStaysSilent() throws Exception {
        assertFalse(printed("dev.protomanly.", "0.25").contains("renderShaders"));
    }

    /** Constructs the @Mod class, or runs the start with one partial tick; returns what was printed. */
    private String printed(String hiddenPackage, String partialTick) throws Exception {
        URL[] urls = Stream.of(PMShaders.class, Matrix4f.class, CallbackInfo.class)
            .map(c -> c.getProtectionDomain().getCodeSource().getLocation()).toArray(URL[]::new);
        // A null parent leaves only bootstrap classes outside these URLs, so mod and stubs load
        // afresh with fresh statics, and names under the hidden package fail as if absent.
        ClassLoader loader = hiddenPackage == null ? getClass().getClassLoader() : new URLClassLoader(urls, null) {
            @Override
            protected Class<?> findClass(String name) throws ClassNotFoundException {
                if (name.startsWith(hiddenPackage)) throw new ClassNotFoundException(name);
                return super.findClass(name);
            }
        };
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            if (partialTick == null) Class.forName("com.example.pmshaders.PMShaders", true, loader).getConstructor().newInstance();
            else Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("main", String[].class)
                .invoke(null, (Object) new String[] {partialTick});
        } finally {
            // Restored in finally so a throwing constructor or start does not leave System.out
            // captured for later tests.
            System.setOut(console);
        }
        return out.toString();
    }
}
