// Stand-in client start. As NeoForge it constructs the @Mod class and weaves IrisPipelineMixin by hand;
// as the game it renders a frame before a world is joined, then one per partial tick given.
package net.minecraft.client.main;

import com.example.pmshaders.PMShaders;
import com.example.pmshaders.mixin.IrisPipelineMixin;
import java.lang.reflect.Method;
import net.irisshaders.iris.pipeline.IrisRenderingPipeline;
import net.irisshaders.iris.uniforms.CapturedRenderingState;
import net.minecraft.client.Minecraft;
import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public final class Main {
    private static final CapturedRenderingState IRIS = CapturedRenderingState.INSTANCE;

    public static void main(String[] args) throws Exception {
        PMShaders.class.getConstructor().newInstance();
        IRIS.setGbufferProjection(new Matrix4f().perspective(1.22f, 16f / 9f, 0.05f, 1024f));
        IRIS.setGbufferModelView(new Matrix4f().translation(0f, -64f, 0f));
        renderFrame(0f);
        Minecraft.getInstance().level = "overworld";
        // Each argument is a partial tick here; Minecraft's main reads named launch options
        // instead.
        for (String partialTick : args) renderFrame(Float.parseFloat(partialTick));
    }

    private static void renderFrame(float partialTick) throws Exception {
        IRIS.setTickDelta(partialTick);
        new IrisRenderingPipeline().finalizeLevelRendering();
        // The mixin's handler, as woven in at the TAIL of finalizeLevelRendering.
        Method handler = IrisPipelineMixin.class.getDeclaredMethod("pmshaders$renderPMWeatherAfterIris", CallbackInfo.class);
        handler.setAccessible(true);
        handler.invoke(new IrisPipelineMixin(), new CallbackInfo("finalizeLevelRendering", false));
    }
}
