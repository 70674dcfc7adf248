/*
 * Narrows a disk list to the disks a user may pick for a new storage item and runs the background
 * requests that fill the screen. getAvailableDisks reads the shared fields diskListContent,
 * diskBoxes and filterType. It keeps disks whose did is non-negative and whose vid and aid are
 * negative, then keeps only those that also appear in the boxes chosen by filterType. initialize
 * starts a one-off request on the IO dispatcher, and startPolling replaces any earlier poll with a
 * new one whose Job is kept in pollingJob.
 */
package com.velveza.aimaster.adm.sotragemanager.create.viewmodel;

import com.velveza.aimaster.adm.sotragemanager.data.Disk;
import com.velveza.aimaster.adm.sotragemanager.data.DiskBox;
import com.velveza.aimaster.adm.sotragemanager.data.DiskListContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.velveza.aimaster.adm.sotragemanager.model.StorageManagerModel;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class CreateViewModel extends ViewModel {
    public final Lazy<MutableLiveData<Object>> repositoryLazy;
    public final MutableLiveData<Object> repository;
    public final Lazy<MutableLiveData<Object>> dependencyLazy;
    public final MutableLiveData<Object> dependency;
    public boolean isPolling;
    /**
     * Null until startPolling first runs; afterwards it holds the latest poll so the next
     * startPolling call can cancel it.
     */
    public Job pollingJob;
    /**
     * Null means no list has arrived yet; getAvailableDisks then treats the disk list as empty and
     * returns nothing.
     */
    public DiskListContent diskListContent;
    public final Lazy<Stack<String>> stackLazy;
    /**
     * Elements are cast to DiskBox one by one. The empty default matches no box, so
     * getAvailableDisks returns an empty list until boxes are assigned.
     */
    public List diskBoxes;
    public String filterType;
    public int selectedIndex;
    public final Lazy<StorageManagerModel> extraLazy;

    public CreateViewModel() {
        this.repositoryLazy = LazyKt.lazy(() -> new MutableLiveData<>());
        // Kotlin's lazy returns one cached instance, so repository and repositoryLazy.getValue()
        // are the same MutableLiveData; the same holds for dependency below.
        this.repository = this.repositoryLazy.getValue();
        this.dependencyLazy = LazyKt.lazy(() -> new MutableLiveData<>());
        this.dependency = this.dependencyLazy.getValue();
        // The stack is created on the first getStack call and reused after that.
        this.stackLazy = LazyKt.lazy(() -> new Stack<>());
        this.diskBoxes = EmptyList.INSTANCE;
        this.filterType = "";
        this.selectedIndex = -1;
        this.extraLazy = LazyKt.lazy(StorageManagerModel::new);
    }

    public final Stack<String> getStack() {
        return this.stackLazy.getValue();
    }

    public final ArrayList getAvailableDisks() {
        DiskListContent content = this.diskListContent;
        // A null content and a null disk list both end in the empty list below.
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

        // areEqual is case-sensitive, so only lowercase "m.2" takes this pooled path; "M.2" goes
        // on to the single-box match below.
        if (Intrinsics.areEqual(this.filterType, "m.2")) {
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
            for (DiskBox box : m2Boxes) {
                Iterable boxDisks = box.getDisks();
                Iterable unusedBoxDisks;
                if (boxDisks != null) {
                    ArrayList<Disk> filteredBoxDisks = new ArrayList<>();
                    for (Object diskElement : boxDisks) {
                        Disk disk = (Disk) diskElement;
                        // The box's own copy of each disk must pass the same unused test, so a
                        // disk counts only if both the main list and the box see it as unused.
                        if (disk.getDid() >= 0 && disk.getVid() < 0 && disk.getAid() < 0) {
                            filteredBoxDisks.add(disk);
                        }
                    }
                    unusedBoxDisks = filteredBoxDisks;
                } else {
                    unusedBoxDisks = EmptyList.INSTANCE;
                }
                ArrayList<Integer> boxDiskIds = new ArrayList<>(unusedBoxDisks instanceof Collection ? ((Collection) unusedBoxDisks).size() : 10);
                for (Object diskElement : unusedBoxDisks) {
                    boxDiskIds.add(Integer.valueOf(((Disk) diskElement).getDid()));
                }
                diskIds.addAll(boxDiskIds);
            }

            ArrayList<Disk> result = new ArrayList<>();
            for (Object element : unusedDisks) {
                Disk disk = (Disk) element;
                // Integer ids match by value. Example: unused disks with did 1, 2 and 3 and one
                // m.2 box holding unused disks 2 and 5 give a result of just disk 2.
                if (diskIds.contains(disk.getDid())) {
                    result.add(disk);
                }
            }
            return result;
        }

        // The first box matching filterType is used; later matches are ignored.
        DiskBox selectDiskBox = null;
        for (Object element : this.diskBoxes) {
            DiskBox box = (DiskBox) element;
            boolean matches;
            if (StringsKt.startsWith(this.filterType, "usb", true)) {
                // Case-sensitive whole-string compare: a box of type "usb" on port 2 gives
                // "usb-2", which matches filterType "usb-2" but not "USB-2", even though both take
                // this branch.
                matches = Intrinsics.areEqual(box.getType() + "-" + box.getPort(), this.filterType);
            } else {
                String type = box.getType();
                matches = type != null && type.equalsIgnoreCase(this.filterType);
            }
            if (matches) {
                selectDiskBox = box;
                break;
            }
        }

        ArrayList<Disk> result = new ArrayList<>();
        for (Object element : unusedDisks) {
            Disk disk = (Disk) element;
            Iterable boxDisks;
            Disk boxDisk = null;
            // Here the box's copy is matched by did alone, without the unused test of the m.2
            // branch; no matching box, or one with null disks, leaves the result empty.
            if (selectDiskBox != null && (boxDisks = selectDiskBox.getDisks()) != null) {
                for (Object boxElement : boxDisks) {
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
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Returns at once; the Job isn't kept, so calling initialize again starts another
        // independent request instead of replacing the first.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> CreateViewModelRequestsKt.initialRequest(this, cont));
    }

    public final void startPolling() {
        Job job = this.pollingJob;
        if (job != null) {
            // Cancellation is cooperative, so the old poll stops at its next suspension point;
            // without this, each call would leave an earlier poll running.
            job.cancel(null);
        }

        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        this.pollingJob = BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> CreateViewModelRequestsKt.pollingDiskListRequest(this, cont));
    }
}
