package com.velveza.aimaster.adm.sotragemanager.create.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox;
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import kotlin.collections.EmptyList;

import unnamed.CloseableRegistry;
import unnamed.CollectionUtils;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineConstants;
import unnamed.CoroutineDispatcher;
import unnamed.CoroutineScopeHolder;
import unnamed.Dispatchers;
import unnamed.ErrorHandler5;
import unnamed.Job;
import unnamed.Lazy;
import unnamed.ListUtils;
import unnamed.ObjectFactory;
import unnamed.ProcessUtils;
import unnamed.StringMatchers;
import unnamed.StringSearchUtils;
import unnamed.ViewModelCoroutineScopeKt;

/**
 * Holds the disk list and the disk boxes, and filters them down to the unused disks that belong to
 * the box chosen by filterType.
 */
public final class CreateViewModel extends CloseableRegistry {
    public final Lazy repositoryLazy;
    public final ErrorHandler5 repository;
    public final Lazy dependencyLazy;
    public final ErrorHandler5 dependency;
    public boolean isPolling;
    public Job pollingJob;
    public DiskListContent diskListContent;
    public final Lazy stackLazy;
    public List diskBoxes;
    public String filterType;
    public int selectedIndex;
    public final Lazy extraLazy;

    public CreateViewModel() {
        this.repositoryLazy = kotlin.a.a(new ObjectFactory(17));
        this.repository = (ErrorHandler5) this.repositoryLazy.getValue();
        this.dependencyLazy = kotlin.a.a(new ObjectFactory(18));
        this.dependency = (ErrorHandler5) this.dependencyLazy.getValue();
        this.stackLazy = kotlin.a.a(new ObjectFactory(19));
        // With no boxes, getAvailableDisks finds no matching box and returns an empty list
        // whatever the disk list holds.
        this.diskBoxes = EmptyList.INSTANCE;
        this.filterType = "";
        // Starts at -1, which is outside any list index.
        this.selectedIndex = -1;
        this.extraLazy = kotlin.a.a(new ObjectFactory(20));
    }

    public final Stack getStack() {
        return (Stack) this.stackLazy.getValue();
    }

    /**
     * Returns disks with did >= 0, vid < 0 and aid < 0 that also belong to the box or boxes picked
     * by filterType. A missing disk list gives an empty result.
     */
    public final ArrayList getAvailableDisks() {
        DiskListContent content = this.diskListContent;
        Iterable disks = content != null ? content.getDisks() : null;

        // Keep only disks with a valid id and no volume or archive id
        Iterable unusedDisks;
        if (disks != null) {
            ArrayList<Disk> filteredDisks = new ArrayList<>();
            for (Object element : disks) {
                Disk disk = (Disk) element;
                if (disk.getDid() >= 0 && disk.getVid() < 0 && disk.getAid() < 0) {
                    filteredDisks.add(disk);
                }
            }
            unusedDisks = filteredDisks;
        } else {
            unusedDisks = EmptyList.INSTANCE;
        }

        // filterType must equal "m.2" exactly here, while box types are compared ignoring case. A
        // filter of "M.2" falls through to the single-box branch below and only uses the first M.2
        // box found.
        if (StringMatchers.areEqual(this.filterType, "m.2")) {
            ArrayList<DiskBox> m2Boxes = new ArrayList<>();
            for (Object element : this.diskBoxes) {
                DiskBox box = (DiskBox) element;
                String type = box.getType();
                if (type != null && type.equalsIgnoreCase("m.2")) {
                    m2Boxes.add(box);
                }
            }

            // Ids of the unused disks found in all M.2 boxes
            ArrayList<Integer> diskIds = new ArrayList<>();
            // Box disks get the same unused test, so a disk counts only if it is unused in both
            // the box list and the main list. Ids may repeat across boxes, which contains()
            // tolerates.
            for (DiskBox box : m2Boxes) {
                Iterable boxDisks = box.getDisks();
                Iterable unusedBoxDisks;
                if (boxDisks != null) {
                    ArrayList<Disk> filteredBoxDisks = new ArrayList<>();
                    for (Object diskElement : boxDisks) {
                        Disk disk = (Disk) diskElement;
                        if (disk.getDid() >= 0 && disk.getVid() < 0 && disk.getAid() < 0) {
                            filteredBoxDisks.add(disk);
                        }
                    }
                    unusedBoxDisks = filteredBoxDisks;
                } else {
                    unusedBoxDisks = EmptyList.INSTANCE;
                }
                // Uses the collection size as the capacity hint, or 10 when the iterable is not a
                // collection.
                ArrayList<Integer> boxDiskIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(unusedBoxDisks, 10));
                for (Object diskElement : unusedBoxDisks) {
                    boxDiskIds.add(Integer.valueOf(((Disk) diskElement).getDid()));
                }
                ListUtils.addAll(diskIds, boxDiskIds);
            }

            ArrayList<Disk> result = new ArrayList<>();
            for (Object element : unusedDisks) {
                Disk disk = (Disk) element;
                // contains is a linear scan, so this loop costs unused disks times collected ids.
                if (diskIds.contains(disk.getDid())) {
                    result.add(disk);
                }
            }
            return result;
        }

        DiskBox selectDiskBox = null;
        for (Object element : this.diskBoxes) {
            DiskBox box = (DiskBox) element;
            boolean matches;
            // A filter starting with "usb" (ignoring case) is matched against the box type, "-"
            // and port joined, so one USB box is picked by port. The equality check that follows
            // is case-sensitive.
            if (StringSearchUtils.startsWith(this.filterType, "usb", true)) {
                matches = StringMatchers.areEqual(ProcessUtils.concatStringsInt(box.getType(), "-", box.getPort()), this.filterType);
            } else {
                String type = box.getType();
                matches = type != null && type.equalsIgnoreCase(this.filterType);
            }
            if (matches) {
                // Only the first matching box is used, and later boxes of the same type are
                // ignored.
                selectDiskBox = box;
                break;
            }
        }

        ArrayList<Disk> result = new ArrayList<>();
        for (Object element : unusedDisks) {
            Disk disk = (Disk) element;
            Iterable boxDisks;
            Disk boxDisk = null;
            // With no matching box, or a box without a disk list, nothing is added.
            if (selectDiskBox != null && (boxDisks = selectDiskBox.getDisks()) != null) {
                for (Object boxElement : boxDisks) {
                    // Matching is by did only. The disk from the main list is added, not the box's
                    // entry.
                    if (((Disk) boxElement).getDid() == disk.getDid()) {
                        boxDisk = (Disk) boxElement;
                        break;
                    }
                }
            }
            if (boxDisk != null) {
                result.add(disk);
            }
        }
        return result;
    }

    public final void initialize() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        // Each call launches a separate untracked coroutine.
        CoroutineBuilders.launch(scope, CoroutineConstants.backgroundDispatcher, null, new StorageManagerCreateViewModel$initial$1(this, null), 2);
    }

    public final void startPolling() {
        // Any earlier polling job is acted on before the new launch, and pollingJob then holds
        // only the latest job.
        kotlinx.coroutines.c job = this.pollingJob;
        if (job != null) {
            job.i(null);
        }

        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
        this.pollingJob = CoroutineBuilders.launch(scope, CoroutineConstants.backgroundDispatcher, null, new StorageManagerCreateViewModel$pollingDiskList$1(this, null), 2);
    }
}
