/*
 * Turns keypad taps into four-digit PINs and acts on each completed PIN according to
 * entranceStatus. It can check the PIN, set a new one, replace it after checking the old one, or
 * turn the lock off after a check. inputDigit builds up passcode and hands exactly four digits to
 * onNumClicked, which works through PasscodeLockManager and posts each outcome to verifyResult.
 * Nothing in this class changes step or entranceStatus, so they keep their values until assigned
 * from outside.
 */
package com.velveza.libraryasustorpasscodelock.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.PasscodeLockManager

/**
 * Handles a completed PIN for one of four entrance modes and reports the result through
 * verifyResult; in the multi-step modes, step decides which entry this is.
 */
class LockedPinViewModel : ViewModel() {

    var attempts = 0
    @JvmField var entranceStatus = "LOCK_ENTRANCE_STATUS_VERIFY"
    var enteredPin = ""
    /** Which entry of a multi-step mode is being typed (0, 1 or 2). */
    @JvmField var step = 0
    /**
     * Holds the new PIN from the first entry of a set or reset, so the confirming entry at step 2
     * can be compared with it.
     */
    var firstCode = ""
    /** The digits typed so far. */
    val passcode = MutableLiveData("")
    /** The result of each completed entry. */
    val verifyResult = MutableLiveData<Boolean>()

    fun clearPin() { passcode.value = "" }

    fun inputDigit(digit: String) {
        // A null passcode counts as empty; for example "123" plus "4" gives "1234", which is
        // stored and checked, while a fifth digit makes length 5 and is dropped.
        val candidate = (passcode.value ?: "") + digit
        if (candidate.length > 4) return
        passcode.value = candidate
        // Verification starts only when the PIN reaches exactly 4 digits.
        if (candidate.length == 4) onNumClicked(candidate)
    }

    fun onNumClicked(code: String) {
        viewModelScope.launch {
            // The fourth digit is already published in passcode before this runs; the check
            // follows after a 100 ms delay.
            delay(100)
            when (entranceStatus) {
                "LOCK_ENTRANCE_STATUS_VERIFY" -> {
                    // Uses the shared PasscodeLockManager.instance, creating and storing one first
                    // if it is null.
                    val manager = PasscodeLockManager.instance
                        ?: PasscodeLockManager().also { PasscodeLockManager.instance = it }
                    val isSet = manager.verifyCode(code)
                    // A wrong PIN is wiped so the user can type again; a correct one stays in
                    // passcode as four digits.
                    if (!isSet) clearPin()
                    verifyResult.value = isSet
                }
                "LOCK_ENTRANCE_STATUS_ENABLE" -> {
                    when (step) {
                        0 -> {
                            firstCode = code
                            // The first entry is accepted without any check and only remembered.
                            verifyResult.value = true
                            clearPin()
                        }
                        2 -> {
                            val flag = firstCode == code
                            if (flag) {
                                if (PasscodeLockManager.instance == null) {
                                    PasscodeLockManager.instance = PasscodeLockManager()
                                }
                                // Only a matching confirmation turns the lock on and then stores
                                // firstCode through saveEncryptedCode.
                                PasscodeLockManager.instance?.setLockEnabled(true)
                                if (PasscodeLockManager.instance == null) {
                                    PasscodeLockManager.instance = PasscodeLockManager()
                                }
                                PasscodeLockManager.saveEncryptedCode(firstCode)
                            } else {
                                clearPin()
                            }
                            verifyResult.value = flag
                        }
                    }

                }
                "LOCK_ENTRANCE_STATUS_RESET" -> {
                    when (step) {
                        0 -> {
                            val manager = PasscodeLockManager.instance
                                ?: PasscodeLockManager().also { PasscodeLockManager.instance = it }
                            val isSet = manager.verifyCode(code)
                            verifyResult.value = isSet
                            // The entry is cleared whether or not the old PIN matched, so step 1
                            // starts from an empty entry.
                            clearPin()
                        }
                        1 -> {
                            firstCode = code
                            verifyResult.value = true
                            clearPin()
                        }
                        2 -> {
                            val flag = firstCode == code
                            if (flag) {
                                if (PasscodeLockManager.instance == null) {
                                    PasscodeLockManager.instance = PasscodeLockManager()
                                }
                                PasscodeLockManager.saveEncryptedCode(firstCode)
                            } else {
                                clearPin()
                            }
                            verifyResult.value = flag
                        }
                    }
                }
                "LOCK_ENTRANCE_STATUS_REVOKE" -> {
                    // Turning the lock off needs the current PIN; a wrong one leaves the lock
                    // state as it was and clears the entry.
                    val manager = PasscodeLockManager.instance
                        ?: PasscodeLockManager().also { PasscodeLockManager.instance = it }
                    val isSet = manager.verifyCode(code)
                    if (isSet) {
                        if (PasscodeLockManager.instance == null) {
                            PasscodeLockManager.instance = PasscodeLockManager()
                        }
                        PasscodeLockManager.instance?.setLockEnabled(false)
                    } else {
                        clearPin()
                    }
                    verifyResult.value = isSet
                }
            }
        }
    }

}
