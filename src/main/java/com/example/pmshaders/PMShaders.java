package com.example.pmshaders;

import net.neoforged.fml.common.Mod;

/** The mod's entry: NeoForge constructs it when it loads the mod. */
@Mod("pmshaders")
public final class PMShaders {
    public PMShaders() {
        // Runs while NeoForge constructs the mod; the tests read this call's console report.
        IrisIntegration.attemptRegisterCloudsShader();
    }
}
