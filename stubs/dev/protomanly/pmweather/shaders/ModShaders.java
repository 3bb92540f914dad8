// Stand-in for PMWeather's shader renderer: it prints what it is handed.
package dev.protomanly.pmweather.shaders;

import net.minecraft.client.Camera;
import org.joml.Matrix4f;

public class ModShaders {
    public static void renderShaders(float partialTicks, Camera camera, Matrix4f projection, Matrix4f modelView) {
        System.out.println("PMWeather renderShaders: partialTicks=" + partialTicks + " camera=" + camera
            + "\nprojection=\n" + projection + "modelView=\n" + modelView);
    }
}
