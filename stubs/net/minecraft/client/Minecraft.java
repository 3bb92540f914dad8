// Stand-in for Minecraft's client: only what the mixin looks up.
package net.minecraft.client;

public class Minecraft {
    /**
     * Exists from class load, unlike Minecraft, whose instance is null until the client is built.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    /** The joined world; null until one is joined. */
    public Object level;
    public final GameRenderer gameRenderer = new GameRenderer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Stand-in for Minecraft's game renderer. */
    public static class GameRenderer {
        private final Camera mainCamera = new Camera();

        public Camera getMainCamera() {
            return mainCamera;
        }
    }
}
