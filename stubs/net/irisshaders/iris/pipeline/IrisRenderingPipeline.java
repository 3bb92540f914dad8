// Stand-in for Iris' rendering pipeline.
package net.irisshaders.iris.pipeline;

public class IrisRenderingPipeline {
    /**
     * Empty here; in Iris this runs the frame's final rendering passes.
     */
    public void finalizeLevelRendering() {}
}
