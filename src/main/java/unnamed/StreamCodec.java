/*
 * write starts analyze on the image and attaches a listener, run on the direct executor, that
 * holds both the future and the image. read returns the next image acquired from its argument, and
 * reset does nothing.
 */
package unnamed;

public final class StreamCodec extends AbstractStreamCodec {
    @Override
    public final void write(ImageProxy value) {
        ListenableFuture future = analyze(value);
        ValueHolder4 consumer = new ValueHolder4(24, value);
        TaskExecutor executor = DirectExecutor.instance();
        future.addListener(new FutureCallbackRunner(0, future, consumer), executor);
    }

    @Override
    public final ImageProxy read(ErrorHandler d) {
        return d.acquireNextImage();
    }

    @Override
    public final void reset() {

    }
}
