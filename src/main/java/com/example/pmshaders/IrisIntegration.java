package com.example.pmshaders;

/**
 * Checks for Iris and reports which known Iris classes are available for registering the
 * PMWeather clouds shader.
 *
 * This method is safe to call even when Iris isn't present — it will only attempt reflection
 * when Iris is installed.
 */
public final class IrisIntegration {
    private IrisIntegration() {}

    /**
     * Returns early and does nothing when Iris is absent, so it never touches Iris classes on a
     * plain client.
     */
    public static void attemptRegisterCloudsShader() {
        // Only run when Iris is present
        if (!IrisDetector.isIrisPresent()) return;

        System.out.println("PMShaders: Iris detected, PMWeather shader creation is disabled. Add Iris registration here if desired.");

        // Probe for known Iris classes via reflection and log what is found.
        String[] candidates = new String[] {
            "me.jellysquid.mods.iris.api.IrisAPI",
            "me.jellysquid.mods.iris.client.IrisClient",
            "me.jellysquid.mods.iris.client.render.PostProcessing",
            "me.jellysquid.mods.iris.client.render.IrisPostProcessor"
        };
        // Set only when at least one candidate loads; it picks which closing message is printed.
        boolean found = false;
        for (String cls : candidates) {
            try {
                Class<?> c = Class.forName(cls);
                System.out.println("Found Iris class: " + cls + " -> " + c);
                found = true;
            } catch (ClassNotFoundException e) {
                // keep scanning
            } catch (Throwable t) {
                System.out.println("Error checking Iris class " + cls + ": " + t);
            }
        }

        if (!found) {
            System.out.println("PMShaders: No known Iris classes found; full Iris integration requires the Iris API and may need updating for your Iris version.");
        } else {
            System.out.println("PMShaders: You can now add reflection code to register the shader JSON with Iris' postprocessing in this method.");
        }
    }
}
