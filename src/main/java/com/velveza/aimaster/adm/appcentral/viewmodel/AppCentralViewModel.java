package com.velveza.aimaster.adm.appcentral.viewmodel;

import kotlinx.coroutines.c;

import unnamed.CoroutineBuilders;
import unnamed.CoroutineDispatcher2;
import unnamed.CoroutineDispatcherConstants;
import unnamed.CoroutineScopeHolder;
import unnamed.LiveDataHolder;
import unnamed.LockInitializer;
import unnamed.Registrable;
import unnamed.ValueFactory;
import unnamed.ViewModelCoroutineScopeKt;
import unnamed.c51;
import unnamed.em2;
import unnamed.o45;

/**
 * App Central view model.
 */
public final class AppCentralViewModel extends Registrable {
    /**
     * getValue() runs in each field initializer, so every LiveDataHolder exists as soon as the
     * view model is built. Each value field must stay below its holder, because initializers run
     * in declaration order. detailsHolder has no paired value field and is not read here.
     */
    public final em2 agreeStatusHolder 		= kotlin.a.a(new LockInitializer(27));
    public final LiveDataHolder agreeStatus  	= (LiveDataHolder)this.agreeStatusHolder.getValue();
    public final em2 canUpdateCountHolder 	= kotlin.a.a(new LockInitializer(28));
    public final LiveDataHolder canUpdateCount = (LiveDataHolder)this.canUpdateCountHolder.getValue();
    public final em2 repositoryHolder 		= kotlin.a.a(new LockInitializer(29));
    public final LiveDataHolder repositoryState = (LiveDataHolder)this.repositoryHolder.getValue();
    public final em2 loadingHolder 			= kotlin.a.a(new ValueFactory(0));
    public final LiveDataHolder loadingState 	= (LiveDataHolder)this.loadingHolder.getValue();
    public final em2 detailsHolder 			= kotlin.a.a(new ValueFactory(1));

    public o45 canUpdateJob;

    /**
     * Apply agreement.
     */
	public final void applyAgreement() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.a(this);
        CoroutineDispatcher2 dispatcher = c51.a;
        // Each call starts a new job and neither waits for nor cancels an earlier one, unlike
        // loadCanUpdateAppCount.
        CoroutineBuilders.c(scope, CoroutineDispatcherConstants.f, null, new AppCentralViewModel$applyAppCentralAgreement$1(this, null), 2);
	}

    /**
     * Get agree status.
     */
	public final void fetchAgreeStatus() {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.a(this);
        CoroutineDispatcher2 dispatcher = c51.a;
        CoroutineBuilders.c(scope, CoroutineDispatcherConstants.f, null, new AppCentralViewModel$getAppCentralAgreeStatus$1(this, null), 2);
	}

    /**
     * Load count of apps that can be updated, cancelling a running load first.
     */
	public final void loadCanUpdateAppCount() {
        // Only the newest job is kept in canUpdateJob. A running one is cancelled first, so an
        // earlier request cannot deliver its count after a newer one.
        c job = this.canUpdateJob;
        if (job != null && job.a()) {
            c runningJob = this.canUpdateJob;
            if (runningJob != null) {
                runningJob.i(null);
            }
        }

        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.a(this);
        CoroutineDispatcher2 dispatcher = c51.a;
        this.canUpdateJob = CoroutineBuilders.c(scope, CoroutineDispatcherConstants.f, null, new AppCentralViewModel$loadCanUpdateAppCount$1(this, null), 2);

	}

    /**
     * Update repository.
     */
	public final void updateRepository(boolean load) {
        CoroutineScopeHolder scope = ViewModelCoroutineScopeKt.a(this);
        CoroutineDispatcher2 dispatcher = c51.a;
        // The load flag is passed through unchanged to the coroutine.
        CoroutineBuilders.c(scope, CoroutineDispatcherConstants.f, null, new AppCentralViewModel$updateRepository$1(this, load, null), 2);
	}
}
