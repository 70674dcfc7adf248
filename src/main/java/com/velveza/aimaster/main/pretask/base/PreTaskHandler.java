/*
 * Runs registered BaseTaskController steps one after another. addTask links each controller back
 * to this handler and appends it, so insertion order is run order. start launches
 * PreTaskHandler$start$1 on the IO dispatcher for the given owner and stores the result in job.
 * advance moves currentTask to the following entry and calls refreshState on it, and does nothing
 * while stopped is set or currentTask is null.
 */
package com.velveza.aimaster.main.pretask.base;

import java.util.ArrayList;

import kotlinx.coroutines.c;

import unnamed.BaseTaskController;
import unnamed.ConfigSource;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineScopeRef;
import unnamed.IoDispatcher2;
import unnamed.ListFactory;
import unnamed.ListUtils;
import unnamed.c51;
import unnamed.em2;
import unnamed.o45;
import unnamed.wz0;

public final class PreTaskHandler {
    public BaseTaskController currentTask;
    public o45 job;
    public boolean stopped;
    public final em2 taskList = kotlin.a.a(new ListFactory(17));
    /**
     * Tasks listed here stay in taskList after they finish, even when advance is called with true.
     */
    public final em2 retainedTasks = kotlin.a.a(new ListFactory(18));

    public static void addTask(PreTaskHandler preTaskHandler, BaseTaskController controller) {
        preTaskHandler.getClass();
        controller.taskHandler = preTaskHandler;
        preTaskHandler.getTasks().add(controller);
    }

    public final ArrayList getTasks() {
        return (ArrayList) this.taskList.getValue();
    }

    // Moves on to the next task; the finished one is dropped unless it is retained.
    public final void advance(boolean z) {
        if (this.stopped) {
            return;
        }
        BaseTaskController baseTaskController = this.currentTask;
        if (baseTaskController != null) {
            ArrayList tasks = getTasks();
            // The successor is looked up before any removal. For [A, B, C] with A current, index 0
            // + 1 picks B. Removing A first would make indexOf return -1 and pick index 0 instead.
            BaseTaskController orNull = (BaseTaskController) ListUtils.getOrNull(getTasks().indexOf(baseTaskController) + 1, tasks);
            // Removal happens only when z is true; with z false the finished task stays in the
            // list whether or not it is retained.
            if (z && !((ArrayList) this.retainedTasks.getValue()).contains(baseTaskController)) {
                getTasks().remove(baseTaskController);
            }
            this.currentTask = orNull;
            // After the last task the successor is null, so currentTask becomes null and later
            // advance calls return without doing anything.
            if (orNull != null) {
                orNull.refreshState();
            }
        }
    }

    public final void start(ConfigSource owner) {
        c currentJob = this.job;
        if (currentJob != null) {
            currentJob.i(null);
        }
        CoroutineScopeRef scope = androidx.lifecycle.a.a(owner);
        wz0 dispatcher = c51.a;
        this.job = CoroutineBuilders.launch(scope, IoDispatcher2.IO, null, new PreTaskHandler$start$1(owner, this, null), 2);
    }
}
