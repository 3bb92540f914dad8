package com.example.pmshaders.mixin;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into Iris' internal rendering pipeline to render PMWeather shaders after
 * Iris' `finalizeLevelRendering` call.
 *
 * Uses reflection and swallows any failure so rendering errors don't propagate into Iris.
 */
@Mixin(targets = "net.irisshaders.iris.pipeline.IrisRenderingPipeline")
public class IrisPipelineMixin {

    @Inject(method = "finalizeLevelRendering", at = @At("TAIL"))
    private void pmshaders$renderPMWeatherAfterIris(CallbackInfo ci) {
        // Every lookup is reflective, so this class needs no compile-time dependency on Minecraft
        // or PMWeather.
        try {
            // Acquire Minecraft, level, camera, and projection/model matrices via reflection.
            Class<?> mcCls = Class.forName("net.minecraft.client.Minecraft");
            Object mc = mcCls.getMethod("getInstance").invoke(null);
            if (mc == null) return;

            // Before a world is loaded the level is null; rendering is skipped until one exists.
            Object level = mcCls.getField("level").get(mc);
            if (level == null) return;

            Object gameRenderer = mcCls.getField("gameRenderer").get(mc);
            Object camera = gameRenderer.getClass().getMethod("getMainCamera").invoke(gameRenderer);

            // Read Iris captured rendering state (gbuffer matrices and partial tick)
            Class<?> crsCls = Class.forName("net.irisshaders.iris.uniforms.CapturedRenderingState");
            Object inst = crsCls.getField("INSTANCE").get(null);
            Matrix4fc proj = (Matrix4fc) crsCls.getMethod("getGbufferProjection").invoke(inst);
            Matrix4fc model = (Matrix4fc) crsCls.getMethod("getGbufferModelView").invoke(inst);
            Float tickObj = (Float) crsCls.getMethod("getTickDelta").invoke(inst);
            // A missing tick delta falls back to 0, which renders at the start of the tick rather
            // than aborting.
            float partialTicks = tickObj != null ? tickObj : 0.0f;

            // If matrices or camera aren't available, skip
            if (proj == null || model == null || camera == null) return;

            // Call the public static ModShaders.renderShaders via reflection
            Class<?> modShaders = Class.forName("dev.protomanly.pmweather.shaders.ModShaders");

            Class<?> cameraCls = Class.forName("net.minecraft.client.Camera");
            // Fresh Matrix4f copies are passed because the method takes the mutable type and Iris
            // hands back read-only views.
            modShaders.getMethod("renderShaders", float.class, cameraCls, Matrix4f.class, Matrix4f.class)
                .invoke(null, partialTicks, camera, new Matrix4f(proj), new Matrix4f(model));

        } catch (Throwable t) {
            // Fail silently so we don't break Iris
        }
    }
}
