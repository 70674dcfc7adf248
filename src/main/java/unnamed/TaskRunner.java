package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TaskRunner implements InputHandler {
    public final int kind;
    /**
     * Cast in run according to kind; a payload of another type throws ClassCastException there.
     */
    public final Object payload;

    public TaskRunner(int kind, Object job) {
        this.kind = kind;
        payload = job;
    }

    @Override
    public final void run(CaptureSessionConfig captureSessionConfig) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                SessionCallback captureSessionSession = (SessionCallback) payload;
                // Nothing happens when d() returns null.
                if (captureSessionSession.d() != null) {
                    ProgressState targetCaptureFlow = captureSessionSession.progress;
                    // getClass() only forces a NullPointerException if progress is null, before
                    // the main-thread check.
                    targetCaptureFlow.getClass();

                    ThreadChecks.checkMainThread();
                    // Progress stays paused across the rebuild and is resumed only after the new
                    // config is in place, all on the main thread.
                    targetCaptureFlow.paused = true;

                    captureSessionSession.resetPipeline(true);

                    List<Object> configs = new ArrayList<>(1);

                    // The new pipeline is stored in the field before build() runs; a null build
                    // result throws NullPointerException, so updateSessionConfigs only ever
                    // receives one non-null config in a read-only list.
                    configs.add(Objects.requireNonNull((captureSessionSession.pipeline = captureSessionSession.createPipeline(captureSessionSession.getCameraId(), (UseCaseSettings) captureSessionSession.h, captureSessionSession.i)).build()));
                    captureSessionSession.updateSessionConfigs(Collections.unmodifiableList(configs));
                    captureSessionSession.r();

                    targetCaptureFlow = captureSessionSession.progress;
                    targetCaptureFlow.getClass();
                    ThreadChecks.checkMainThread();
                    targetCaptureFlow.paused = false;
                    targetCaptureFlow.resume();
                }
                return;
            case 1:
                androidx.camera.core.c editTransform = (androidx.camera.core.c) payload;
                if (editTransform.d() != null) {
                    editTransform.I((ConfigProvider) editTransform.h, editTransform.i);
                    editTransform.r();
                }
                break;
            default:
                final TaskGroup taskGroup = (TaskGroup) payload;
                // Every handler receives the same config in list order; the first one that throws
                // stops the rest.
                for (Object taskInput : taskGroup.handlers) {
                    ((InputHandler) taskInput).run(captureSessionConfig);
                }
        }
    }
}
