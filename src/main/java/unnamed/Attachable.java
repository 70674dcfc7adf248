/*
 * Lets an object attach to a target, detach from a surface output holder, and release itself.
 */
package unnamed;

public interface Attachable {
    void attach(AttachTarget target);
    void detach(SurfaceOutputHolder surfaceOutputHolder);
    void release();
}
