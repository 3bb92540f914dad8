package com.example.pmshaders;

/** Tells whether Iris is installed, without initialising any Iris class. */
public final class IrisDetector {
    private IrisDetector() {}

    public static boolean isIrisPresent() {
        try {
            // Passing false finds the class without running its static initialiser; any Throwable
            // means Iris is absent.
            Class.forName("net.irisshaders.iris.pipeline.IrisRenderingPipeline", false, IrisDetector.class.getClassLoader());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
