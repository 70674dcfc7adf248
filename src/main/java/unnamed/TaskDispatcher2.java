/*
 * Multiplexes many unrelated callback interfaces through one class: kind selects the behavior, and
 * first and second carry two captured objects. Each method casts these objects to whatever types
 * it expects. Methods that serve several kinds switch on kind, while the rest cast without
 * checking, so a mismatched pair fails with a ClassCastException. The behaviors cover event batch
 * loading, GL input format updates, disk selection, JSON response handling, app info collection,
 * async init labels and cropping camera frames for QR scanning.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.os.Trace;

import androidx.camera.core.ImageProcessingUtil;
import androidx.camera.core.processing.util.GLUtils;

import com.velveza.aimaster.adm.appcentral.bean.AppData;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateMyArchiveDiskPickerFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeAdvanceFragment;
import com.velveza.aimaster.adm.sotragemanager.create.fragment.StorageManagerCreateVolumeSpareDiskFragment;
import com.velveza.aimaster.adm.sotragemanager.create.viewmodel.CreateMyArchiveViewModel;
import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.initial.fragment.InitialCustomStorageFragment;
import com.velveza.aimaster.initial.viewmodel.InitialCustomSetupViewModel;
import com.velveza.libraryasustorqrscanner.repository.QRScannerRepoImpl;
import com.google.android.datatransport.Priority;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.EnhancedIntentService;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TaskDispatcher2 implements Dispatchable, CompleterResolver, Matcher2, Watcher, TaskCallback, SyncOptions, Target, Constraints2, Reporter, ShapeProvider, ValueTransform2 {
	public final int kind;
	public final Object first, second;

	/**
	 * General constructor; the caller must pair kind with objects of the types the matching method
	 * casts them to.
	 */
	public TaskDispatcher2(final int internal, final Object o1, final Object o2) {
		this.kind = internal;
		this.first = o1;
		this.second = o2;
	}

	/**
	 * Kind 5: startInit initializes this GlRenderer for the given dynamic range.
	 */
	public TaskDispatcher2(final GlRenderer first, final DynamicRangeShare second) {
		kind = 5;
		Map map = Collections.EMPTY_MAP;
		this.first = first;
		this.second = second;
	}

	/**
	 * Kind 7: the same initialization as kind 5, run through TaskPreferences.
	 */
	public TaskDispatcher2(final TaskPreferences first, final DynamicRangeShare second) {
		kind = 7;
		Map map = Collections.EMPTY_MAP;
		this.first = first;
		this.second = second;
	}

	/**
	 * Kind 18: keeps the task handle and the list that collects capture completion callbacks.
	 */
	public TaskDispatcher2(final androidx.camera.view.a owner, final TaskHandle taskHandle, final ArrayList captureCompletedFutures) {
		kind = 18;
		first = taskHandle;
		second = captureCompletedFutures;
	}

	/**
	 * Kind 19: pairs the scanner repository with its scan configuration.
	 */
	public TaskDispatcher2(final QRScannerRepoImpl first, final ScanConfig second, final ExecutorService thirdPool) {
		kind = 19;
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean isReady() {
		final TimeoutGate gate = (TimeoutGate) first;
		final StatsHolder stats = (StatsHolder) second;
		// Once done is set, the gate stays done and later calls skip the refresh. Otherwise the
		// stats clock advances by the gate interval, and the gate becomes done when its deadline
		// is no longer before offset plus elapsed time.
		if (!gate.done) {
			gate.refresh();
			stats.time = StatsHolder.advance(gate.interval, stats.time);
			gate.done = !gate.isBefore(gate.deadline, stats.offset + stats.time);
		}
		return gate.done;
	}

	@Override
	public Object apply(final Object input) {
		final EventRepository repository = (EventRepository) first;
		final EventKey key = (EventKey) second;
		final SQLiteDatabase db = (SQLiteDatabase) input;
		final BatchInfo info = repository.config;
		// Loads up to the configured limit of events for the key's own priority first.
		final ArrayList<EventRecord> items = repository.loadEvents(db, key, info.limit);
		// Tops up from each other priority in enum order. With a limit of 10 and 7 events loaded,
		// the next priority is asked for at most 3, and the loop stops once the list is full.
		for (final Priority eachPr : Priority.values()) {
			if (eachPr == key.priority) {
				continue;
			}
			final int diff = info.limit - items.size();
			if (diff <= 0) {
				break;
			}
			final SizedCache nextKeyBuilder = EventKey.builder();
			nextKeyBuilder.setName(key.name);
			if (eachPr == null) {
				throw new NullPointerException("Null priority");
			}
			nextKeyBuilder.priority = eachPr;
			nextKeyBuilder.extras = key.extras;
			final var nextKey = nextKeyBuilder.build();

			items.addAll(repository.loadEvents(db, nextKey, diff));
		}

		final var metaByEventId = new HashMap<Long, Set<MetadataPair>>();
		// Builds a comma-separated id list, such as event_id IN (4,9,12), so all metadata comes
		// back in one query.
		final var queryArg = new StringBuilder("event_id IN (");
		for (int i = 0; i < items.size(); i++) {
			queryArg.append(items.get(i).id);
			if (i < items.size() - 1) {
				queryArg.append(',');
			}
		}
		queryArg.append(')');
		final var meta = db.query("event_metadata", new String[]{"event_id", "name", "value"}, queryArg.toString(), null, null, null, null);
		try {
			while (meta.moveToNext()) {
				// Groups metadata rows by event id into sets.
				final var metaPairs = metaByEventId.computeIfAbsent(meta.getLong(0), k -> new HashSet<>());
				metaPairs.add(new MetadataPair(meta.getString(1), meta.getString(2)));
			}
		} finally {
			// Closed in finally, so the cursor is released even if reading a row throws.
			meta.close();
		}

		// Replaces each record that has metadata in place, keeping its id, key and list position;
		// records without metadata stay as loaded.
		final var it = items.listIterator();
		while (it.hasNext()) {
			final var evt = it.next();
			final long eventId = evt.id;
			if (!metaByEventId.containsKey(eventId)) {
				continue;
			}
			final var atts = evt.event.toBuilder();
			for (final var p : metaByEventId.get(eventId)) {
				atts.addMetadata(p.name, p.value);
			}

			it.set(new EventRecord(eventId, evt.key, atts.build()));
		}
		return items;
	}

	@Override
	public void updateFormat(FrameInfo frameInfo) {
		final var p = ((GlRenderer) first);
		SurfaceRequestState s = (SurfaceRequestState) second;
		GLUtils.InputFormat format;

		// YUV input is used only for HDR requests whose frames arrive as YUV; everything else uses
		// the default format.
		if (s.dynamicRange.isHdr() && frameInfo.yuv) {
			format = GLUtils.InputFormat.YUV;
		} else {
			format = GLUtils.InputFormat.DEFAULT;
		}

		// Re-activate the shader program only when the input format changes
		ShaderProgramRenderer renderer = p.renderer;
		// Renderer state may only be touched after initialization and on its GL thread, so both
		// are checked before any change.
		GlChecks.checkInitialized(renderer.initialized, true);
		GlChecks.checkGlThread(renderer.glThread);
		if (renderer.inputFormat != format) {
			renderer.inputFormat = format;
			renderer.activateProgram(renderer.textureId);
		}

	}

	@Override
	public void dispatch() {
		var appCtx = (Context) first;
		SyncUriObserver observer = (SyncUriObserver) second;
		// Hands the work to the StreamBytes singleton as a DatabaseOpener carrying the application
		// context and the observer.
		StreamBytes.getInstance().submit(appCtx, new DatabaseOpener(28, appCtx, observer));
	}

	public void handleDisks() {
		// Kind 9 serves initial setup, 24 the archive disk picker and 25 the volume disk step; any
		// other kind is treated as the spare-disk step. Each branch writes the adapter's selection
		// into its view model, then calls refreshState so the screen reflects it.
		switch (kind) {
			case 9 -> {
				final InitialCustomStorageFragment fragment = (InitialCustomStorageFragment) first;
				final DiskListAdapter adapter = (DiskListAdapter) second;
				// The useHardDisk setting decides whether the selection replaces the hard disk
				// list or the M2 disk list.
				if (fragment.getViewModel().getSettings().getUseHardDisk()) {
					final InitialCustomSetupViewModel viewModel = fragment.getViewModel();
					List<Disk> list = adapter.getSelectedDisks();
					Intrinsics.checkNotNullParameter(list, "list");
					viewModel.getSettings().setHardDiskList(list);
				} else {
					final InitialCustomSetupViewModel viewModel = fragment.getViewModel();
					List<Disk> list = adapter.getSelectedDisks();
					Intrinsics.checkNotNullParameter(list, "list");
					viewModel.getSettings().setM2DiskList(list);
				}
				fragment.refreshState();
			}
			case 24 -> {
				StorageManagerDiskListAdapter adapter = (StorageManagerDiskListAdapter) first;
				StorageManagerCreateMyArchiveDiskPickerFragment fragment = (StorageManagerCreateMyArchiveDiskPickerFragment) second;
				// Only one disk is kept here: the first selected one, or null when nothing is
				// selected.
				final Disk disk = !adapter.getSelectedDisks().isEmpty() ? (Disk) adapter.getSelectedDisks().get(0) : null;
				((CreateMyArchiveViewModel) fragment.diskSelectionViewModel.getValue()).getSettings().setDisk(disk);
				fragment.refreshState();
			}
			case 25 -> {
				StorageManagerCreateVolumeAdvanceFragment fragment = (StorageManagerCreateVolumeAdvanceFragment) first;
				StorageManagerDiskListAdapter adapter = (StorageManagerDiskListAdapter) second;
				CreateVolumeDiskViewModel settings = fragment.getViewModel();
				ArrayList list = adapter.getSelectedDisks();
				Intrinsics.checkNotNullParameter(list, "diskList");
				settings.getVolumeSettings().setDisks(list);
				fragment.refreshState();
			}
			default -> {
				StorageManagerCreateVolumeSpareDiskFragment fragment = (StorageManagerCreateVolumeSpareDiskFragment) first;
				StorageManagerDiskListAdapter adapter = (StorageManagerDiskListAdapter) second;
				CreateVolumeDiskViewModel settings = fragment.getViewModel();
				ArrayList list = adapter.getSelectedDisks();
				Intrinsics.checkNotNullParameter(list, "diskList");
				settings.getVolumeSettings().setSpareDisks(list);
				fragment.refreshState();
			}
		}
	}

	@Override
	public void onResponse(final JSONObject input) {
		// Kind 0 updates one app from an app-detail response; every other kind stores the time
		// format setting.
		switch (kind) {
			default -> {
				final ScheduleContext context = (ScheduleContext) first;
				final ScheduleSettingCallback2 callback = (ScheduleSettingCallback2) second;
				// optInt yields 0 when TimeFormat is absent or not numeric.
				final int timeFormat = input.optInt("TimeFormat");
				final OffPeakScheduler scheduler = context.scheduler;
				scheduler.scheduleSetting.setTimeFormat(timeFormat);
				callback.onLoaded(scheduler.scheduleSetting);
			}
			case 0 -> {
				final RequestDispatchTask request = (RequestDispatchTask) first;
				final AppData targetApp = (AppData) second;
				final BaseAppListViewModel viewModel = (BaseAppListViewModel) request.owner;
				final JSONArray items = input.optJSONArray("items");
				// A missing or empty items array triggers a full reload instead of a single-app
				// update.
				if (items == null || items.length() == 0) {
					viewModel.reload();
				} else {
					final var appDetail = items.optJSONObject(0);
					if (appDetail != null) {
						final List<AppData> list = viewModel.apps;
						// The target app is found by equals in the current list; if it is absent,
						// nothing is updated.
						final int index = list.indexOf(targetApp);
						if (index >= 0 && index < list.size()) {
							final AppData app = list.get(index);
							if (app != null) {
								// A clone of the app is passed, and absent JSON fields default to
								// an empty string, 0 or false.
								viewModel.updateApp(app.clone(), appDetail.optString("icon"), appDetail.optInt("status"), appDetail.optInt("progress"), appDetail.optBoolean("enabled"), appDetail.optBoolean("lock_enable"));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Drops the key from the context's pending map and passes the task through.
	 */
	@Override
	public Object removeKey(Task task) {
		final TaskContext context = (TaskContext) first;
		final String key = (String) second;
		// The context is locked during the removal, which serializes it with any other block that
		// synchronizes on the same context.
		synchronized (context) {
			final ByteArrayPool cache = (ByteArrayPool) context.pending;
			cache.remove(key);
			return task;
		}
	}

	@Override
	public void onComplete(Task task) {
		final EnhancedIntentService service = (EnhancedIntentService) first;
		final Intent intent = (Intent) second;
		int ignored = EnhancedIntentService.v;
		// Passes the intent captured at construction to the service.
		service.a(intent);
	}

	@Override
	public void attachTo(ErrorHandler error) {
		// Kind 14 attaches the stored MultiHandler to the target; any other kind attaches the
		// stored Target2.
		switch (kind) {
			case 14 -> {
				final MultiHandler handlers = (MultiHandler) first;
				final Target target = (Target) second;
				target.attachTo(handlers);
			}
			default -> {
				Target2 target2 = (Target2) first;
				Target target = (Target) second;
				target.attachTo(target2);
			}
		}
	}

	@Override
	public Object collectAppInfo(ComponentLookup lookup) {
		switch (kind) {
			case 3 -> {
				final String sectionName = (String) this.first;
				TracedComponent traced = (TracedComponent) this.second;

				Object result;
				try {
					// The trace section opened here is ended in finally, so sections stay balanced
					// even when the factory throws.
					Trace.beginSection(sectionName);
					result = traced.factory.collectAppInfo(lookup);
				} finally {
					Trace.endSection();
				}

				return result;
			}
			default -> {
				final String name = (String) this.first;
				final AppInfoExtractor extractor = (AppInfoExtractor) this.second;
				final Context context = (Context) lookup.get(Context.class);
				String value;
				// The extractor's kind picks the attribute: 11 is the target SDK, 12 the minimum
				// SDK, 13 the device type, and anything else the installer package. Each falls
				// back to an empty string when the value is unavailable.
				switch (extractor.kind) {
					case 11 -> {
						final ApplicationInfo applicationInfo = context.getApplicationInfo();
						if (applicationInfo != null) {
							value = String.valueOf(applicationInfo.targetSdkVersion);
						} else {
							value = "";
						}
					}
					case 12 -> {
						final ApplicationInfo applicationInfo = context.getApplicationInfo();
						if (applicationInfo != null) {
							value = String.valueOf(applicationInfo.minSdkVersion);
						} else {
							value = "";
						}
					}
					case 13 -> {
						// Features are checked in order, so a device reporting both television and
						// watch is labeled tv.
						if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
							value = "tv";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
							value = "watch";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
							value = "auto";
						} else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
							value = "embedded";
						} else {
							value = "";
						}
					}
					default -> {
						final String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
						if (installerPackageName != null) {
							value = FirebaseCommonRegistrar.a(installerPackageName);
						} else {
							value = "";
						}
					}
				}
				return new VersionEntry(name, value);
			}
		}
	}

	@Override
	public Object startInit(final androidx.concurrent.futures.b bVar) {
		// Each kind starts asynchronous work that will complete the given completer, and returns a
		// label describing that work.
		switch (kind) {
			case 1 -> {
				final var cameraX = (androidx.camera.core.b) first;
				final var context = (Context) second;
				final Executor cameraInitExecutor = cameraX.d;
				// The start time is captured now and handed to the task queued on the camera init
				// executor.
				final long startMs = SystemClock.elapsedRealtime();
				cameraInitExecutor.execute(new androidx.camera.core.a(1, startMs, context, cameraX, bVar, cameraInitExecutor));
				return "CameraX initInternal";
			}
			case 4 -> {
				final kotlinx.coroutines.c job = (DeferredJob) first;
				final var label = (String) second;
				job.z(new CallbackDispatcher(13, bVar, job));
				return label;
			}
			case 5 -> {
				final GlRenderer renderer = (GlRenderer) first;
				final DynamicRangeShare range = (DynamicRangeShare) second;
				Map map = Collections.EMPTY_MAP;
				renderer.executeSafely(new GlInitTask(renderer, range, bVar), new IndexedAction(2));
				return "Init GlRenderer";
			}
			case 7 -> {
				final TaskPreferences holder = (TaskPreferences) first;
				final var range = (DynamicRangeShare) second;
				Map map = Collections.EMPTY_MAP;
				holder.executeSafely(new GlInitTask(holder, range, bVar), new IndexedAction(2));
				return "Init GlRenderer";
			}
			case 18 -> {
				final TaskHandle taskHandle = (TaskHandle) this.first;
				final ArrayList captureCompletedFutures = (ArrayList) this.second;
				final CaptureResultFlowToPipeline callback = new CaptureResultFlowToPipeline(bVar, taskHandle);
				// The callback is both kept in the futures list and registered on the task handle
				// through the direct executor.
				captureCompletedFutures.add(callback);
				((TaskHandleImpl) taskHandle).addCallback(DirectExecutor.getInstance(), callback);
				return "waitForCaptureResult";
			}
			default -> {
				SurfaceRequestState currentRequest = (SurfaceRequestState) first;
				((AtomicReference) this.second).set(bVar);
				return "SurfaceRequest-surface-recreation(" + currentRequest.hashCode() + ")";
			}
		}
	}

	@Override
	public void processImage(SizedImageRequest request) {
		final QRScannerRepoImpl repository = (QRScannerRepoImpl) first;
		final ScanConfig options = (ScanConfig) second;

		ImageProxy imageProxy = request.delegate;
		Image mediaImage = imageProxy.getImage();
		// While scanning is disabled or the proxy has no backing image, the frame is closed and
		// dropped so it is released.
		if (!repository.scanEnabled || mediaImage == null) {
			request.close();
			return ;
		}

		// Crop the central half of the frame before scanning
		Bitmap subBitmap = null;

		{
			Image image = imageProxy.getImage();
			if (image != null) {

				int targetWidth = image.getWidth();
				int targetHeight = image.getHeight();
				// For a 1920x1080 frame, the crop is 960x540 starting at (480, 270).
				final int subWidth = (int) (targetWidth * 0.5f);
				final int subHeight = (int) (targetHeight * 0.5f);
				final int subX = (targetWidth - subWidth) / 2;
				final int subY = (targetHeight - subHeight) / 2;

				Bitmap entireBitmap = null;
				switch (request.getFormat()) {
					// Format 35 (YUV_420_888) is converted to a bitmap by ImageProcessingUtil.
					case 35 -> entireBitmap = ImageProcessingUtil.b(request);
					case 1 -> {
						entireBitmap = Bitmap.createBitmap(request.getWidth(), request.getHeight(), Bitmap.Config.ARGB_8888);
						// Rewound so the copy starts at the first pixel, whatever earlier reads
						// did to the buffer position.
						request.getPlanes()[0].getBuffer().rewind();
						ImageProcessingUtil.d(entireBitmap, request.getPlanes()[0].getBuffer(), request.getPlanes()[0].getRowStride());
					}
					case 256, 4101 -> {
						final int jpegFormat = request.getFormat();
						if (jpegFormat != 256 && jpegFormat != 4101) {
							throw new IllegalArgumentException(
									"Incorrect image format of the input image proxy: " + request.getFormat());
						}
						ByteBuffer buffer = request.getPlanes()[0].getBuffer();
						// The whole buffer capacity is copied and decoded as JPEG; a null decode
						// result becomes an exception.
						final byte[] bytes = new byte[buffer.capacity()];
						buffer.rewind();
						buffer.get(bytes);
						entireBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
						if (entireBitmap == null) {
							throw new UnsupportedOperationException("Decode jpeg byte array failed");
						}
					}
					default -> {
						throw new IllegalArgumentException(
								"Incorrect image format of the input image proxy: " + request.getFormat()
										+ ", only ImageFormat.YUV_420_888 and PixelFormat.RGBA_8888 are supported");
					}
				}
				// The crop rectangle comes from the image's size, while the full bitmap comes from
				// the request's size; the two must agree or the rectangle will not fit.
				subBitmap = Bitmap.createBitmap(entireBitmap, subX, subY, subWidth, subHeight);
			}
		}

		if (subBitmap != null) {
			long lStartTime = SystemClock.elapsedRealtime();
			InputImageLogger inputImage = new InputImageLogger(subBitmap);
			// Logs the crop's height, width, start time and byte count before scanning starts.
			InputImageLogger.logInputImageEvent(1, subBitmap.getHeight(), subBitmap.getWidth(), lStartTime, subBitmap.getAllocationByteCount());
			final ItemSelection itemSelection = new ItemSelection(25, request, subBitmap);
			// Success goes to the repository callback and failure to FunctionHolder 5, both on the
			// default pool. The selection callback, which holds the request, is queued as a plain
			// listener.
			Task task = options.process(inputImage);
			RepositoryCallback repositoryCallback = new RepositoryCallback(1, repository);
			MultiCallback2 successCallback = new MultiCallback2(12, repositoryCallback);
			TaskExecutor executor = SharedExecutors.defaultPool;
			task.addOnSuccessListener(executor, successCallback);
			task.addOnFailureListener(executor, new FunctionHolder(5));
			MultiCallback2 selectionCallback = new MultiCallback2(13, itemSelection);
			ExecutorListener listener = new ExecutorListener((Executor) executor, (TaskCallback) selectionCallback);
			task.listeners.enqueue(listener);
			task.dispatchIfComplete();
		} else {
			// Reached when the second getImage call returns null; the request is closed so the
			// frame is released.
			request.close();
		}

	}
}
