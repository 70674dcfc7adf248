/*
 * Starts a delayed scene transition on a view group. A laid-out root is recorded, each transition
 * already running on it receives A, a clone of the given or default transition is prepared, and a
 * listener is hooked to the root's attach state and pre-draw pass. Running transitions are found
 * in a per-thread pool held by weak reference.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class SceneTransitions {
	public static final AutoTransition DEFAULT_TRANSITION = new AutoTransition();
	/**
	 * Each thread has its own pool, and the weak reference lets it be collected and rebuilt on
	 * demand.
	 */
	public static final ThreadLocal<WeakReference<ByteArrayPool>> RUNNING_TRANSITIONS = new ThreadLocal<>();

	public static final ArrayList SCENE_ROOTS = new ArrayList();

	// 切换动画
	public static final void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
		// Roots already listed or not yet laid out are skipped entirely.
		if (!SCENE_ROOTS.contains(sceneRoot) && sceneRoot.isLaidOut()) {
			SCENE_ROOTS.add(sceneRoot);
			if (transition == null) {
				transition = DEFAULT_TRANSITION;
			}

			// Later steps act on the clone, leaving the default or the caller's instance
			// untouched.
			Transition transitionClone = transition.clone();
			ArrayList runningTransitions = (ArrayList) getRunningTransitions().get(sceneRoot);
			if (runningTransitions != null && runningTransitions.size() > 0) {
				int size = runningTransitions.size();
				for (int i = 0; i < size; i++) {
					Object running = runningTransitions.get(i);
					((Transition) running).A(sceneRoot);
				}
			}

			transitionClone.i(sceneRoot, true);
			// The scene root must not already carry a current scene
			int currentSceneId = TransitionIds.transition_current_scene;
			if (sceneRoot.getTag(currentSceneId) != null) {
				throw new ClassCastException();
			}
			sceneRoot.setTag(currentSceneId, null);

			// The listener holds the clone and the root, and is registered both for attach-state
			// changes and for the pre-draw pass.
			SceneRootListener listener = new SceneRootListener();
			listener.transition = transitionClone;
			listener.sceneRoot = sceneRoot;
			sceneRoot.addOnAttachStateChangeListener(listener);
			sceneRoot.getViewTreeObserver().addOnPreDrawListener(listener);
		}
	}

	public static ByteArrayPool getRunningTransitions() {
		ThreadLocal runningTransitions = RUNNING_TRANSITIONS;
		Reference reference = (Reference) runningTransitions.get();
		// On first use or after the reference is cleared, a fresh empty pool is stored for this
		// thread.
		if (reference != null) {
			ByteArrayPool ret = (ByteArrayPool) reference.get();
			if (ret != null) {
				return ret;
			}
		}
		ByteArrayPool pool = new ByteArrayPool(0);
		runningTransitions.set(new WeakReference(pool));
		return pool;
	}
}
