/*
 * Listener that completes a task with an auth token once a persisted installation reaches a usable
 * state. An exception fails the task at once. onStateReached completes it only for a registered,
 * unexpired entry and returns false for any other state, so the caller can keep waiting for a
 * later state.
 */
package unnamed;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

public final class InstallationStatusHandler implements InstallationStateListener {
    public final TokenExpiryChecker validator;
    public final CompletionSource taskSource;

    public InstallationStatusHandler(TokenExpiryChecker tokenExpiryChecker, CompletionSource completionSource) {
        this.validator = tokenExpiryChecker;
        this.taskSource = completionSource;
    }

    @Override
    public final boolean onException(Exception exc) {
        this.taskSource.setException(exc);
        // Returning true reports the event as handled after the task has been failed.
        return true;
    }

    @Override
    public final boolean onStateReached(InstallationEntry entry) {
        boolean valid;
        // Both tests must pass; a registered entry judged expired by the validator counts as not
        // ready.
        if (entry.registrationStatus == PersistedInstallation$RegistrationStatus.REGISTERED && !this.validator.isExpired(entry)) {
            valid = true;
        } else {
            valid = false;
        }
        if (!valid) {
            return false;
        }
        String token = entry.authToken;
        // A registered, unexpired entry without a token is an error, not a wait state, so it
        // throws instead of returning false.
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        // The result carries the entry's expiry span, the token and its creation time; the task
        // then completes and true is returned.
        TokenResult tokenResult = new TokenResult(entry.expiresIn, token, entry.tokenCreationTime);
        this.taskSource.setResult(tokenResult);
        return true;
    }
}
