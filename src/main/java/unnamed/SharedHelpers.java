/*
 * Gathers unrelated helpers behind one final class that implements six callback interfaces; the
 * int kind tells instances apart, though in this class only toString reads it. The static schedule
 * and takeTimedOut methods share TimeoutNode's queue and condition. schedule computes a node's
 * deadline, starts a daemon watchdog thread on first use and inserts the node at a 1-based heap
 * index. takeTimedOut reads the head at index 1 and returns an expired node, waits, or reports
 * idleness. Other helpers resolve camera feature groups, build dialogs from string resources,
 * check a package's single signature, render a layer to a bitmap, register encoders and size card
 * padding from its shadow.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.camera.core.UseCase;
import androidx.camera.core.featuregroup.impl.UseCaseType;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class SharedHelpers implements LayerDrawer, EqualityChecker, Transformer, FactoryProvider,
		StartStopListener, ReleaseListener {
	/**
	 * Shared instances for kinds 2 to 5; they differ only in kind, so they behave the same
	 * everywhere except toString.
	 */
	public static final SharedHelpers idTwo = new SharedHelpers(2);
	public static final SharedHelpers idThree = new SharedHelpers(3);
	public static final SharedHelpers idFour = new SharedHelpers(4);
	public static final SharedHelpers idFive = new SharedHelpers(5);
	/**
	 * Mutable static slot that nothing in this class assigns or reads.
	 */
	public static SharedHelpers instance;
	// Selects which variant this shared instance stands for (4 is the referential equality policy).
	public final int kind;

	public SharedHelpers(int kind) {
		this.kind = kind;
	}

	/**
	 * Both arguments are ignored; the instance always gets kind 11.
	 */
	public SharedHelpers(Owner owner, HostManager manager) {
		this(11);
	}

	// Renders the layer into a new ARGB bitmap of the layer's packed size.
	@Override
	public Object drawLayer(GraphicsLayer layer, Continuation continuation) {
		// The layer packs its size into one long, with width in the high 32 bits and height in the
		// low 32. For example, width 100 and height 50 pack as (100 << 32) | 50, which the shift
		// and the mask split back into 100 and 50.
		long size = layer.u;
		int width = (int)(size >> 32);
		int height = (int)(size & 4294967295L);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Canvas emptyCanvas = EmptyCanvasHolder.canvas;
		// The layer draws through the wrapper, so the wrapper must hold the bitmap-backed canvas
		// before draw is called; otherwise nothing lands in the returned bitmap.
		CanvasWrapper wrapper = new CanvasWrapper();
		wrapper.canvas = canvas;
		layer.draw(wrapper, null);
		// The bitmap is returned directly, without suspending through the continuation.
		return bitmap;
	}

	// Computes the node's deadline, starts the watchdog thread if needed and inserts the node into the heap.
	public static final void schedule(TimeoutNode node) {
		AlertDialogBuilder queue = TimeoutNode.queue;
		// The watchdog node and its thread are created together on the first call only. The daemon
		// flag keeps this thread from holding the JVM open on exit.
		if (TimeoutNode.watchdog == null) {
			TimeoutNode.watchdog = new TimeoutNode();
			Thread thread = new WatchdogThread("Okio Watchdog");
			thread.setDaemon(true);
			thread.start();
		}

		long now = System.nanoTime();
		long timeout = node.timeoutNanos;
		boolean hasDeadline = node.hasDeadline;
		// When both a timeout and a deadline exist, the earlier one wins. For example, a 5 s
		// timeout with a deadline 3 s away gives now + min(5 s, 3 s), so the deadline is now + 3
		// s.
		if (timeout != 0L && hasDeadline) {
			node.deadline = now + Math.min(timeout, node.deadlineNanos() - now);
		} else if (timeout != 0L) {
			node.deadline = now + timeout;
		} else {
			// A node with neither a timeout nor a deadline must not be scheduled; reaching this
			// branch without a deadline raises AssertionError.
			if (!hasDeadline) {
				throw new AssertionError();
			}

			node.deadline = node.deadlineNanos();
		}

		// The count is incremented before insertion, so the first node goes to index 1. Index 0
		// stays unused, and that is why takeTimedOut reads the head from [1].
		int count = TimeoutNode.queue.count + 1;
		TimeoutNode.queue.count = count;
		TimeoutNode[] items = (TimeoutNode[])TimeoutNode.queue.items;
		// When the new count equals the array length, index count would fall off the end. The
		// array is therefore doubled first, so for example length 8 becomes 16 once count reaches
		// 8.
		if (items.length == count) {
			TimeoutNode[] grown = new TimeoutNode[items.length * 2];
			ArrayCopier.copy(0, 0, 14, items, grown);
			queue.items = grown;
		}

		queue.insertAt(count, node);
		// Waiters on the shared condition are woken only when the inserted node's state is 1.
		if (node.state == 1) {
			TimeoutNode.condition.signal();
		}
	}

	/**
	 * Builds a ValueCodec from the two ints, a zero third argument and a fresh ValueDecoder of
	 * kind 20.
	 */
	public static ValueCodec createPipe(int first, int second) {
		ValueDecoder decoder = new ValueDecoder(20);
		return new ValueCodec(first, second, 0, decoder);
	}

	// Returns the next expired node, the watchdog itself when idle for long enough, or null after waiting.
	public static TimeoutNode takeTimedOut() throws InterruptedException {
		AlertDialogBuilder queue = TimeoutNode.queue;
		TimeoutNode head = ((TimeoutNode[])queue.items)[1];
		TimeoutNode none = null;
		// The queue is empty. The method waits up to idleWaitMillis, and it returns the watchdog
		// node as a marker only if the queue is still empty and at least idleThresholdNanos
		// actually passed. An early wakeup or a newly added node yields null instead.
		if (head == null) {
			long start = System.nanoTime();
			TimeoutNode.condition.await(TimeoutNode.idleWaitMillis, TimeUnit.MILLISECONDS);
			if (((TimeoutNode[])queue.items)[1] == null && System.nanoTime() - start >= TimeoutNode.idleThresholdNanos) {
				return TimeoutNode.watchdog;
			}
			return none;
		} else {
			long now = System.nanoTime();
			long remaining = head.deadline - now;
			// The head is not due yet. The method sleeps at most until its deadline and returns
			// null, because the head may have changed during the wait and must be read again.
			if (remaining > 0L) {
				TimeoutNode.condition.await(remaining, TimeUnit.NANOSECONDS);
				return null;
			} else {
				// An expired head leaves the queue and gets status 2 before it is handed back, so
				// it is returned once only.
				queue.remove(head);
				head.status = 2;
				return head;
			}
		}
	}

	public static TaggedHolder resolveFeatureGroup(TaskQueue cameraInfo, FeatureSessionConfig config) {
		ValueHolder4 resolver = new ValueHolder4(15, cameraInfo);
		List preferred = (List)config.preferredFeatures;
		String tag = "ResolvedFeatureGroup";
		StringBuilder builder = new StringBuilder("resolveFeatureGroup: sessionConfig = ");
		builder.append(config);
		builder.append(", lensFacing = ");
		builder.append(cameraInfo.getLensFacing());
		Logger2.log("ResolvedFeatureGroup", builder.toString());
		Set required = (Set)config.requiredFeatures;
		TaggedHolder featureGroup;
		Object result;
		// Both feature collections empty means there is nothing to resolve, and null is returned
		// without reading the use cases.
		if (!required.isEmpty() || !preferred.isEmpty()) {
			List useCases = (List)config.useCases;
			if (!((Collection)required).isEmpty() || !preferred.isEmpty()) {
				// The labelled loop runs three passes in order. First, each use case whose type
				// maps to UNDEFINED ends the search with UnsupportedUseCase. Next, each required
				// feature is validated, and the first failure becomes the result. Last, the
				// preferred features are filtered and handed to the resolver.
				Iterator iterator = useCases.iterator();
				search:
				while (true) {
					if (!iterator.hasNext()) {
						iterator = ((Iterable)required).iterator();
						MissingFeature missing;
						// The do-while stops at the first required feature whose validation
						// returns a MissingFeature. When every required feature validates, the
						// inner hasNext check falls through to the preferred-feature pass instead.
						do {
							if (!iterator.hasNext()) {
								ArrayList filtered = new ArrayList();
								iterator = preferred.iterator();
								// Preferred features that fail validation are only logged and
								// dropped, unlike required ones. Of preferred [A, B], where B
								// fails, only [A] reaches the resolver.
								while (iterator.hasNext()) {
									Object feature = iterator.next();
									MissingFeature reason = ValueHolder4.validateFeatureCombination((FeatureBase)feature, useCases);
									if (reason != null) {
										Logger2.log("DefaultFeatureGroupResolver",
												"resolveFeatureGroup: filtered out preferred feature due to " + reason);
									}

									if (reason == null) {
										filtered.add(feature);
									}
								}

								Logger2.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filtered);
								// break search leaves the outer loop with the resolver's answer as
								// result. The plain breaks used elsewhere exit the same loop,
								// because they sit directly inside it.
								result = resolver.resolveFeatureGroup(config, filtered, 0, EmptyList.c);
								break search;
							}

							missing = ValueHolder4.validateFeatureCombination((FeatureBase)iterator.next(), useCases);
						} while (missing == null);

						result = missing;
						break;
					}

					Object useCase = iterator.next();
					if (AppFactory.toUseCaseType((UseCase)useCase) == UseCaseType.UNDEFINED) {
						result = new UnsupportedUseCase((UseCase)useCase);
						break;
					}
				}
			} else {
				throw new IllegalArgumentException("Must have at least one required or preferred feature");
			}
		} else {
			return null;
		}

		// Only a SupportedFeatures result returns a group. Every failure kind becomes an
		// IllegalArgumentException with its own message, and an unknown result type raises
		// NoWhenBranchMatchedException.
		if (result instanceof SupportedFeatures) {
			featureGroup = ((SupportedFeatures)result).featureGroup;
		} else if (result instanceof DefaultInstance) {
			throw new IllegalArgumentException("Feature group is not supported");
		} else if (result instanceof UnsupportedUseCase) {
			throw new IllegalArgumentException(((UnsupportedUseCase)result).useCase + " is not supported");
		} else {
			if (result instanceof MissingFeature) {
				MissingFeature missing = (MissingFeature)result;
				throw new IllegalArgumentException(missing.feature + " must be added for " + missing.requiredFor);
			}

			throw new NoWhenBranchMatchedException();
		}

		StringBuilder resolvedBuilder = new StringBuilder("resolvedFeatureGroup = ");
		resolvedBuilder.append((Object)featureGroup);
		Logger2.log(tag, resolvedBuilder.toString());
		return featureGroup;
	}

	public static void showErrorDialog(FragmentActivity activity, String message, ActionCallback callback) {
		// The message is passed to concatThreeStrings between two "\n" strings, and the result
		// fills the body format string. Title and button labels come from string resources.
		String title = activity.getString(2131888807);
		String body = activity.getString(2131886488, ProcessUtils.concatThreeStrings("\n", message, "\n"));
		String positive = activity.getString(2131886253);
		String negative = activity.getString(2131886260);
		DialogBuilder.showDialog(activity, title, true, body, positive, negative, new CancelClickListener(10), new DialogActionListener(5, callback));
	}

	public static void showConfirmDialog(FragmentActivity activity, String subject, boolean useAlternateText, String message, ActionCallback callback) {
		String body;
		// The flag picks one of two format strings. Both receive the subject and the message
		// wrapped between "\n\n" and "\n".
		if (useAlternateText) {
			body = activity.getString(2131886496, subject, ProcessUtils.concatThreeStrings("\n\n", message, "\n"));
		} else {
			body = activity.getString(2131886495, subject, ProcessUtils.concatThreeStrings("\n\n", message, "\n"));
		}

		String title = activity.getString(2131888807);
		String positive = activity.getString(2131886258);
		String negative = activity.getString(2131886267);
		DialogBuilder.showDialog(activity, title, true, body, positive, negative, new CancelClickListener(10), new DialogActionListener(7, callback));
	}

	public static void showGuidanceDialog(Activity activity, ActivityTask task, ActionCallback callback) {
		String firstHeading = activity.getString(2131886533);
		String firstText = activity.getString(2131886492);
		String secondHeading = activity.getString(2131886537);
		String secondText = activity.getString(2131886491);
		String thirdHeading = activity.getString(2131886543);
		String thirdText = activity.getString(2131886493);
		// The body is three heading and text pairs, each in the form "heading : \n\ntext\n\n", in
		// fixed order.
		StringBuilder builder = new StringBuilder();
		builder.append(firstHeading);
		builder.append(" : \n\n");
		builder.append(firstText);
		builder.append("\n\n");
		builder.append(secondHeading);
		builder.append(" : \n\n");
		builder.append(secondText);
		builder.append("\n\n");
		builder.append(thirdHeading);
		builder.append(" : \n\n");
		builder.append(thirdText);
		builder.append("\n\n");
		String body = builder.toString();
		String title = activity.getString(2131886557);
		String positive = activity.getString(2131886471);
		String negative = activity.getString(2131886469);
		// Passes false where the other two dialogs pass true, and both listeners receive the task.
		DialogBuilder.showDialog(activity, title, false, body, positive, negative, new DialogActionListener(2, task), new DialogClickListener3(activity, task, callback, 0));
	}

	// Default-argument variant: bit 4 of the mask drops the callback.
	public static void showGuidanceDialog(Activity activity, ActionCallback callback, int mask) {
		if ((mask & 4) != 0) {
			callback = null;
		}

		// The task is always null on this path, whatever the mask.
		showGuidanceDialog(activity, null, callback);
	}

	public static final ProviderPolicy findMatchingSignature(PackageInfo info, ProviderPolicy... policies) {
		Signature[] signatures = info.signatures;
		// A package without signatures matches nothing.
		if (signatures == null) {
			return null;
		} else if (signatures.length != 1) {
			Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
			return null;
		} else {
			PackageSignature signature = new PackageSignature(info.signatures[0].toByteArray());

			// Policies are compared in the order given, and the first one equal to the signature
			// is returned. An empty varargs array returns null.
			for(int i = 0; i < policies.length; ++i) {
				if (policies[i].equals(signature)) {
					return policies[i];
				}
			}

			return null;
		}
	}

	// Store and Play services packages only accept every known signature when installed as system apps.
	public static final boolean isTrustedPackage(PackageInfo info) {
		PackageInfo checked = null;
		boolean allowAll = true;
		if (info != null) {
			// Only the two package names checked here can clear allowAll, and only when the
			// applicationInfo flags have no bit of mask 129 set or applicationInfo is null. Every
			// other package keeps allowAll true.
			label32: {
				if (!"com.android.vending".equals(info.packageName)) {
					checked = info;
					if (!"com.google.android.gms".equals(info.packageName)) {
						break label32;
					}
				}

				ApplicationInfo applicationInfo = info.applicationInfo;
				checked = info;
				allowAll = applicationInfo != null && (applicationInfo.flags & 129) != 0;
			}
		}
		// A null info returns false before checked is read, so the null checked value on that path
		// is never dereferenced.
		if (info != null && checked.signatures != null) {
			if (allowAll) {
				return findMatchingSignature(checked, ProviderRegistry.providers) != null;
			} else {
				// Without allowAll, only the first entry of ProviderRegistry.providers is
				// accepted. A package signed with a later entry therefore fails here but passes
				// when allowAll is true.
				return findMatchingSignature(checked, ProviderRegistry.providers[0]) != null;
			}
		} else {
			return false;
		}
	}

	@Override
	public boolean areEqual(Object first, Object second) {
		// Identity comparison: two distinct but equal objects count as different.
		return first == second;
	}

	@Override
	public Object apply_2(Object value) {
		// Returns its input unchanged.
		return value;
	}

	@Override
	public Object createFactory(ComponentResolver resolver) {
		// The resolver is asked for ResolverKey before the factory is built, so a failure there
		// stops creation. The returned DateTimeFormats does not take the key.
		ResolverKey key = (ResolverKey) resolver.resolve(ResolverKey.class);

		return new DateTimeFormats(0);
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

	/**
	 * Registers 141 class-to-encoder pairs on the given config, each mapping a class to the
	 * INSTANCE singleton of its encoder.
	 */
	public void registerEncoders(EncoderConfig config) {
		config.register(Payload001.class, Payload001Encoder.INSTANCE);
		config.register(Payload002.class, Payload002Encoder.INSTANCE);
		config.register(Payload003.class, Payload003Encoder.INSTANCE);
		config.register(Payload004.class, Payload004Encoder.INSTANCE);
		config.register(Payload005.class, Payload005Encoder.INSTANCE);
		config.register(Payload006.class, Payload006Encoder.INSTANCE);
		config.register(Payload007.class, Payload007Encoder.INSTANCE);
		config.register(Payload008.class, Payload008Encoder.INSTANCE);
		config.register(Payload009.class, Payload009Encoder.INSTANCE);
		config.register(Payload010.class, Payload010Encoder.INSTANCE);
		config.register(Payload011.class, Payload011Encoder.INSTANCE);
		config.register(Payload012.class, Payload012Encoder.INSTANCE);
		config.register(Payload013.class, Payload013Encoder.INSTANCE);
		config.register(Payload014.class, Payload014Encoder.INSTANCE);
		config.register(Payload015.class, Payload015Encoder.INSTANCE);
		config.register(Payload016.class, Payload016Encoder.INSTANCE);
		config.register(Payload017.class, Payload017Encoder.INSTANCE);
		config.register(Payload018.class, Payload018Encoder.INSTANCE);
		config.register(Payload019.class, Payload019Encoder.INSTANCE);
		config.register(Payload020.class, Payload020Encoder.INSTANCE);
		config.register(Payload021.class, Payload021Encoder.INSTANCE);
		config.register(Payload022.class, Payload022Encoder.INSTANCE);
		config.register(Payload023.class, Payload023Encoder.INSTANCE);
		config.register(Payload024.class, Payload024Encoder.INSTANCE);
		config.register(Payload025.class, Payload025Encoder.INSTANCE);
		config.register(Payload026.class, Payload026Encoder.INSTANCE);
		config.register(Payload027.class, Payload027Encoder.INSTANCE);
		config.register(Payload028.class, Payload028Encoder.INSTANCE);
		config.register(Payload029.class, Payload029Encoder.INSTANCE);
		config.register(Payload030.class, Payload030Encoder.INSTANCE);
		config.register(Payload031.class, Payload031Encoder.INSTANCE);
		config.register(Payload032.class, Payload032Encoder.INSTANCE);
		config.register(ArrayCopier.class, ArrayCopierEncoder.INSTANCE);
		config.register(Payload034.class, Payload034Encoder.INSTANCE);
		config.register(Payload035.class, Payload035Encoder.INSTANCE);
		config.register(Payload036.class, Payload036Encoder.INSTANCE);
		config.register(Payload037.class, Payload037Encoder.INSTANCE);
		config.register(Payload038.class, Payload038Encoder.INSTANCE);
		config.register(Payload039.class, Payload039Encoder.INSTANCE);
		config.register(Payload040.class, Payload040Encoder.INSTANCE);
		config.register(Payload041.class, Payload041Encoder.INSTANCE);
		config.register(Payload042.class, Payload042Encoder.INSTANCE);
		config.register(Payload043.class, Payload043Encoder.INSTANCE);
		config.register(Payload044.class, Payload044Encoder.INSTANCE);
		config.register(Payload045.class, Payload045Encoder.INSTANCE);
		config.register(Payload046.class, Payload046Encoder.INSTANCE);
		config.register(Payload047.class, Payload047Encoder.INSTANCE);
		config.register(Payload048.class, Payload048Encoder.INSTANCE);
		config.register(Payload049.class, Payload049Encoder.INSTANCE);
		config.register(Payload050.class, Payload050Encoder.INSTANCE);
		config.register(Payload051.class, Payload051Encoder.INSTANCE);
		config.register(Payload052.class, Payload052Encoder.INSTANCE);
		config.register(Payload053.class, Payload053Encoder.INSTANCE);
		config.register(Payload054.class, Payload054Encoder.INSTANCE);
		config.register(Payload055.class, Payload055Encoder.INSTANCE);
		config.register(Payload056.class, Payload056Encoder.INSTANCE);
		config.register(Payload057.class, Payload057Encoder.INSTANCE);
		config.register(Payload058.class, Payload058Encoder.INSTANCE);
		config.register(Payload059.class, Payload059Encoder.INSTANCE);
		config.register(Payload060.class, Payload060Encoder.INSTANCE);
		config.register(Payload061.class, Payload061Encoder.INSTANCE);
		config.register(Payload062.class, Payload062Encoder.INSTANCE);
		config.register(Payload063.class, Payload063Encoder.INSTANCE);
		config.register(Payload064.class, Payload064Encoder.INSTANCE);
		config.register(Payload065.class, Payload065Encoder.INSTANCE);
		config.register(Payload066.class, Payload066Encoder.INSTANCE);
		config.register(Payload067.class, Payload067Encoder.INSTANCE);
		config.register(Payload068.class, Payload068Encoder.INSTANCE);
		config.register(Payload069.class, Payload069Encoder.INSTANCE);
		config.register(Payload070.class, Payload070Encoder.INSTANCE);
		config.register(Payload071.class, Payload071Encoder.INSTANCE);
		config.register(Payload072.class, Payload072Encoder.INSTANCE);
		config.register(Payload073.class, Payload073Encoder.INSTANCE);
		config.register(Payload074.class, Payload074Encoder.INSTANCE);
		config.register(Payload075.class, Payload075Encoder.INSTANCE);
		config.register(Logger2.class, Logger2Encoder.INSTANCE);
		config.register(Payload077.class, Payload077Encoder.INSTANCE);
		config.register(Payload078.class, Payload078Encoder.INSTANCE);
		config.register(Payload079.class, Payload079Encoder.INSTANCE);
		config.register(Payload080.class, Payload080Encoder.INSTANCE);
		config.register(Payload081.class, Payload081Encoder.INSTANCE);
		config.register(Payload082.class, Payload082Encoder.INSTANCE);
		config.register(Payload083.class, Payload083Encoder.INSTANCE);
		config.register(Payload084.class, Payload084Encoder.INSTANCE);
		config.register(Payload085.class, Payload085Encoder.INSTANCE);
		config.register(Payload086.class, Payload086Encoder.INSTANCE);
		config.register(Payload087.class, Payload087Encoder.INSTANCE);
		config.register(Payload088.class, Payload088Encoder.INSTANCE);
		config.register(Payload089.class, Payload089Encoder.INSTANCE);
		config.register(Payload090.class, Payload090Encoder.INSTANCE);
		config.register(Payload091.class, Payload091Encoder.INSTANCE);
		config.register(Payload092.class, Payload092Encoder.INSTANCE);
		config.register(Payload093.class, Payload093Encoder.INSTANCE);
		config.register(Payload094.class, Payload094Encoder.INSTANCE);
		config.register(Payload095.class, Payload095Encoder.INSTANCE);
		config.register(Payload096.class, Payload096Encoder.INSTANCE);
		config.register(Payload097.class, Payload097Encoder.INSTANCE);
		config.register(Payload098.class, Payload098Encoder.INSTANCE);
		config.register(Payload099.class, Payload099Encoder.INSTANCE);
		config.register(Payload100.class, Payload100Encoder.INSTANCE);
		config.register(Payload101.class, Payload101Encoder.INSTANCE);
		config.register(Payload102.class, Payload102Encoder.INSTANCE);
		config.register(Payload103.class, Payload103Encoder.INSTANCE);
		config.register(Payload104.class, Payload104Encoder.INSTANCE);
		config.register(Payload105.class, Payload105Encoder.INSTANCE);
		config.register(Payload106.class, Payload106Encoder.INSTANCE);
		config.register(Payload107.class, Payload107Encoder.INSTANCE);
		config.register(Payload108.class, Payload108Encoder.INSTANCE);
		config.register(Payload109.class, Payload109Encoder.INSTANCE);
		config.register(Payload110.class, Payload110Encoder.INSTANCE);
		config.register(Payload111.class, Payload111Encoder.INSTANCE);
		config.register(Payload112.class, Payload112Encoder.INSTANCE);
		config.register(Payload113.class, Payload113Encoder.INSTANCE);
		config.register(Payload114.class, Payload114Encoder.INSTANCE);
		config.register(Payload115.class, Payload115Encoder.INSTANCE);
		config.register(Payload116.class, Payload116Encoder.INSTANCE);
		config.register(Payload117.class, Payload117Encoder.INSTANCE);
		config.register(Payload118.class, Payload118Encoder.INSTANCE);
		config.register(Payload119.class, Payload119Encoder.INSTANCE);
		config.register(Payload120.class, Payload120Encoder.INSTANCE);
		config.register(Payload121.class, Payload121Encoder.INSTANCE);
		config.register(Payload122.class, Payload122Encoder.INSTANCE);
		config.register(Payload123.class, Payload123Encoder.INSTANCE);
		config.register(Payload124.class, Payload124Encoder.INSTANCE);
		config.register(Payload125.class, Payload125Encoder.INSTANCE);
		config.register(Payload126.class, Payload126Encoder.INSTANCE);
		config.register(Payload127.class, Payload127Encoder.INSTANCE);
		config.register(Payload128.class, Payload128Encoder.INSTANCE);
		config.register(Payload129.class, Payload129Encoder.INSTANCE);
		config.register(Payload130.class, Payload130Encoder.INSTANCE);
		config.register(Payload131.class, Payload131Encoder.INSTANCE);
		config.register(Payload132.class, Payload132Encoder.INSTANCE);
		config.register(Payload133.class, Payload133Encoder.INSTANCE);
		config.register(Payload134.class, Payload134Encoder.INSTANCE);
		config.register(Payload135.class, Payload135Encoder.INSTANCE);
		config.register(Payload136.class, Payload136Encoder.INSTANCE);
		config.register(Payload137.class, Payload137Encoder.INSTANCE);
		config.register(Payload138.class, Payload138Encoder.INSTANCE);
		config.register(Payload139.class, Payload139Encoder.INSTANCE);
		config.register(Payload140.class, Payload140Encoder.INSTANCE);
		config.register(Payload141.class, Payload141Encoder.INSTANCE);
	}

	// Updates the card background when its radius or padding flags change, then applies the shadow padding.
	public void applyCardPadding(DatabaseOpener delegate, float radius) {
		Drawable background = delegate.background;
		CardBackgroundDrawable drawable = (CardBackgroundDrawable)background;
		CardView cardView = (CardView)delegate.cardView;
		boolean useCompatPadding = cardView.getUseCompatPadding();
		boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
		// The drawable is changed only when the radius or one of the two flags differs, which
		// avoids needless bound recomputation and redraws. updateBounds must run before
		// invalidateSelf so that the redraw uses the new geometry.
		if (radius != drawable.radius || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
			drawable.radius = radius;
			drawable.useCompatPadding = useCompatPadding;
			drawable.preventCornerOverlap = preventCornerOverlap;
			drawable.updateBounds(null);
			drawable.invalidateSelf();
		}

		// Without compat padding the card gets no inset at all.
		if (!cardView.getUseCompatPadding()) {
			delegate.setPadding(0, 0, 0, 0);
		} else {
			CardBackgroundDrawable current = (CardBackgroundDrawable)delegate.background;
			float currentRadius = current.radius;
			float shadowSize = current.shadowSize;
			// Horizontal and vertical insets use two separate shadow offsets, each rounded up so
			// the shadow is never clipped. For example, offsets 3.2 and 4.7 give padding 4 on the
			// left and right and 5 on the top and bottom. The radius parameter is reused to hold
			// the second value.
			int horizontal = (int)Math.ceil((double)ShadowBaseDrawable.computeShadowOffset(currentRadius, shadowSize, cardView.getPreventCornerOverlap()));
			radius = ShadowBaseDrawable.computeMaxShadowOffset(currentRadius, shadowSize, cardView.getPreventCornerOverlap());
			radius = (float)Math.ceil((double)radius);
			int vertical = (int)radius;
			delegate.setPadding(horizontal, vertical, horizontal, vertical);
		}
	}

	@Override
	public String toString() {
		// Kind 4 reports a fixed name, and every other kind falls back to the default Object form.
		if (kind == 4) {
			return "ReferentialEqualityPolicy";
		} else {
			return super.toString();
		}
	}
}
