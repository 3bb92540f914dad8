// Stand-in for Iris' captured rendering state: the frame's gbuffer matrices and tick delta.
package net.irisshaders.iris.uniforms;

import org.joml.Matrix4fc;

public class CapturedRenderingState {
    public static final CapturedRenderingState INSTANCE = new CapturedRenderingState();
    private Matrix4fc gbufferProjection, gbufferModelView;
    private float tickDelta;

    public Matrix4fc getGbufferProjection() { return gbufferProjection; }
    public void setGbufferProjection(Matrix4fc projection) { gbufferProjection = projection; }
    public Matrix4fc getGbufferModelView() { return gbufferModelView; }
    public void setGbufferModelView(Matrix4fc modelView) { gbufferModelView = modelView; }
    public float getTickDelta() { return tickDelta; }
    public void setTickDelta(float delta) { tickDelta = delta; }
}
